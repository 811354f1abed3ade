/*
 * Base activity that inflates its view binding from the generic type VB, sets it as content, then
 * calls the subclass hooks onInitData, onInitView and onInitClick in that order. Before inflating,
 * it replaces the resources density with the default display's initial density, which it looks up
 * by reflection. attachBaseContext pins the font scale to 1. It also offers toolbar setup, a typed
 * activity launcher and a single reused loading dialog. It reports each resume and pause to
 * MobclickAgent.
 */
package com.evdador.pdfreader.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.evdador.pdfreader.view.commonView.LoadingDialog
import com.umeng.analytics.MobclickAgent

abstract class  BaseBindingActivity<VB : ViewBinding>  : AppCompatActivity(){

    lateinit  var binding: VB

    private var mLoadingDialog: LoadingDialog? = null

    protected abstract fun onInitData()

    protected abstract fun onInitView()

    protected abstract fun onInitClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The density is changed before inflation so that the inflated views are built with the
        // updated configuration.
        setDefaultDisplay(this)
        binding = inflateWithGeneric(this, this.layoutInflater)
        setContentView(binding.root)

        // The hooks run after setContentView, so each of them can use binding.
        onInitData()
        onInitView()
        onInitClick()
    }

    /**
     * Hides the action bar's own title and shows mTitle on the toolbar instead. The navigation
     * arrow finishes the activity. The !! calls rely on setSupportActionBar having just installed
     * the toolbar.
     */
    fun initToolbar(mToolbar: Toolbar, mTitle: String?) {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(true) //返回按钮是否可点击,true可以，false不可以
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) //左上角显示返回箭头
        mToolbar.title = mTitle
        mToolbar.setNavigationOnClickListener { v -> finish() }
    }

    /**
     * This is the receiver form of initToolbar. The JvmName keeps its JVM signature from clashing
     * with the two-argument version.
     */
    @JvmName("initToolbarExt") fun Toolbar.initToolbar(mTitle: String?) = initToolbar(this, mTitle)

    /**
     * Builds an explicit intent for T and copies each pair into the extras through bundleOf. For
     * example, launchActivity<X>("id" to 3) puts the Int extra "id" with the value 3.
     */
    inline fun <reified T : AppCompatActivity> BaseBindingActivity<*>.launchActivity(vararg pairs: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        intent.putExtras(bundleOf(*pairs))
        startActivity(intent)
    }

    /**
     * Creates the dialog once and reuses it. Later calls only update the message, and show is
     * skipped while the dialog is already visible.
     */
    fun showLoadingDialog(msg: String) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog!!.setMsg(msg)
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    /**
     * Does nothing when no dialog was created or it is hidden. Exceptions thrown by dismiss are
     * printed, not rethrown.
     */
    fun hideLoadingDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSystemModel(): String {
        return Build.MODEL
    }

    /**
     * A value of -1 means the lookup failed, and the current configuration is then left unchanged.
     */
    fun setDefaultDisplay(context: Context) {
        val cf = context.resources.configuration
        val dpi = getDefaultDisplayDensity()
        if (dpi != -1) {
            cf.densityDpi = dpi
            context.resources.updateConfiguration(cf, context.resources.displayMetrics)
        }
    }

    /**
     * Any exception from the lookup or from the invocation leaves density at -1.
     */
    private fun getDefaultDisplayDensity(): Int {
        var density = -1
        try {
            val clazz = Class.forName("android.view.WindowManagerGlobal")
            val getServiceMethod = clazz.getDeclaredMethod("getWindowManagerService")
            getServiceMethod.isAccessible = true
            // getWindowManagerService is static, so the receiver passed to invoke is ignored.
            val windowManagerService = getServiceMethod.invoke(clazz)
            val getDensityMethod = windowManagerService.javaClass
                .getDeclaredMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType )
            getDensityMethod.isAccessible = true
            density = getDensityMethod.invoke(windowManagerService, Display.DEFAULT_DISPLAY) as Int
        } catch (e: Exception) {
            // ignore exception
        }
        return density
    }


    /**
     * This runs before onCreate. With a font scale of 1, sp text sizes no longer follow the system
     * font size setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = newBase.resources.configuration
        config.fontScale = 1f
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
 }

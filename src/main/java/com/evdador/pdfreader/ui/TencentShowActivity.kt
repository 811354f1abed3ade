/*
 * Shows a local file inside an embedded TBS reader view, with a banner ad below it and toolbar
 * actions to delete, rename or share that file. The path arrives in the "INTENT_KER" extra set by
 * startActivity, which also stores a static callback that delete and rename report to. showFile
 * reads a saved "INITIALIZE_KER" flag: when it is false the engine is initialized asynchronously
 * and the file opens on success; when it is true the file opens directly. An open result of -1
 * clears the flag and runs that check again, and releaseReader closes the reader once on exit.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityTencentShowBinding
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.advertTools.BannerTools
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.utils.LogUtil
import com.evdador.pdfreader.view.appView.ReNameDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import java.io.File
import java.util.Timer

class TencentShowActivity : BaseBindingActivity<ActivityTencentShowBinding>(), Toolbar.OnMenuItemClickListener {
    /**
     * Path of the shown file. It starts empty, is set in onInitData and is replaced after a
     * rename, so later delete, share and rename act on the new path.
     */
    private var filePath = ""
    /**
     * Both onPause (while finishing) and onDestroy call releaseReader, and this flag makes the
     * view clearing and closeFileReader happen at most once.
     */
    private var isReaderReleased = false


    private var mOriginUri: Uri? = null

    //创建弹窗
    private val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {
        // toString turns a missing extra into the text "null", so filePath is never a Kotlin null.
        filePath = intent.getStringExtra("INTENT_KER").toString()
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "文件展示")
        binding.toolbar.setOnMenuItemClickListener(this)
        // The file opens only after the toolbar and its menu listener are in place.
        showFile()
        initBanner()
    }


    override fun onInitClick() {

    }

    var timer: Timer? = null

    /**
     * 广告控件
     */
    private fun initBanner() {
        BannerTools.showAdvertising(
            this, this, binding.bannerContainer,
            object : BannerTools.BannerListener {
                override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                    LogUtil.i("TencentShowActivity Banner广告回调 isSuccess=$isSuccess errorCode=$errorCode errorMsg=$errorMsg")
                    if (!isSuccess) {
                        binding.bannerContainer.visibility = View.GONE
                    }
                }
            })
    }


    //2.打开文件
    private fun showFile() {
        Log.i(
            "*******INITIALIZE_KER",
            "" + SpUtils.get("INITIALIZE_KER", false)
        )
        //判断是否初始化过：初次使用先初始化，初始化之后打开
        val initKey = SpUtils.get("INITIALIZE_KER", false) as Boolean
        // SpUtils is read with a default of false, so a first run always takes the initKey branch.
        if (initKey) {
            openFile()
        } else {
            initKey()
        }
    }


    //1.初始化
    private fun initKey() {
        TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY")
        // Only one action type is acted on. Its args carry the init result as an Int, and every
        // other event is only logged.
        val readerCallback = ITbsReaderCallback { integer, o, o1 ->
            Log.i(
                "*******",
                "actionType=" + integer + "，args=" + o + "，result=" + o1
            )
            //判断是否初始化成功
            if (integer == 7002) { //初始化回调

                val initFlag = o as Int  //结果值。0是成功，非0失败
                if (initFlag == 0) {
                    //标记为初始化成功
                    SpUtils.put("INITIALIZE_KER", true)
                    openFile()
                } else {
                    // The flag stays false on failure, so the next showFile call tries
                    // initialization again.
                    mHintDialogFragment.showDiaLog("初始化失败！")
                }
            }
        }
        // The result comes back through readerCallback, so openFile runs from that callback and
        // not after this call returns.
        TbsFileInterfaceImpl.initEngineAsync(this, readerCallback)
    }


    private fun openFile() {
        // The activity closes when the reader reports a Bundle whose "typeId" is 1. Any other
        // event is only logged.
        val readerCallback = ITbsReaderCallback { actionType, args, result ->
            Log.i(
                "*******2",
                "actionType=" + actionType + "，args=" + args + "，result=" + result
            )
            //判断预览是否退出
            if (args is Bundle) {
                val value: Int = args.getInt("typeId")
                if (value == 1) { //退出预览
                    // Finishing calls onPause with isFinishing set, which calls releaseReader.
                    finish()
                }
            }
        }
        val params = Bundle()
        params.putString("filePath", filePath) //文件路径
        params.putString("fileExt", FileTool.getFormatName(filePath)) //文件格式
        // This needs the app's external "temp" directory to be available, because !! throws if
        // getExternalFilesDir returns null.
        params.putString("tempPath", getExternalFilesDir("temp")!!.absolutePath) //临时路径

        // Posting waits until viewX5 has been laid out, so its height is the measured size rather
        // than the 0 it has before layout.
        binding.viewX5.post({

            params.putInt(
                "set_content_view_height",
                binding.viewX5.height
            )

            val resetNum = TbsFileInterfaceImpl.getInstance()
                .openFileReader(this, params, readerCallback, binding.viewX5);

            Log.i(
                "*******INITIALIZE_KER@@", "" + resetNum
            )
            //打开失败时重置初始化标记并重新初始化
            if (resetNum == -1) {
                SpUtils.put("INITIALIZE_KER", false)
                showFile()
            }
        })
    }


    /**
     * 右侧导航栏
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // menu_work supplies the delete, rename and share item ids handled in onMenuItemClick.
        menuInflater.inflate(R.menu.menu_work, menu)
        return true
    }


    /**
     * 文件展示页、页面销毁
     */
    private fun releaseReader() {
        if (isReaderReleased) {
            return
        }

        // The hosted reader views are detached before the engine's file reader is closed.
        binding.viewX5.removeAllViews()
        TbsFileInterfaceImpl.getInstance().closeFileReader()
        isReaderReleased = true
    }


    override fun onPause() {
        super.onPause()
        // Releasing only when finishing keeps the document open through a pause such as a dialog
        // or the app going to the background.
        if (isFinishing) {
            releaseReader()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        releaseReader()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reads the full display size and hands it to the reader so it can lay out again after a
        // rotation or resize.
        val dm = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height)
    }

    /**
     * 标题点击
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_deldet -> {
                val dialog = ConfirmDialog(
                    this, object : ConfirmDialog.OnDiaLogClickListener {
                        override fun onConfirmCloseListener() {}

                        // After confirmation, the file is deleted from disk and then from the
                        // database, listeners are told, the list refresh is posted and the
                        // activity closes. Dismissing the dialog does nothing.
                        override fun onConfirmSureListener() {
                            FileTool.deleteFile(filePath)
                            //同步更新数据库
                            FileTool.deleteFileFromDatabase(
                                this@TencentShowActivity, filePath
                            )
                            //回调
                            onFileShowCallback?.onFileDeleted(filePath)
                            // Observers of the "REFRESH_FILES_LIST" channel on LiveDataBus receive
                            // this value and reload the file list.
                            LiveDataBus.get().with("REFRESH_FILES_LIST")
                                .postValue("REFRESH_FILES_LIST")
                            finish()
                        }
                    }
                )
                dialog.showDiaLog("温馨提示", "确认删除此文件？", "确定")
            }

            R.id.action_rename -> {
                ReNameDialog(
                    this, object : ReNameDialog.OnDiaLogClickListener {
                        override fun onConfirmReName(newPath: String) {
                            //回调
                            onFileShowCallback?.onFileRename(filePath, newPath)
                            filePath = newPath
                            binding.toolbar.setTitle(FileTool.getFileName(filePath))

                            mHintDialogFragment.showDiaLog("重命名成功！")

                            LiveDataBus.get().with("REFRESH_FILES_LIST")
                                .postValue("REFRESH_FILES_LIST")
                        }
                    }
                ).showDiaLog(filePath)
            }

            R.id.action_share -> FileTool.shareFiles(this, filePath)
            else -> {
            }
        }
        // Returning false for every item means the click is never reported as consumed.
        return false
    }

    /**
     * 注册监听----重要
     */
    companion object {
        /**
         * Shared by all instances. Each startActivity call replaces it, with null when no callback
         * is passed, so only the latest launch's listener hears delete and rename.
         */
        var onFileShowCallback: onFileShowCallback? = null
        @JvmStatic
        fun startActivity(
            context: Context,
            filePath: String?,
            callback: onFileShowCallback? = null
        ) {
            // The callback is stored before the launch, so it is already set by the time the new
            // activity can act on the file.
            this.onFileShowCallback = callback
            val mBundle = Bundle()
            val intent = Intent(context, TencentShowActivity::class.java)
            // The key must match the one read in onInitData.
            mBundle.putString("INTENT_KER", filePath)
            intent.putExtras(mBundle)
            context.startActivity(intent)
        }
    }

}

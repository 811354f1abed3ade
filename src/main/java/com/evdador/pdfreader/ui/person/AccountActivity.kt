/*
 * Offers two account actions, log out and cancel account, both guarded by a login state string
 * kept in SpUtils under "USER_STATES". When the user is logged in, log out runs at once, while
 * cancel first asks through ConfirmDialog, whose confirm callback returns to
 * onConfirmSureListener. Both paths then run the same steps: clear the stored user, log out of
 * BaseApplication.mTencent, reset the state and post to the "LOGIN_EDIT" bus channel. HintDialog
 * reports each outcome.
 */
package com.evdador.pdfreader.ui.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityAccountBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION")
class AccountActivity : BaseBindingActivity<ActivityAccountBinding>(), ConfirmDialog.OnDiaLogClickListener {
    private var mUserStates: String = ""
    /**
     * Created lazily on first use and reused for every hint this activity shows.
     */
    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(this)
    }
    private val mConfirmDialog: ConfirmDialog by lazy {
        // This activity is passed as the listener, so confirm and close taps arrive at the two
        // overrides below.
        ConfirmDialog(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {

    }

    override fun onInitView() {
        binding.toolbar.initToolbar("账户管理")
    }

    override fun onInitClick() {
        binding.viewExit.setOnClickListener {
            // The state is read again on every tap rather than cached, so a logout done elsewhere
            // is seen. The stored value must be a String, or the cast throws.
            mUserStates = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN") as String
            if (mUserStates == "USER_STATES_NOTLOGIN") {
                mHintDialogFragment.showDiaLog("您暂未登录！")
            } else {
                showLoadingDialog("账户退出中...")
                // This runs in lifecycleScope, so if the activity is destroyed during the
                // one-second delay, the coroutine is cancelled and the loading dialog and final
                // hint are skipped.
                lifecycleScope.launch {
                    SpUtils.saveObject("USER_BEAN", null)
                    BaseApplication.mTencent?.logout(this@AccountActivity)
                    SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
                    // Tells whatever listens on the "LOGIN_EDIT" channel that the login state has
                    // changed.
                    LiveDataBus.get().with("LOGIN_EDIT").postValue("COMMON_MESSAGE")
                    delay(1000)
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog("账户已退出!")

                }
            }
        }
        binding.viewCancellation.setOnClickListener {
            mUserStates = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN") as String
            if (mUserStates == "USER_STATES_NOTLOGIN") {
                mHintDialogFragment.showDiaLog("您暂未登录！")
            } else {
                // The account is not cancelled here; that happens in onConfirmSureListener once
                // the user confirms.
                mConfirmDialog.showDiaLog("提示", "您确认要注销此账户？", "确定")
            }
        }
    }

    override fun onConfirmSureListener() {
        showLoadingDialog("账户注销中...")
        lifecycleScope.launch {
            SpUtils.saveObject("USER_BEAN", null)
            BaseApplication.mTencent?.logout(this@AccountActivity)
            SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
            LiveDataBus.get().with("LOGIN_EDIT").postValue("COMMON_MESSAGE")
            // The fixed pause keeps the loading dialog up for at least one second before the
            // result is shown.
            delay(1000)
            hideLoadingDialog()
            mHintDialogFragment.showDiaLog("账户已注销!")
        }
    }

    /**
     * Closing the confirm dialog leaves the account and its stored state untouched.
     */
    override fun onConfirmCloseListener() {}

    /**
     * 伴生对象
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }
}

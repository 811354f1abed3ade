/*
 * Lets the user sign in with WeChat or QQ, but only after the agreement checkbox is ticked;
 * otherwise it shakes the checkbox and opens an agreement dialog. The WeChat path only sends an
 * auth request, and the resulting code arrives later on the LiveDataBus "WX_CODE_SUCCESS" channel,
 * which onInitData subscribes to. The QQ path goes through the shared listener: it parses the
 * token, getQQInfo fetches the profile, and loginQq calls the server. On success both paths store
 * the returned user in SpUtils, post "LOGIN_SUCCESS" and finish the activity after a one-second
 * delay.
 */
package com.evdador.pdfreader.ui.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.bean.QQLogin
import com.evdador.pdfreader.bean.QQTokenInfo
import com.evdador.pdfreader.databinding.ActivityLoginBinding
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.tools.appTools.TextsTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.appView.LoginAgreementDialog
import com.evdador.pdfreader.view.commonView.HintDialog

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Records which button opened the agreement dialog. 1 replays the WeChat click, and any other
     * value (QQ sets 2) replays the QQ click.
     */
    private var loginType: Int = 0
    /**
     * Built on first use. Accepting marks the checkbox selected before performClick, so the
     * replayed click passes the agreement check instead of reopening this dialog.
     */
    val loginAgreementDialog by lazy {
        LoginAgreementDialog(this, object : LoginAgreementDialog.onAgreementCallback {
            override fun onAgreement() {
                binding.ivAggreeView.isSelected = true
                binding.ivAggreeView.setImageResource(R.drawable.checked)
                if (loginType == 1) {
                    binding.loginWx.performClick()
                } else {
                    binding.loginQq.performClick()
                }
            }

        })
    }
    private val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusTransparent(this)
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "登录")
        // Makes the two bracketed phrases in tvAgreement clickable. Each phrase is paired with the
        // listener at the same index, and each opens AgreementActivity with that title.
        TextsTool.showTextViewLightRecord(this, binding.tvAgreement, arrayListOf("《用户协议》", "《隐私政策》"),
            arrayListOf(
                View.OnClickListener { AgreementActivity.startActivity(this, "用户协议") },
                View.OnClickListener { AgreementActivity.startActivity(this, "隐私政策") }
            )
        )
    }

    override fun onInitData() {
        getLiveDataBus()
    }

    override fun onInitClick() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_shake)
        // The agreement state lives in ivAggreeView.isSelected, which both login buttons read; the
        // image is swapped to match it.
        binding.aggreeView.setOnClickListener {
            if (binding.ivAggreeView.isSelected) {
                binding.ivAggreeView.isSelected = false
                binding.ivAggreeView.setImageResource(R.drawable.uncheck)
            } else {
                binding.ivAggreeView.isSelected = true
                binding.ivAggreeView.setImageResource(R.drawable.checked)
            }
        }
        // 微信登录
        binding.loginWx.setOnClickListener {
            // 先检查客户端是否安装
            if (BaseApplication.wxApi?.isWXAppInstalled == false) {
                // Only an explicit false stops here. If wxApi is null, the comparison null ==
                // false is false, so the click goes on to the agreement check.
                mHintDialogFragment.showDiaLog("您还未安装微信客户端！")
                return@setOnClickListener
            }
            // The install check runs before the agreement check, so a missing client shows only
            // the hint and never the dialog.
            if (!binding.ivAggreeView.isSelected) {
                binding.aggreeView.startAnimation(animation)
                loginType = 1
                loginAgreementDialog.show()
                return@setOnClickListener
            }
            // The auth code is not returned by this call. It comes back asynchronously through the
            // WX_CODE_SUCCESS observer set up in getLiveDataBus.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            BaseApplication.wxApi?.sendReq(req)
        }
        // QQ登录
        binding.loginQq.setOnClickListener {
            if (!binding.ivAggreeView.isSelected) {
                binding.aggreeView.startAnimation(animation)
                loginType = 2
                loginAgreementDialog.show()
                return@setOnClickListener
            }
            //调用登录方法
            if (BaseApplication.mTencent?.isSessionValid == false) {
                // Login starts only when isSessionValid is exactly false. With a valid session or
                // a null mTencent, the click does nothing more.
                Tencent.setIsPermissionGranted(true)
                BaseApplication.mTencent?.login(this, "all", listener)
            }
        }

    }

    /**
     * Both observers are bound to this activity's lifecycle. A code on the success channel shows a
     * loading message and is sent to the server.
     */
    private fun getLiveDataBus() {
        LiveDataBus.get()
            .with("WX_CODE_SUCCESS", String::class.java)
            .observe(this) { code ->
                showLoadingDialog("正在登陆中...")
                ApiRepo.login_wx(this, code)
                    .observe(this, object : ApiObserver<LoginBean>() {
                        override fun onSuccess(response: Response<LoginBean>) {
                            showLoadingDialog("正在验证中...")
                            // Saving and finishing run one second later on the button's view
                            // queue, while the "verifying" message is shown.
                            binding.loginWx.postDelayed({
                                SpUtils.saveObject("USER_BEAN", response.data)
                                // The !! throws if a success response carries no data.
                                response.data!!.let {
                                    // Comparing with true makes a null isVIP count as non-VIP.
                                    // Only VIP users also get v_t stored.
                                    if (it.isVIP == true) {
                                        SpUtils.put("USER_STATES", "USER_STATES_VIP")
                                        SpUtils.put("USER_VIP_TIME", it.v_t)
                                    } else {
                                        SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                                    }
                                }

                                // Listeners on LOGIN_SUCCESS are notified before this activity
                                // closes.
                                LiveDataBus.get().with("LOGIN_SUCCESS").postValue("COMMON_MESSAGE")
                                hideLoadingDialog()
                                finish()
                            }, 1000)
                        }

                        // Unlike the QQ failure path, this one closes the activity after showing
                        // the hint.
                        override fun onFailure(code: Int, msg: String?) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog("登陆失败！")
                            finish()
                        }
                    })
            }
        LiveDataBus.get().with("WX_CODE_FAIL", String::class.java).observe(this) { hintStr ->
            mHintDialogFragment.showDiaLog(hintStr)
        }

    }
    /**
     * Shared QQ callback, used by login and by onActivityResult. Only onComplete acts; cancel,
     * error and warning are ignored, so the user stays on this screen with no message.
     */
    val listener = object : IUiListener {
        override fun onWarning(code: Int) {}

        override fun onComplete(response: Any?) {
            // The response text is parsed as JSON. Token and openid must be set on mTencent before
            // getQQInfo, because it builds UserInfo from mTencent's qqToken.
            val qqToken = Gson().fromJson(response.toString(), QQTokenInfo::class.java)
            BaseApplication.mTencent?.setAccessToken(qqToken.access_token, qqToken.expires_in.toString())
            BaseApplication.mTencent?.setOpenId(qqToken.openid)
            getQQInfo(qqToken.openid, qqToken.access_token)
        }
        override fun onCancel() {}
        override fun onError(error: UiError?) {}
    }

    /**
     * Sends openid, profile and token to the server. Storage matches the WeChat path, but data is
     * read through null checks, except v_t inside the VIP branch.
     */
    private fun loginQq(openid: String, profile: QQLogin, accessToken: String) {
        ApiRepo.login_qq(openid, profile, accessToken).observe(this, object : ApiObserver<LoginBean>() {
            override fun onSuccess(response: Response<LoginBean>?) {
                showLoadingDialog("正在验证中...")
                binding.loginQq.postDelayed({
                    SpUtils.saveObject("USER_BEAN", response?.data)
                    if (response?.data?.isVIP == true) {
                        SpUtils.put("USER_STATES", "USER_STATES_VIP")
                        SpUtils.put("USER_VIP_TIME", response!!.data!!.v_t)
                    } else {
                        SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                    }
                    LiveDataBus.get().with("LOGIN_SUCCESS").postValue("COMMON_MESSAGE")
                    hideLoadingDialog()
                    finish()
                }, 1000)
            }

            // The server message is appended to the hint, and the activity stays open for another
            // attempt.
            override fun onFailure(code: Int, msg: String?) {
                hideLoadingDialog()
                mHintDialogFragment.showDiaLog("登陆失败！"+msg)
            }
        })
    }
    /**
     * Requires a non-null mTencent whose token was already set by listener. The fetched profile is
     * parsed into QQLogin and passed on with openid and token; every other outcome is ignored.
     */
    fun getQQInfo(openid: String, accessToken: String) {
        val mInfo = UserInfo(this, BaseApplication.mTencent!!.qqToken)
        mInfo.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                val login = Gson().fromJson(response.toString(), QQLogin::class.java)
                loginQq(openid, login, accessToken)
            }

            override fun onCancel() {
            }

            override fun onError(error: UiError?) {
            }

            override fun onWarning(code: Int) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the QQ login screen's result to the Tencent SDK, which reports it to listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }
}

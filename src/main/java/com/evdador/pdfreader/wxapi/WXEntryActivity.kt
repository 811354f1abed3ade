/*
 * Receives the WeChat SDK's callbacks for this app. onInitData, and onNewIntent when the activity
 * is reused, pass the intent to handleIntent, which calls back into onReq or onResp. Login
 * responses become LiveDataBus messages, and the activity finishes after any response.
 */
package com.evdador.pdfreader.wxapi

import android.content.Intent
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityWxentryBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信登录、分享的回调页：登录结果通过 LiveDataBus 发给 LoginActivity
 */
class WXEntryActivity : BaseBindingActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    override fun onInitData() {
        BaseApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onInitView() {
    }

    override fun onInitClick() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the new callback rather than
        // the first one.
        setIntent(intent)
        BaseApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only login responses publish; any other response type, such as a share result, just
        // finishes the activity.
        if (resp is SendAuth.Resp) {
            when (resp.errCode) {
                // Success posts the authorization code on "WX_CODE_SUCCESS". Cancel, denial and
                // every other error code post a readable message on "WX_CODE_FAIL".
                BaseResp.ErrCode.ERR_OK -> LiveDataBus.get().with("WX_CODE_SUCCESS").postValue(resp.code)
                BaseResp.ErrCode.ERR_USER_CANCEL -> LiveDataBus.get().with("WX_CODE_FAIL").postValue("取消登录")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> LiveDataBus.get().with("WX_CODE_FAIL").postValue("拒绝授权")
                else -> LiveDataBus.get().with("WX_CODE_FAIL").postValue("登录失败")
            }
        }
        // Runs for every response, including null and non-login responses.
        finish()
    }
}

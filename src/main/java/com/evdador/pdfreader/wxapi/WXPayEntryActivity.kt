/*
 * Receives the WeChat SDK's payment callbacks. handleIntent runs from onInitData, and from
 * onNewIntent when the activity is reused, and calls back into onResp. Payment results are posted
 * on "WECHAT_PAY_SUCCESS", and the activity finishes after any response.
 */
package com.evdador.pdfreader.wxapi

import android.content.Intent
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityWxpayEntryBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付回调页：支付结果通过 LiveDataBus 发给 PayActivity（"1" 成功，"2" 取消）
 */
class WXPayEntryActivity : BaseBindingActivity<ActivityWxpayEntryBinding>(), IWXAPIEventHandler {

    override fun onInitData() {
        BaseApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onInitView() {
    }

    override fun onInitClick() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        BaseApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A null response fails this check through the safe call, so it only reaches finish.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success posts "1" and user cancel posts "2" on the same channel; every other error
            // code posts nothing.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> LiveDataBus.get().with("WECHAT_PAY_SUCCESS").postValue("1")
                BaseResp.ErrCode.ERR_USER_CANCEL -> LiveDataBus.get().with("WECHAT_PAY_SUCCESS").postValue("2")
            }
        }
        // Finishes whether or not a payment result was posted.
        finish()
    }
}

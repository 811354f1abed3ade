/*
 * Initializes the third-party SDKs using the application instance. It registers the WeChat API and
 * creates the QQ Tencent instance, storing both on BaseApplication. The ad SDK is initialized only
 * when the stored showAdvert flag is true, after which the TBS file engine is started and UMeng is
 * pre-initialized.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.tools.advertTools.UnionAdSdkInitializer
import com.evdador.pdfreader.tools.commonTools.SpUtils

object InitSDKTools {
    fun initSDK() {
        // If the application instance is not yet set, the function returns and no SDK is
        // initialized.
        val mContext = BaseApplication.mApp?:return
        //注册到微信
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        BaseApplication.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        //接入QQ准备
        BaseApplication.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext)
        Tencent.setIsPermissionGranted(true)
        // 穿山甲初始化
        val showAdvert : Boolean = SpUtils.get("showAdvert",false)
        if (showAdvert){
            UnionAdSdkInitializer.init(mContext)
        }

        //初始化TbsFile文件
        InItTbsFile.initTbsFiles(mContext)
        //友盟预初始化
        UMengTools.preInit(mContext)
    }
}

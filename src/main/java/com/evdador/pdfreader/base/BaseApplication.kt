/*
 * Stores the application instance in the companion field mApp when the app starts, and runs
 * InitSDKTools.initSDK() unless the stored "TAG_FIRST_LAUNCH" flag is still true. It is treated as
 * true when nothing is stored. On terminate, the app resets the "INITIALIZE_KER" flag to false.
 */
package com.evdador.pdfreader.base

import android.app.Application
import android.util.Log
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import com.evdador.pdfreader.tools.InitSDKTools
import com.evdador.pdfreader.tools.commonTools.SpUtils

class BaseApplication : Application() {


    companion object {
        var mTencent: Tencent? = null
        var wxApi: IWXAPI? = null
        var mApp: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this

        //获取首次打开
        val isFirst = SpUtils.get<Boolean>("TAG_FIRST_LAUNCH", true)

        if (!isFirst) {
            InitSDKTools.initSDK()
        }

    }

    override fun onTerminate() {
        SpUtils.put("INITIALIZE_KER", false)
        Log.e("onTerminate", "onTerminate")
        super.onTerminate()
    }
}

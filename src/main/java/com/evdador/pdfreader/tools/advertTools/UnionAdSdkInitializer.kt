/*
 * Initialises the ad SDK with KEY_GDT in two steps, initWithoutStart and then start, and only logs
 * whether the start succeeded; callers are not told the outcome.
 */
package com.evdador.pdfreader.tools.advertTools

import android.content.Context
import com.evdador.pdfreader.constants.KEY_GDT
import com.evdador.pdfreader.utils.LogUtil
import com.qq.e.comm.managers.GDTAdSdk

/**
 * @description : 优量汇广告SDK初始化
 */
object UnionAdSdkInitializer {
    fun init(context: Context) {
        GDTAdSdk.initWithoutStart(context, KEY_GDT)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                LogUtil.i("优量汇 初始化成功")
            }

            override fun onStartFailed(e: Exception) {
                LogUtil.i("优量汇 初始化失败 " + e.message)
            }
        })
    }
}

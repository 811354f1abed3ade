/*
 * Wraps the analytics SDK behind three calls that share the app key ID_UMENG and the channel name
 * from AppTool: a pre-initialisation, the full start with the phone device type, and a
 * single-event counter.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import com.evdador.pdfreader.constants.ID_UMENG
import com.evdador.pdfreader.tools.appTools.AppTool
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * @description : 友盟统计
 */
object UMengTools {
    /** 预初始化，不采集数据 */
    fun preInit(context: Context) {
        UMConfigure.preInit(context, ID_UMENG, AppTool.getChannelName(context))
    }

    /** 用户同意隐私政策后正式初始化 */
    fun umInit(context: Context) {
        UMConfigure.init(context, ID_UMENG, AppTool.getChannelName(context), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /** 单个事件统计 */
    fun singleMobClick(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }
}

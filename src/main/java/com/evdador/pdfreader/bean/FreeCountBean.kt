package com.evdador.pdfreader.bean

/**
 * 功能描述: 对应功能剩余免费次数
 */

data class FreeCountBean(
    val functionName: String,
    val giftTimes: Int,
    val id: Int,
    val packageName: String,
    val times: Int,
    val versionNumber: Any,
    val videoTimes: Int,
    val responseTimestamp: Long,
)

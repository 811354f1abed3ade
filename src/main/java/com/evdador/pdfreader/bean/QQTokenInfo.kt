package com.evdador.pdfreader.bean

/**
 * The token part of the QQ SDK's login answer.
 */
data class QQTokenInfo(
    val access_token: String = "",
    val openid: String = "",
    val expires_in: String = "",
)

/*
 * Immutable QQ login record; every field is non-null, and expires_in is a String, not a number.
 */
package com.evdador.pdfreader.bean

data class QQLogin(
    val pay_token: String,
    val pf: String,
    val openid: String,
    val ret: Int,
    val pfkey: String,
    val msg: String,
    val figureurl_qq_1: String,//用户头像
    val nickname: String,//用户昵称
    val access_token: String,
    val gender: String,
    val expires_in: String
)

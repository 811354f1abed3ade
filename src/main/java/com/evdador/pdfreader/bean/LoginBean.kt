/*
 * Login result fields, each defaulting to null, empty text, zero or false.
 */
package com.evdador.pdfreader.bean

data class LoginBean(
    val wx: WxBean? = null,
    val openId: String? = "",
    val needWxLogin:Boolean? = false,
    val v_t:Long = 0,
    val isVIP:Boolean? = false,
    val memberId:String? = ""
)

package com.evdador.pdfreader.bean

/** WeChat user info inside LoginBean (Gson). */
data class WxBean(
    val headimgurl: String? = null,
    val nickname: String? = null
)

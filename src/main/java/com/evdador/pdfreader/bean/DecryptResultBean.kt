package com.evdador.pdfreader.bean

/**
 * 功能描述:PDF密码的信息
 */


data class DecryptResultBean(
    var id: Int,
    var fileMd5: String,
    var password: String,
)

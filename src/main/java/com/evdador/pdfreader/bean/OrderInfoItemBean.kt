/*
 * Holds payment request fields; packageX stands in for the JSON key package, which Kotlin reserves
 * as a keyword.
 */
package com.evdador.pdfreader.bean

import com.google.gson.annotations.SerializedName

data class OrderInfoItemBean(
    val sign: String? = "",
    val timestamp: String = "",
    val noncestr: String = "",
    val partnerid: String = "",
    val prepayid: String? = "",
    @SerializedName("package") // 映射到 JSON 的 `package` 字段
    val packageX: String? = "",
    val appid: String? = null,
)

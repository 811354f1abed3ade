/*
 * Holds an order's info string and order number, both nullable text.
 */
package com.evdador.pdfreader.bean

data class OrderAliBean(
    val order_info: String? = "",
    val order_no: String? = "null"
)

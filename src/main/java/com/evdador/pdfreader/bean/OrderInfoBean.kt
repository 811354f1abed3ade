/*
 * Pairs an order number with its nested payment details from OrderInfoItemBean.
 */
package com.evdador.pdfreader.bean

data class OrderInfoBean(
    val order_info:OrderInfoItemBean? = null,
    val order_no:String? = null,
)

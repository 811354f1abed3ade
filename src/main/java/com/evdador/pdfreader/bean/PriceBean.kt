/*
 * Immutable price record; several fields typed Any need type checks, and only originalPriceDesc
 * may be null.
 */
package com.evdador.pdfreader.bean

data class PriceBean(
    val amount: Int,
    val appDesc: String,
    val appleProductId: Any,
    val discount: Any,
    val discountDesc: String,
    val discountPriceDesc: Any,
    val id: Int,
    val name: String,
    val originalPrice: Any,
    val originalPriceDesc: String?,
    val sortNumber: Any,
    val times: Int
)

/*
 * Immutable pair of nullable values; defaults allow construction with no arguments.
 */
package com.evdador.pdfreader.bean

data class PayRulsetBean (
    val v_t:Long?= 0,
    val m_id:String? = ""
)

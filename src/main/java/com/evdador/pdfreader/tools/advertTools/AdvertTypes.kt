/*
 * Exposes the ad channel code as a read-only value set once from NUMBER_GDT.
 */
package com.evdador.pdfreader.tools.advertTools

import com.evdador.pdfreader.constants.NUMBER_GDT

/**
 * @description : 当前广告渠道（0 = 优量汇）
 */
object AdvertTypes {
    val advertTypes: Int? = NUMBER_GDT
}

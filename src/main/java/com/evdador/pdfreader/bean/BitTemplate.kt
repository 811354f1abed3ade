package com.evdador.pdfreader.bean

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 功能描述: 图片对象
 */


@Parcelize
data class BitTemplate(var select: Boolean? = false, var bitmap: Bitmap) : Parcelable

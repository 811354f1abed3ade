package com.evdador.pdfreader.bean

import java.util.ArrayList

/**
 * resultCode has no default and must be given; imageList defaults to null, not empty.
 */
data class PdfResultBean(
    var resultCode:Int,
    var resultMsg:String? = "",
    var imageList: ArrayList<String>? = null
)

package com.evdador.pdfreader.bean

import java.util.ArrayList

/**
 * resultCode has no default and must be given; imagList defaults to null, not empty.
 */
data class PdfResultBean(
    var resultCode:Int,
    var resultMsg:String? = "",
    var imagList: ArrayList<String>? = null
)

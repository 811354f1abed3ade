/*
 * Carries a picture conversion result: image URLs, count, status and progress.
 */
package com.evdador.pdfreader.bean

import java.util.ArrayList

/**
 * All fields are mutable and have no defaults.
 */
data class ConvertPictureResultBean(
    var count: Int,
    var imageurls: ArrayList<String>,
    var status: String,
    var progress: Float,
)

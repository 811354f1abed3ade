package com.evdador.pdfreader.bean

/**
 * A conversion job: status is "Doing", "Done" or "Failed"; progress is a fraction from 0 to 1.
 * A finished job names its result in fileurl, or else in pdfurl.
 */
data class TokenBean(
    val token: String? = null,
    val status: String? = null,
    val progress: Float = 0f,
    val fileurl: String? = null,
    val pdfurl: String = "",
    val reason: String? = null,
)

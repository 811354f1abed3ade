/*
 * Pairs an iText page size with a name, details text and a selection flag.
 */
package com.evdador.pdfreader.bean

import com.itextpdf.kernel.geom.PageSize

data class PageSizeBean(
    var pageSize: PageSize,
    var name: String,
    var details: String,
    var select: Boolean = false,
)

/*
 * Passes a chosen PageSizeBean back to the caller through its single method.
 */
package com.evdador.pdfreader.listener

import com.evdador.pdfreader.bean.PageSizeBean

interface onSelectedPageSizeCallback {

    /**选中PDF大小*/
    fun onSelectedPageSize(pageSizeBean:PageSizeBean)
}

package com.evdador.pdfreader.listener

/**
 * 提取文本的回调
 */
interface onPdfExtractTxtCallback {
    /**开始提取*/
    fun onExtractStart()

    /**提取成功*/
    fun onExtractSuccess(extractText:String)

    /**提取失败*/
    fun onExtractError(msg:String)
}

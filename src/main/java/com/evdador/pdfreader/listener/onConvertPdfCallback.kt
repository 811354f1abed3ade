package com.evdador.pdfreader.listener

/**
 * 转换PDF的回调 word,excel,ppt
 */
interface onConvertPdfCallback {

    /**开始转换*/
    fun onStartConvert()

    /**转换成功*/
    fun onConvertSuccess(resultPath: String)

    /**转换失败*/
    fun onConvertError(msg:String)

}

package com.evdador.pdfreader.listener

/**
 * PDF文件操作回调
 */
interface onPdfOperateCallback {

    /**开始操作*/
    fun onOperateStart()

    /**操作成功*/
    fun onOperateSuccess(operatePath: String)

    /**失败*/
    fun onOperateError(msg:String)

}

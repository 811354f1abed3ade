package com.evdador.pdfreader.listener

/**
 * 转换所有文档的回调
 */
interface onConvertCallback {

    /**正在转换*/
    fun onConvertDoing(progress:Int)

    /**转换完成*/
    fun onConvertDone(fileUrl:String)

    /**转换完成列表*/
    fun onConvertListDone(fileUrlList:ArrayList<String>)

    /**转换出错失败*/
    fun onConvertFailure(error:String)

}

package com.evdador.pdfreader.listener

import com.evdador.pdfreader.bean.MediaInfo

/**
 * 转换PDF为图片的回调
 */
interface onPdfConvertImageCallback {

    /**开始转换*/
    fun onStartConvert()

    /**转换成功*/
    fun onConvertSuccess(resultList: ArrayList<MediaInfo>)

    /**转换失败*/
    fun onConvertError(msg:String)

}

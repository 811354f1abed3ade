package com.evdador.pdfreader.listener

/**
 * 侧滑返回数据
 */
interface onItemTouchCallback {
    /**返回操作完成*/
    fun onItemMove(dataList:ArrayList<*>)
}

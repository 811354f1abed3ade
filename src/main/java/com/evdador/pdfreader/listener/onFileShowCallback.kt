/*
 * Reports a file deleted by path, or renamed from one path to another.
 */
package com.evdador.pdfreader.listener

interface onFileShowCallback {

    /**
     * 文件被删除
     */
    fun onFileDeleted(deletePath:String)

    /**
     * 文件被重命名
     */
    fun onFileRename(oldPath:String,newPath:String)

}

package com.evdador.pdfreader.tools.commonTools

import android.content.Context
import android.net.Uri
import com.evdador.pdfreader.tools.appTools.FileTool

/** Uri → absolute file path (MediaStore `_data`), done by FileTool.getPathFromUri. */
object FileUriUtils {
    fun getByUri(context: Context, uri: Uri?): String? = FileTool.getPathFromUri(context, uri)
}

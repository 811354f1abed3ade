/*
 * Adds a password to an unencrypted PDF and saves the result to a new path, in the same shape as
 * the decryption routine. The path is chosen first, the library work runs on the IO dispatcher,
 * and the outcome goes into a CompletableDeferred. A completion handler then calls
 * onOperateSuccess with the path, or deletes the output and calls onOperateError.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import com.aspose.pdf.facades.PdfFileInfo
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.listener.onPdfOperateCallback
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.FileTool
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功能描述：加密pdf文件
 */
suspend fun encryptionPdfFile(
    callback: onPdfOperateCallback?,
    context: Context,
    pdfPath: String,
    passWord: String
) {
    callback?.onOperateStart()
    val outPutPath = AppPathTool.getWordSavePath(context, "pdf", "加密")
    val result = CompletableDeferred<PdfResultBean>()
    withContext(Dispatchers.IO) {
        try {
            val pdfFileInfo = PdfFileInfo(pdfPath)
            // A source that is already encrypted fails with code 1 and is not encrypted a second
            // time.
            if (pdfFileInfo.isEncrypted) {
                //已经加密
                result.complete(PdfResultBean(1, "设置失败！该文档已经加密"))
            } else {
                //未加密,进行加密
                val doc = pdfFileInfo.document
                //加密
                doc.encrypt(
                    passWord,
                    passWord,
                    0,
                    3
                )
                // The same password is set as both user and owner password before saving; the
                // decrypt call after this changes only the in-memory document, not the saved file.
                doc.save(outPutPath)
                //文档解密
                doc.decrypt()
                result.complete(PdfResultBean(0))
            }
        } catch (e: Exception) {
            // Any exception, even one thrown after save, completes with code 1, and the handler
            // then deletes the output path.
            result.complete(PdfResultBean(1, "文件加密失败"))
        }
    }
    result.invokeOnCompletion {
        val resultBean = result.getCompleted()
        if (resultBean.resultCode == 0) {
            callback?.onOperateSuccess(outPutPath)
        } else {
            FileTool.deleteFile(outPutPath)
            // Every non-zero result built above carries a message, so the non-null assertion holds
            // here.
            callback?.onOperateError(resultBean.resultMsg!!)
        }
    }
}

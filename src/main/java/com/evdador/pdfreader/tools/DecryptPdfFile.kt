/*
 * Removes the password from a PDF with PdfFileSecurity and writes the unlocked copy to a new path,
 * reporting to an optional callback. The work runs on the IO dispatcher and records its outcome as
 * a PdfResultBean in a CompletableDeferred. The completion handler then either passes the output
 * path to onOperateSuccess or deletes the output file and passes the message to onOperateError.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import com.aspose.pdf.facades.PdfFileInfo
import com.aspose.pdf.facades.PdfFileSecurity
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.listener.onPdfOperateCallback
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.FileTool
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述: pdf文件解密
 */

suspend fun decryptPdfFile(
    callback: onPdfOperateCallback?,
    context: Context,
    pdfPath: String,
    passWord: String
) {
    callback?.onOperateStart()
    // The path is chosen before the work so that the failure branch can delete whatever was
    // written there.
    var outPutPath: String = AppPathTool.getWordSavePath(context, "pdf", "解密")
    val result = CompletableDeferred<PdfResultBean>()
    withContext(Dispatchers.IO) {
        try {
            val pdfFileInfo = PdfFileInfo(pdfPath)
            // A source without encryption completes with code 2 and nothing is written.
            if (pdfFileInfo.isEncrypted) {
                try {
                    val pdfFileSecurity = PdfFileSecurity(pdfPath, outPutPath)
                    pdfFileSecurity.decryptFile(passWord)
                    result.complete(PdfResultBean(0))
                } catch (e: Exception) {
                    // Only an exception whose message is exactly this text counts as a wrong
                    // password (code 1); any other gets code 3 with its message appended.
                    if ("Invalid password" == e.message) {
                        result.complete(PdfResultBean(1, "解密失败，密码错误"))
                    } else result.complete(PdfResultBean(3, "解密失败," + e.message))
                }
            } else result.complete(PdfResultBean(2, "该文档没有设置密码，无法加密"))
        } catch (e: Exception) {
            result.complete(PdfResultBean(1, "文件解密失败"))
        }
    }
    // withContext has returned by now, so the deferred is already complete, the handler runs
    // immediately and getCompleted cannot throw.
    result.invokeOnCompletion {
        val resultBean = result.getCompleted()
        if (resultBean.resultCode == 0) callback?.onOperateSuccess(outPutPath)
        else {
            FileTool.deleteFile(outPutPath)
            callback?.onOperateError(resultBean.resultMsg!!)
        }
    }

}

/*
 * Renders every page of a PDF to its own image file and reports the saved paths through the
 * CompletableDeferred instead of a return value. A password check runs first. Then PdfRenderer
 * opens the file read-only, and each page is drawn into a bitmap of the page's own size. That
 * bitmap is compressed at quality 100 to a path from AppPathTool, and the path is appended in page
 * order. The caller awaits the deferred to get the PdfResultBean.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.FileTool
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred

/**
 * 功能描述：PDF转多张图片
 */
suspend fun convertPdfToImages(
    pdfFile: File, result: CompletableDeferred<PdfResultBean>,
    context: Context, format: String
) {
    //检查是否有密码
    val checkPdfPassword = FileTool.checkPdfPassword(pdfFile.path)
    // A check result of 2 ends the call at once with result code 1 and an empty list; any other
    // value goes on to rendering.
    if (checkPdfPassword == 2) {
        result.complete(PdfResultBean(1, "该文档已被加密，无法处理"))
        return
    }
    val pdfRenderer =
        PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))
    val imageFiles = ArrayList<String>()

    // use closes the renderer, which also closes the file descriptor it was given, when the loop
    // ends or throws.
    pdfRenderer.use { pdfRenderer ->
        for (i in 0 until pdfRenderer.pageCount) {
            val pdfPage = pdfRenderer.openPage(i)
            val pageBitmap =
                Bitmap.createBitmap(
                    pdfPage.width, pdfPage.height, Bitmap.Config.ARGB_8888
                )
            // A JPEG keeps no transparency, so its page is drawn on white.
            val jpeg = format != "png"
            if (jpeg) pageBitmap.eraseColor(Color.WHITE)
            pdfPage.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // The name uses the zero-based index, so the first page is saved as page_0.
            val path = AppPathTool.getImageSavePath(context, format, "page_$i")
            val pageImageFile = File(path)
            val fileOutputStream = FileOutputStream(pageImageFile)
            pageBitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            // PdfRenderer allows only one open page at a time, so this close must happen before
            // the next openPage.
            pdfPage.close()
            fileOutputStream.close()
            imageFiles.add(path)
        }
        result.complete(PdfResultBean(0, "转换成功", imageFiles))
    }
}

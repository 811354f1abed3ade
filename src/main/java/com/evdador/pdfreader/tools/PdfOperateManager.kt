/*
 * Runs PDF jobs (text extraction, compression, merging, encryption, decryption, PDF-to-image and
 * image-to-PDF) for the app and reports each outcome through a listener callback. Most public
 * entry points launch a coroutine on the main thread that hands off to a private suspend helper.
 * The helper does the iText or Aspose work inside withContext(Dispatchers.IO) and carries the
 * outcome back to the main thread in a CompletableDeferred or a nullable error message. Output
 * paths come from AppPathTool before any work starts, and several jobs delete that output when
 * they fail. Encryption, decryption and PDF-to-image rendering are handed to same-named top-level
 * functions in this package.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.aspose.pdf.facades.PdfFileInfo
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor
import com.itextpdf.kernel.utils.PdfMerger
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.PageSizeBean
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.listener.onConvertPdfCallback
import com.evdador.pdfreader.listener.onPdfConvertImageCallback
import com.evdador.pdfreader.listener.onPdfExtractTxtCallback
import com.evdador.pdfreader.listener.onPdfOperateCallback
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.utils.LogUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PdfOperateManager {

    fun getPdfText(pdfPath:String,onExtractCallback: onPdfExtractTxtCallback?){
        // Each call builds a fresh scope that nothing here cancels; because extractPdfText resumes
        // on Main after its IO block, the start, success and error callbacks all run on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            extractPdfText(onExtractCallback, pdfPath)
        }
    }

    /**
     * 压缩pdf
     *
     */
    fun compressPdf(context: Context,pdfPath:String,callback:onPdfOperateCallback?){
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onOperateStart()
            // The output path is reserved before any check, so the error branch below removes
            // whatever was created at it.
            val newPdfPath = AppPathTool.getWordSavePath(context,"pdf","压缩")
            // The deferred carries the outcome out of the IO block; every path inside it completes
            // the deferred exactly once.
            val compressStatus: CompletableDeferred<PdfResultBean> = CompletableDeferred<PdfResultBean>()
            withContext(Dispatchers.IO) {
                try {
                    val pdfFileInfo = PdfFileInfo(pdfPath)
                    // Encrypted input is rejected before iText opens it; return@withContext leaves
                    // only the IO block, with the deferred already holding code 1.
                    if (pdfFileInfo.isEncrypted) {
                        compressStatus.complete(PdfResultBean(resultCode = 1, "该文档已被加密，无法处理"))
                        return@withContext
                    }
                    val reader = PdfReader(pdfPath)
                    val writer = PdfWriter(FileOutputStream(newPdfPath))
                    // iText uses the 0–9 deflate scale, where 1 is the fastest, lightest level.
                    writer.setCompressionLevel(1)
                    // Opening the source with a writer and closing at once copies every object
                    // through the writer, recompressing streams at the level above, and close
                    // flushes the new file.
                    PdfDocument(reader, writer).close()
                    compressStatus.complete(PdfResultBean(resultCode = 0))
                } catch (e: Exception) {
                    compressStatus.complete(PdfResultBean(resultCode = 1, "文档压缩失败"))
                }
            }
            // withContext has returned by now, so the deferred is already complete and the handler
            // runs immediately on the calling main thread.
            compressStatus.invokeOnCompletion{
                // getCompleted cannot throw here because both the try and the catch complete the
                // deferred.
                val resultBean = compressStatus.getCompleted()
                if(resultBean.resultCode == 0){
                    callback?.onOperateSuccess(newPdfPath)
                } else{
                    FileTool.deleteFile(newPdfPath)
                    // Both code-1 results built above carry a message, so the non-null assertion
                    // holds on this path.
                    callback?.onOperateError(resultBean.resultMsg!!)
                }
            }
        }
    }

    /**
     * 合并pdf文档并保存在本地
     *
     */
    fun mergePdfs(context:Context,list:ArrayList<MediaInfo>,callback:onPdfOperateCallback?){
        // Like the other public wrappers, this only moves the call onto a main-thread coroutine;
        // the private helper does the work and calls back.
        CoroutineScope(Dispatchers.Main).launch {
            mergePdfFiles(context,list,callback)
        }
    }

    /**
     * pdf解密
     *
     *
     */
    fun decryptPdfFile(context: Context,pdfPath:String,passWord:String,callback:onPdfOperateCallback?){
        CoroutineScope(Dispatchers.Main).launch {
            decryptPdf(context,pdfPath,passWord,callback)
        }
    }

    /**
     * pdf 加密
     *
     *
     */
    fun encryptionPdfFile(context: Context,pdfPath:String,passWord:String,callback:onPdfOperateCallback?){
        CoroutineScope(Dispatchers.Main).launch {
            encryptPdf(context,pdfPath,passWord,callback)
        }
    }

    /**
     * pdf转图片
     *
     */
    fun pdfConvertPicture(context: Context,pdfPath:String,format:String,onConvertCallback:onPdfConvertImageCallback?){
        CoroutineScope(Dispatchers.Main).launch {
            convertPdfToPictures(onConvertCallback, context, pdfPath, format)
        }
    }

    /**
     * 图片转pdf
     *
     * @param pictureList 转换的图片列表
     * @param pageSizeBean  类型
     */
    fun pictureConvertPdf(context: Context,pictureList:ArrayList<String>, pageSizeBean: PageSizeBean, onConvertCallback:onConvertPdfCallback?){
        CoroutineScope(Dispatchers.Main).launch {
            convertPicturesToPdf(onConvertCallback, context, pictureList, pageSizeBean)
        }
    }

    /**
     * 将多张图片转换为一个PDF文件
     *
     * @param pictureList List of image file paths
     * @param pdfFile File where the output PDF will be saved
     */
    private suspend fun convertImagesToPdf(
        pictureList: ArrayList<String>,
        pdfFile: File,
        pageSizeBean: PageSizeBean
    ): CompletableDeferred<Boolean> {
        // The deferred is already complete when it is returned, since withContext waits for the IO
        // block to finish.
        val taskDeferred = CompletableDeferred<Boolean>()
        withContext(Dispatchers.IO){
            var pdfDocument: Document? = null
            try {
                // 创建PdfWriter
                val writer = PdfWriter(pdfFile)

                // 创建PdfDocument
                val pdf = PdfDocument(writer)

                // 创建Document
                pdfDocument = Document(pdf, pageSizeBean.pageSize)
                val pageSize = pageSizeBean.pageSize
                // 遍历所有图片路径
                for ((index, imagePath) in pictureList.withIndex()) {
                    // iText numbers pages from 1, so the image at list index i is pinned to page
                    // i+1.
                    val newPage = index+1
                    // 创建Image对象
                    val img = Image(ImageDataFactory.create(convertImageToByteArray(imagePath)))
                    val imgWidth = img.imageWidth
                    val imgHeight = img.imageHeight
                    // Centres the image on the page; for a 595×842 page and a 400×300 image the
                    // origin is (97.5, 271). An image larger than the page gets negative offsets,
                    // spreading the overflow evenly past both edges.
                    img.setFixedPosition(
                        newPage,
                        (pageSize.width-imgWidth)/2,
                        (pageSize.height-imgHeight)/2
                    )
                    // Keeps the image at its intrinsic size, which the centring offsets above
                    // assume.
                    img.scale(1f,1f)
                    // 添加图片到PDF
                    pdfDocument.add(img)
                }
                // 关闭文档
                pdfDocument.close()
                // Only a fully closed document reports true; failures complete the deferred
                // exceptionally instead, and await() rethrows that exception to the caller.
                taskDeferred.complete(true)
            } catch (e: Exception) {
                // Closes and removes the partly written PDF so a failed run leaves no output file.
                runCatching { pdfDocument?.close() }
                pdfFile.delete()
                taskDeferred.completeExceptionally(e)
            }
        }
        return taskDeferred
    }

    /**
     * 将PDF文件转换为多张图片
     */
    private suspend fun convertPdfToImages(
        context: Context,
        pdfFile: File,
        format: String
    ): CompletableDeferred<PdfResultBean> {
        val taskDeferred = CompletableDeferred<PdfResultBean>()
        withContext(Dispatchers.IO){
            // The delegated top-level function is responsible for completing the deferred with the
            // rendered image paths or an error.
            convertPdfToImagesTask(pdfFile, taskDeferred,context,format)
        }
        return taskDeferred
    }

    /**
     * A path BitmapFactory cannot decode gives a null bitmap, and the compress call then throws;
     * convertImagesToPdf catches that and deletes its output. PNG is lossless, so the quality
     * value of 100 has no effect.
     */
    fun convertImageToByteArray(imagePath: String?): ByteArray {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        kotlin.runCatching { byteArrayOutputStream.close() }.onFailure { it.printStackTrace() }
        return byteArray
    }

    /**
     * 获取一个文件的md5值(可处理大文件)
     * @return md5串
     */
    fun getFileMD5(file: File): String {
        // Directories and missing paths are logged and return without hashing.
        if (!file.isFile) {
            LogUtil.i("$file No isFile")
            return ""
        }
        // Reads in 1 KB chunks so large files are hashed without being loaded whole.
        val buffer = ByteArray(1024)
        var digest: MessageDigest
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { inputStream ->
                while (inputStream.read(buffer, 0, 1024).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        // Signum 1 makes the digest bytes read as a non-negative number.
        val bigInt = BigInteger(1, digest.digest())
        var md5 = bigInt.toString(16)
        // toString(16) drops leading zero nibbles; a digest starting 0x0a yields 31 characters,
        // and padding restores the usual 32-character form.
        while (md5.length < 32) {
            md5 = "0$md5"
        }
        return md5
    }


    /**
     * extract text
     *
     */
    private suspend fun extractPdfText(onExtractCallback: onPdfExtractTxtCallback?,pdfPath:String){
        onExtractCallback?.onExtractStart()
        val pdfResultBean: CompletableDeferred<PdfResultBean> = CompletableDeferred()
        withContext(Dispatchers.IO) {
            try {
                val pdfFileInfo = PdfFileInfo(pdfPath)
                if (pdfFileInfo.isEncrypted) {
                    pdfResultBean.complete(
                        PdfResultBean(
                            1,
                            "该文档已被加密，无法处理"
                        )
                    )
                    return@withContext
                }
                val pdfDocument = PdfDocument(PdfReader(pdfPath))
                // Page texts are appended back to back, with no separator between pages.
                val textBuilder = StringBuffer()
                // A document with zero pages skips the loop and succeeds with empty text.
                for (pageNum in 1..pdfDocument.numberOfPages) {
                    val page = pdfDocument.getPage(pageNum)
                    val text = PdfTextExtractor.getTextFromPage(page)
                    textBuilder.append(text)
                }
                pdfDocument.close()
                // trim removes only whitespace at the very start and end of the combined text.
                pdfResultBean.complete(PdfResultBean(0, textBuilder.trim().toString()))
            } catch (e: Exception) {
                pdfResultBean.complete(
                    PdfResultBean(
                        1,
                        e.message
                    )
                )
            }
        }
        pdfResultBean.getCompleted().let {
            // The error branch uses toString() because an exception message can be null, in which
            // case the text "null" is reported.
            if (it.resultCode == 0) onExtractCallback?.onExtractSuccess(it.resultMsg!!) else onExtractCallback?.onExtractError(it.resultMsg.toString())
        }
    }

    /**
     * 合并PDF文档
     */
    private suspend fun mergePdfFiles(context: Context,list:ArrayList<MediaInfo>,callback:onPdfOperateCallback?){
        callback?.onOperateStart()
        val outPutPath = AppPathTool.getWordSavePath(context, "pdf", "PDF合并")
        // null on success, otherwise the message shown to the user
        val errorMsg = withContext(Dispatchers.IO) {
            try {
                // The highest status code across all files wins, so any encrypted file (2) is
                // reported ahead of a damaged one (1). An empty list makes maxOf throw
                // NoSuchElementException, which the catch turns into the merge-failure message.
                when (list.maxOf { FileTool.checkPdfPassword(it.path) }) {
                    2 -> "该文档已被加密，无法处理"
                    1 -> "该文档可能被损坏"
                    else -> {
                        // The destination writer is created only after every source passes the
                        // check.
                        val merger = PdfMerger(PdfDocument(PdfWriter(outPutPath)))
                        // Sources are appended in list order, each whole from page 1 to its last
                        // page, and each is closed after its pages are copied.
                        list.forEach { PdfDocument(PdfReader(it.path)).run { merger.merge(this, 1, numberOfPages); close() } }
                        // Closing the merger closes and writes the destination document.
                        merger.close()
                        null
                    }
                }
            } catch (e: Exception) {
                "文件合并失败"
            }
        }
        if (errorMsg == null) callback?.onOperateSuccess(outPutPath)
        else {
            FileTool.deleteFile(outPutPath)
            callback?.onOperateError(errorMsg)
        }
    }

    /**
     * PDF解密
     */
    private suspend fun decryptPdf(context:Context,pdfPath:String,passWord:String,callback:onPdfOperateCallback?){
        // The object's own method names shadow the top-level function, hence the full package
        // path; that function reports through the callback itself.
        com.evdador.pdfreader.tools.decryptPdfFile(callback, context, pdfPath, passWord)
    }

    /**
     * pdf加密
     */
    private suspend fun encryptPdf(context: Context,pdfPath:String,passWord: String,callback: onPdfOperateCallback?){
        com.evdador.pdfreader.tools.encryptionPdfFile(callback, context, pdfPath, passWord)
    }

    /**
     * convert pdf to images
     *
     */
    private fun convertPdfToPictures(onConvertCallback: onPdfConvertImageCallback?,context:Context,pdfPath: String,format: String){
        // Launches a second main-thread coroutine, so the coroutine started by pdfConvertPicture
        // ends right after this call.
        CoroutineScope(Dispatchers.Main).launch {
            onConvertCallback?.onStartConvert()
            // await suspends until the delegated task completes the deferred.
            convertPdfToImages(context,File(pdfPath),format).await().let {
                if(it.resultCode == 0){
                    // A null image list is treated as empty, and each output path is wrapped as a
                    // media bean.
                    onConvertCallback?.onConvertSuccess(ArrayList(it.imageList.orEmpty().map { path -> FileTool.getMediaBean(path) }))
                }else{
                    onConvertCallback?.onConvertError(it.resultMsg!!)
                }
            }
        }
    }

    /**
     * image to pdf
     * @param onConvertCallback
     *
     */
    private fun convertPicturesToPdf(onConvertCallback: onConvertPdfCallback?,context:Context,pictureList: ArrayList<String>,pageSizeBean: PageSizeBean){
        CoroutineScope(Dispatchers.Main).launch {
            onConvertCallback?.onStartConvert()
            val pdfPath = AppPathTool.getWordSavePath(context,"pdf","图片转pdf")
            val pdfFile = File(pdfPath)
            // An exception completed into the deferred is rethrown by await and reported with its
            // message; a normal result goes to the true/false branch.
            runCatching { convertImagesToPdf(pictureList,pdfFile,pageSizeBean).await() }.onFailure { e -> onConvertCallback?.onConvertError(e.message.toString()) }.onSuccess {
                if(it){
                    onConvertCallback?.onConvertSuccess(pdfPath)
                } else{
                    onConvertCallback?.onConvertError("图片转pdf失败")
                }
            }
        }
    }

    private suspend fun convertPdfToImagesTask(
        pdfFile: File,
        taskDeferred: CompletableDeferred<PdfResultBean>,
        context: Context,
        format: String
    ) {
        // Fully qualified for the same reason as decryptPdf: the member name would otherwise
        // resolve to this method.
        com.evdador.pdfreader.tools.convertPdfToImages(pdfFile, taskDeferred, context, format)
    }

}

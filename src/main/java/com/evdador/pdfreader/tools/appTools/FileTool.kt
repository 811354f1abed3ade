/*
 * Gathers stateless file helpers for the reader app: building output paths under app-specific and
 * fixed shared-storage folders, registering or removing files in the MediaStore, resolving content
 * and document Uris back to filesystem paths, and sharing or opening files through FileProvider
 * Uris. Path builders such as getFileCoverName and getFilesOutputPath rely on getFilesOutput,
 * bFolder, getFileName and getFormatName for folder creation and name splitting. handlerPdf
 * depends on checkPdfPassword's 0/1/2 codes to decide whether a PDF may be processed. No state is
 * shared between calls; every timestamp is taken from the clock at call time.
 */
package com.evdador.pdfreader.tools.appTools

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.aspose.pdf.facades.PdfFileInfo
import com.luck.picture.lib.utils.ToastUtils
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.ui.PDFDecryptionActivity
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileTool {
    //临时处理的文件位置
    fun getTemporaryPath(mContext: Context, sFormat: String, sName: String): String {
        // The name is timestamp + sName + sFormat with no separator, so sFormat must carry its own
        // dot (".mp3"); two calls in the same second with the same sName produce the same path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        return File(mContext.getExternalFilesDir("Temporary_Audio"), timeStamp + sName + sFormat).absolutePath
    }

    //保存的文件位置
    fun getSavePath(mContext: Context, sFormat: String, sName: String): String {
        // Same naming as getTemporaryPath but under the "Save_Audio" app-specific folder.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        return File(mContext.getExternalFilesDir("Save_Audio"), timeStamp + sName + sFormat).absolutePath
    }

    //插入系统媒体库文件
    fun insertFiles(context: Context, path: String) {
        Log.d("______insertFiles", "insertFiles")
        val values = ContentValues()
        // Only the three columns below are set; the MIME type comes from the extension via
        // getFormatName, so a path without an extension gives an empty extension to look up.
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, File(path).name)
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFormatName(path)))
        values.put(MediaStore.Files.FileColumns.DATA, File(path).absolutePath)
        // The returned row Uri is only logged, never returned to the caller.
        val insertUri = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
        Log.d("______contentResolver", "$insertUri")
    }

    /**
     * 广播通知相册更新
     * @param context
     * @param path
     */
    fun sendImageBroadcast(context: Context, path: String) {
        // Asks the media scanner to index the path; no mime types and no completion callback, so
        // the caller cannot tell when scanning finishes.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * 广播通知相册更新
     * @param context
     * @param pathList
     */
    fun sendImageBroadcast(context: Context, pathList: ArrayList<String>) {
        // Same scan for several paths in one request.
        MediaScannerConnection.scanFile(context, pathList.toTypedArray(), null, null)
    }

    //插入系统相册图片
    fun insertImage(context: Context, path: String) {
        Log.d("______insertImage", path)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, File(path).name)
        values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFormatName(path)))
        values.put(MediaStore.Images.Media.DATA, File(path).absolutePath)
        // Unlike insertFiles, the returned Uri is discarded.
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * 所有的导出文件都放在这里
     *
     * @return
     */
    fun getFilesOutput(): String {
        // The folder is created on every call, so callers can write to the returned path directly.
        bFolder("/storage/emulated/0/PDF_READER")
        // The trailing slash lets callers append a bare file name, as getFilesOutputPath does.
        return "/storage/emulated/0/PDF_READER/"
    }

    /**
     * 生成文件名称
     *
     * @return
     */
    val filesOutputName: String
        get() = SimpleDateFormat("yyyyMMdd_HHmmss").format(
                Date(System.currentTimeMillis())
        )

    /**
     * mFormat must include its dot: ("scan", ".pdf") gives
     * "/storage/emulated/0/PDF_READER/scan.pdf".
     */
    fun getFilesOutputPath(reName: String, mFormat: String): String {
        return getFilesOutput() + reName + mFormat
    }

    fun getFileCoverName(inputName: String, coverPath: String): String {
        // The sub-folder is named after the source file without extension: "/a/photo.jpg" gives
        // "photo", so the folder is ".../PDF_READER/photo".
        val coverName = getFileName(coverPath)
        val folder = getFilesOutput() + coverName
        bFolder(folder)

        // Minute precision only, so two conversions of the same input in one minute with the same
        // inputName get the same name.
        val date = SimpleDateFormat("yyyyMMdd_HHmm").format(Date(System.currentTimeMillis()))
        if (TextUtils.isEmpty(inputName)) {
            // With an empty inputName a fixed suffix is used; the extension is always copied from
            // coverPath, e.g. "jpg".
            return folder + "/" + date + "_图片转换." + getFormatName(coverPath)
        }
        return folder + "/" + date + "_" + inputName + "." + getFormatName(coverPath)
    }

    /**
     * 判断是否引用包文件夹
     *
     * @param strFolder
     * @return
     */
    fun bFolder(strFolder: String?): Boolean {
        val file = File(strFolder)
        // Returns true when anything already exists at the path, or when mkdirs creates the folder
        // and any missing parents.
        return file.exists() || file.mkdirs()
    }

    /**
     * 获取文件名称后缀
     *
     * @param fileName
     * @return
     */
    fun getFormatName(fileName: String): String {
        var fileName = fileName
        // 去掉前缀和后缀的空格
        fileName = fileName.trim { it <= ' ' }
        // Splits on every dot and keeps the last piece: " report.v2.pdf " trims and gives "pdf",
        // while "README" has one piece and gives "".
        val fileNameArray = fileName.split("\\.".toRegex()).toTypedArray()
        return if (fileNameArray.size >= 2) fileNameArray[fileNameArray.size - 1] else ""
    }

    /**
     * 从包含文件路径的文件名中截取文件名
     */
    fun getFileName(pathandname: String): String {
        val start = pathandname.lastIndexOf("/")
        val end = pathandname.lastIndexOf(".")
        // Needs a slash before the last dot: "/x/y/report.pdf" gives "report", but "/x.y/report"
        // (dot before slash) and "report.pdf" (no slash) both give "".
        return if (start != -1 && end != -1 && end > start) {
            pathandname.substring(start + 1, end)
        } else {
            ""
        }
    }

    /**
     * 重命名文件
     *
     * @param oldPath
     * @param newPath
     */
    fun renameFile(oldPath: String?, newPath: String?): Boolean {
        val srcFile = File(oldPath)
        // File.renameTo reports failure by returning false rather than throwing.
        return srcFile.renameTo(File(newPath))
    }

    /** 删除单个文件
     * @param fileName 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    fun deleteFile(fileName: String?): Boolean {
        val file = File(fileName)
        // Directories and missing paths return false without touching anything.
        return if (file.isFile && file.exists()) {
            file.delete()
        } else false
    }

    fun deleteFileList(context: Context, list: List<MediaInfo>?) {
        if (list != null) {
            for (i in list.indices) {
                // The media row is removed even when the disk delete returns false; a null list
                // does nothing.
                deleteFile(list.get(i).path)
                deleteFileFromDatabase(context, list.get(i).path)
            }
        }
    }

    /**
     * 删除数据库里的内容
     */
    fun deleteFileFromDatabase(context: Context, filepath: String) {
        val selectionArgs = arrayOf(filepath)
        // From P on the row must match the path exactly; before P the LIKE pattern "path%" also
        // removes rows whose DATA merely starts with the path, e.g. "/a/b.pdf.bak" for "/a/b.pdf".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", selectionArgs)
        } else {
            context.contentResolver.delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.Files.FileColumns.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    /**
     * 删除数据库里的内容
     */
    fun deleteFileFromDatabaseFiles(context: Context, filepath: String) {
        val selectionArgs = arrayOf(filepath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same queries as deleteFileFromDatabase against the generic Files table.
            context.contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", selectionArgs)
        } else {
            context.contentResolver.delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.Files.FileColumns.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    /**
     * 删除数据库里的内容
     */
    fun deleteFileFromDatabase_Video(context: Context, filepath: String) {
        val selectionArgs = arrayOf(filepath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same exact-or-prefix matching, restricted to the video table.
            context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", selectionArgs)
        } else {
            context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        var returnPath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val authority = uri.authority
            if ("com.android.externalstorage.documents" == authority) {
                // External-storage document ids look like "primary:Download/a.pdf", which becomes
                // the external storage directory + "/Download/a.pdf"; any other volume id is
                // placed under "/storage/<volume>/".
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary" == type) {
                    returnPath = Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                } else {
                    returnPath = "/storage/$type/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                if (docId.startsWith("raw:")) {
                    // A "raw:" id already carries the absolute path, so the prefix is stripped and
                    // returned without a query.
                    return docId.replaceFirst("raw:".toRegex(), "")
                }
                // Newer versions give an "msf:" docId, the file's row id in the MediaStore.
                val contentUri = if (docId.startsWith("msf:")) ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), docId.substringAfter(":").toLong())
                    else ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), docId.toLong())
                returnPath = queryAbsolutePath(context, contentUri)
            } else if ("com.android.providers.media.documents" == authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                // Media document ids look like "image:42"; the type picks the table and the number
                // is the row id queried below.
                val type = split[0]
                val contentUri: Uri
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    // Document types other than image, video and audio resolve to null.
                    return null
                }
                returnPath = queryAbsolutePath(context, ContentUris.withAppendedId(contentUri, split[1].toLong()))
            }
        } else {
            val scheme = uri.scheme
            if (ContentResolver.SCHEME_CONTENT == scheme) {
                // Plain content Uris are looked up through their DATA column; Uris with other
                // schemes leave returnPath null.
                returnPath = queryAbsolutePath(context, uri)
            } else if (ContentResolver.SCHEME_FILE == scheme) {
                returnPath = uri.path
            }
        }
        return returnPath
    }

    private fun queryAbsolutePath(context: Context, uri: Uri): String? {
        var path: String? = null
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        var cursor: Cursor? = null
        try {
            // Reads only the DATA column of the first row; a missing row, a null cursor or any
            // thrown exception all yield null.
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                path = cursor.getString(column_index)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // The cursor is closed on every path, including after an exception.
            cursor?.close()
        }
        return path
    }

    /**
     * 获取URI <br></br>
     * 中包含FileProvider 就会自动跳转到系统的打开方式 不再是wps
     *
     * @return
     */
    fun onGetUriBySystem(file: File?, mContext: Context): Uri? {
        var mUrl: Uri? = null
        if (file != null && file.exists()) {
            // The authority packageName + ".fileprovider" must match the FileProvider declared for
            // the app; a null or missing file yields null instead.
            mUrl = FileProvider.getUriForFile(
                mContext, mContext.packageName + ".fileprovider",
                file
            )
        }
        return mUrl
    }

    /**
     * 转换格式
     * @param type
     * @return
     */
    fun getConvertFormat(type: String) : String{
        // Maps a conversion type to its source format, e.g. "FILE_TYPE_WORD_TO_HTML" gives "word";
        // any unlisted type, including every PDF source, gives "pdf".
        return when (type) {
            "FILE_TYPE_TXT_TO_PDF", "FILE_TYPE_TXT_TO_PICTURE", "FILE_TYPE_TXT_TO_HTML" -> "text"
            "FILE_TYPE_WORD_TO_PDF", "FILE_TYPE_WORD_TO_PICTURE", "FILE_TYPE_WORD_TO_HTML" -> "word"
            "FILE_TYPE_EXCEL_TO_PDF", "FILE_TYPE_EXCEL_TO_PICTURE", "FILE_TYPE_EXCEL_TO_HTML" -> "excel"
            "FILE_TYPE_PPT_TO_PDF", "FILE_TYPE_PPT_TO_PICTURE", "FILE_TYPE_PPT_TO_HTML" -> "ppt"
            "FILE_TYPE_HTML_TO_PDF" -> "html"
            "FILE_TYPE_WPS_TO_PDF", "FILE_TYPE_WPS_TO_HTML" -> "wps"
            else -> "pdf"
        }
    }

    /**
     * 1.判断是否图片格式
     * @param path
     * @return
     */
    fun fileIsImage(path: String) : Boolean {
        // The suffix checks are case-sensitive, so "photo.JPG" is not treated as an image.
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".gif") ||
                path.endsWith(".jpeg") || path.endsWith(".bmp") || path.endsWith(".webp")
    }

    /**
     * 判断是否wps类型
     */
    fun fileIsWps(path: String) : Boolean {
        // Case-sensitive suffix check, like fileIsImage.
        return path.endsWith(".wps") || path.endsWith(".wpt")
    }

    /**
     * 判断是否网页
     */
    fun fileIsHtml(path: String) : Boolean {
        // Only the ".html" suffix is matched, case-sensitively.
        return path.endsWith(".html")
    }

    /**
     * 处理pdf加密
     */
    fun handlerPdf(context: Context, pdfPath: String): Boolean {
        val checkPdfPassword = checkPdfPassword(pdfPath)
        // Code 0 lets processing continue; 1 and 2 show a dialog and return false at once, without
        // waiting for the user's choice.
        when (checkPdfPassword) {
            0 -> return true
            1 -> {
                //文件损坏
                ConfirmDialog(context, object : ConfirmDialog.OnDiaLogClickListener {
                    override fun onConfirmSureListener() {
                    }

                    override fun onConfirmCloseListener() {
                    }
                })
                    .showDiaLog("提示", "该文档可能被损坏", "我知道了")
                return false
            }
            2 -> {
                //需要解密
                ConfirmDialog(context, object : ConfirmDialog.OnDiaLogClickListener {
                    override fun onConfirmSureListener() {
                        val intent = Intent(context, PDFDecryptionActivity::class.java)
                        // The decryption screen receives the PDF path under the "INTENT_KER"
                        // extra.
                        intent.putExtra("INTENT_KER", pdfPath)
                        context.startActivity(intent)
                    }

                    override fun onConfirmCloseListener() {
                    }
                })
                    .showDiaLog("提示", "该文档已被加密，解密后才能处理", "去解密")
                return false
            }
        }
        // Reached only for codes other than 0, 1 and 2, which are treated as processable.
        return true
    }

    /**
     * PDF密码校验
     * @param pdfPath
     * @return 1 - 损坏 2 - 有密码 0 - 不加密
     */
    fun checkPdfPassword(pdfPath: String): Int {
        return try {
            // Any exception while reading the file is reported as 1 (damaged), so an unreadable or
            // missing file is also reported that way.
            val fileInfo = PdfFileInfo(pdfPath)
            if (fileInfo.isEncrypted) 2 else 0
        } catch (e: Exception) {
            1
        }
    }

    /**
     * 校验文件大小，处理最大支持处理文件不超过200M
     */
    fun checkFileMaxSize(filePath: String): Boolean {
        // The limit is 200 * 1024 * 1024 bytes; a missing file has length 0 and so passes.
        return getFileSize(filePath) <= 209715200L
    }

    /**
     * 获取文件大小单位为b
     * @param filePath
     * @return
     */
    fun getFileSize(filePath: String?): Long {
        val file = File(filePath)
        // File.length returns 0 for a missing file rather than throwing.
        return file.length()
    }

    fun getFileLastModified(filePath: String?): Long {
        // Returns 0 when the file does not exist.
        return File(filePath).lastModified()
    }

    fun getMediaBean(filePath: String): MediaInfo {
        val fileSize = getFileSize(filePath)
        val fileLastModified = getFileLastModified(filePath)
        val fileName = getFileName(filePath)
        // The display name is the base name without extension from getFileName, and is "" for a
        // path without a slash or a dot.
        return MediaInfo(filePath, fileLastModified,
                fileSize, displayName = fileName)
    }

    /**
     * 大小转格式
     */
    fun humanReadableByteCount(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) {
            return "$bytes B"
        }
        // The exponent is the integer part of log base unit: 1536 bytes with si false gives exp 1,
        // prefix 'K' and "1.5 KB"; with si true it gives "1.5 kB".
        val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPEZY" else "KMGTPEZY")[exp - 1]
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre)
    }

    fun openWps(context: Context, path: String) {
        var packageManager = context.packageManager;
        // Searches the installed packages for one fixed package name before building the Uri.
        val packageInfoList = packageManager.getInstalledPackages(0)
        var packageInfo: PackageInfo? = null
        packageInfoList.forEach {
            if (it.packageName == "cn.wps.moffice_eng") {
                packageInfo = it
                return@forEach
            }
        }
        if (packageInfo != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val mUrl = FileProvider.getUriForFile(
                    context, context.packageName + ".fileprovider",
                    File(path)
            )
            intent.data = mUrl
            // The Intent names an explicit activity inside that package, so it is delivered only
            // to that app.
            intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2")

            context.startActivity(intent)
        } else {
            // Shown when the package is not installed.
            ToastUtils.showToast(context, "请您先安装WPS软件")
        }
    }

    //分享文档
    fun shareFiles(context: Context, filePath: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // Wraps the path in a FileProvider content Uri so the receiving app gets a content Uri
        // rather than a raw file path.
        var fileUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider",
                File(filePath)
        )
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // The wildcard type lets the chooser offer every app that accepts ACTION_SEND.
        intent.type = "*/*"
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }


    //app主目录
    fun getAPPVideoPath(): String {
        // A fixed absolute path; unlike getFilesOutput, this folder is not created here.
        return "/storage/emulated/0/DCIM/MusicEditor"
    }

    //app主目录
    fun getAPPPath(): String {
        // A fixed absolute path that is also not created here.
        return "/storage/emulated/0/Music/MusicEditor"
    }
}

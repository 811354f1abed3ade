/*
 * Builds MediaStore entries where the app saves images, documents, audio and video, and turns them
 * into file paths. Each path getter stamps or takes a name and calls the matching
 * getSaveToGallery…Uri method. That method inserts a row into shared external storage and returns
 * its content Uri, which FileUriUtils.getByUri then maps to a path string. A successful insert
 * creates the record at once, so each path getter call leaves an entry behind before any bytes are
 * written. Newer Android sets the folder through RELATIVE_PATH; older versions get an absolute
 * DATA path whose directory is created first.
 */
package com.evdador.pdfreader.tools.appTools

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.evdador.pdfreader.tools.commonTools.FileUriUtils
import com.evdador.pdfreader.utils.DateUtil

import java.io.File

object AppPathTool {

    const val fileImage = "Image"
    /**
     * Used as the RELATIVE_PATH value, or as the subfolder made under the public root on older
     * Android.
     */
    const val appDirName = "PDF_READER" // 应用在公共存储中的目录名
    const val fileWord = "Word"

    /**
     * 图片获取保存相册路径
     * @param mName 保存文件名称
     * @param mFormat 格式"jpg"
     */
    fun getImageSavePath(
        mContext: Context,
        mFormat: String = "png",
        mName: String = ""
    ): String {
        // The yyyyMMddHHmmss pattern gives 14 digits, so mName "scan" with the default format
        // becomes "<14 digits>_scan.png"; an empty mName leaves the name ending in "_".
        var fileName = DateUtil.getCurrentDateString("yyyyMMddHHmmss") + "_" + mName
        return "${FileUriUtils.getByUri(mContext, getSaveToGalleryImageUri(mContext, mFormat, fileName))}"
    }
    @Throws(Exception::class)
    fun getImageReNamePath(
        mContext: Context,
        mFormat: String = "png",
        mName: String = ""
    ): String {
        // Unlike getImageSavePath, no timestamp is added, so the caller chooses the whole base
        // name; "report" becomes "report.png".
        return "${FileUriUtils.getByUri(mContext, getSaveToGalleryImageUri(mContext, mFormat, mName))}"
    }
    fun getWordSavePath(
        mContext: Context,
        mFormat: String = "pdf",
        mName: String = ""
    ): String {
        // Same stamping as getImageSavePath, but the entry goes into the Files collection with
        // "pdf" as the default extension.
        var fileName = DateUtil.getCurrentDateString("yyyyMMddHHmmss") + "_" + mName
        return "${FileUriUtils.getByUri(mContext, getSaveToGalleryWordUri(mContext, mFormat, fileName))}"
    }
    @Throws(Exception::class)
    fun getWordReNamePath(
        mContext: Context,
        mFormat: String = "pdf",
        mName: String = ""
    ): String {
        return "${FileUriUtils.getByUri(mContext, getSaveToGalleryWordUri(mContext, mFormat, mName))}"
    }

    /**
     * The display name is sName + sFormat with no dot added, so sFormat must carry its own dot,
     * e.g. ".mp3"; the image and document methods add the dot themselves.
     */
    fun getSaveToGalleryAudioUri(context: Context, sFormat: String, sName: String): Uri? {
        val displayName = sName + sFormat
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
            // From Q the folder is Music/PDF_READER; below Q the row instead gets an absolute DATA
            // path, and mkdirs makes sure that directory exists for the later write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.RELATIVE_PATH, "${Environment.DIRECTORY_MUSIC}/${appDirName}")
            } else {
                //老版本兼容代码
                val storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                val appDir = File(storePath, appDirName)
                appDir.mkdirs()
                val file: File = File(appDir, displayName)
                put(MediaStore.Audio.Media.DATA, file.absolutePath)
            }
        }
        //contentResolver提供的query、insert、update、delete四个基础的接口
        val insertUri = context.contentResolver.insert(audioUri, contentValues) ?: return null
        return insertUri.buildUpon().build()
    }

    fun getSaveToGalleryVideoUri(context: Context, sFormat: String, sName: String): Uri? {
        // Like the audio method, the extension is appended without a dot.
        val displayName = sName + sFormat
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/*")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q the video goes to DCIM/PDF_READER, the folder the legacy branch below uses.
                put(MediaStore.Video.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/${appDirName}")
            } else {
                //老版本兼容代码
                val storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val appDir = File(storePath, appDirName)
                appDir.mkdirs()
                val file: File = File(appDir, displayName)
                put(MediaStore.Video.Media.DATA, file.absolutePath)
            }
        }
        //contentResolver提供的query、insert、update、delete四个基础的接口
        val insertUri = context.contentResolver.insert(videoUri, contentValues) ?: return null
        return insertUri.buildUpon().build()
    }
    fun getSaveToGalleryImageUri(context: Context, sFormat: String, sName: String): Uri? {
        val displayName = "$sName.$sFormat"
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            // The test is strictly greater than Q, so on API 29 itself the DATA branch below runs,
            // unlike the audio and video methods, which use >=.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "${appDirName}")
            } else {
                //老版本兼容代码
                val storePath = Environment.getExternalStorageDirectory()
                val appDir = File(storePath, appDirName)
                appDir.mkdirs()
                val file: File = File(appDir, displayName)
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
        }
        //contentResolver提供的query、insert、update、delete四个基础的接口
        val insertUri = context.contentResolver.insert(imageUri, contentValues) ?: return null
        return insertUri.buildUpon().build()
    }

    fun getSaveToGalleryWordUri(context: Context, sFormat: String, sName: String): Uri? {
        val displayName = "$sName.$sFormat"
        val filesUri = MediaStore.Files.getContentUri("external")
        val contentValues = ContentValues().apply {
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, displayName)
            put(MediaStore.Files.FileColumns.MIME_TYPE, "file/*")
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                put(MediaStore.Files.FileColumns.RELATIVE_PATH, "${appDirName}")
            } else {
                //老版本兼容代码
                val storePath = Environment.getExternalStorageDirectory()
                val appDir = File(storePath, appDirName)
                appDir.mkdirs()
                val file: File = File(appDir, displayName)
                put(MediaStore.Files.FileColumns.DATA, file.absolutePath)
            }
        }
        //contentResolver提供的query、insert、update、delete四个基础的接口
        val insertUri = context.contentResolver.insert(filesUri, contentValues) ?: return null
        return insertUri.buildUpon().build()
    }

    fun getFilesOutput(): String {
        // Fixed string, not read from Environment, so it matches the legacy save folder only where
        // primary storage is mounted at this path.
        return "/storage/emulated/0/PDF_READER"
    }

}

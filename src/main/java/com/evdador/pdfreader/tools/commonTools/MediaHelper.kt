/*
 * Searches Android's MediaStore Files table for documents by file extension or by path prefix, and
 * hands the matches back through callbacks. Each scan runs in a GlobalScope coroutine and reads
 * the path, title, size and modification columns from a cursor. It keeps only files the app can
 * read, then switches to the main thread to deliver the list. All scans on an instance share one
 * scanJob, so starting one cancels the one before it. The companion routes calls through a single
 * private instance, so scans started from anywhere replace each other, and getSrcList runs a
 * blocking image query on the caller's thread.
 */
package com.evdador.pdfreader.tools.commonTools

import android.content.Context
import android.provider.MediaStore
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.tools.appTools.FileTool
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no Context; each scan borrows the one passed in, and the launched coroutine keeps it until
 * the query and callback finish.
 */
class MediaHelper() {
    /**
     * Shared by scanFiles, scanFilesWork and scanFilesByPath, so a new scan of any kind cancels
     * whichever of the three is still running.
     */
    private var scanJob: Job? = null
    var selectionArgs = arrayOf(
        "text/plain",
        "application/msword",
        "application/pdf",
        "application/vnd.ms-powerpoint",
        "application/vnd.ms-excel"
    )
    /**
     * Only scanFilesWork writes this list, and it does so on the main thread.
     */
    val filesList = ArrayList<MediaInfo>()

    /**
     * The callback gets readable files whose paths end in the extensions chosen by format, newest
     * first by on-disk modification time.
     */
    fun scanFiles(context: Context, format: String, callback: (ArrayList<MediaInfo>) -> Unit) {
        if (scanJob != null) {
            scanJob!!.cancel()
        }
        val files = ArrayList<MediaInfo>()
        var selection = ""
        // Each pattern starts with %, so '%.pdf' matches any path ending in .pdf. Format strings
        // are compared exactly, so "PDF" matches no branch and the selection stays empty.
        if (format == "pdf") {
            selection = "(_data LIKE '%.pdf')"
        }
        if (format == "html") {
            selection = "(_data LIKE '%.html')"
        }
        if (format == "wps") {
            selection = "(_data LIKE '%.wps' or _data LIKE '%.wpt')"
        }
        if (format == "text") {
            selection = "(_data LIKE '%.txt')"
        }
        if (format == "ppt") {
            selection = "(_data LIKE '%.ppt' or _data LIKE '%.pptx')"
        }
        if (format == "word") {
            selection = "(_data LIKE '%.doc' or _data LIKE '%.docx')"
        }
        if (format == "excel") {
            selection = "(_data LIKE '%.xls' or _data LIKE '%.xlsx')"
        }
        if (format == "else") {
            selection = "(_data LIKE '%.dwg' or _data LIKE '%.dwt' or _data LIKE '%.dws' or _data LIKE '%.dxf')"
        }
        // The coroutine runs on Dispatchers.Default and is not tied to any lifecycle. The query
        // loop has no suspension point, so a cancel only takes effect when the coroutine reaches
        // withContext, and a replaced scan's callback is skipped.
        scanJob = GlobalScope.launch {
            val cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                null,
                "date_modified DESC"
            )
            cursor?.let {
                val dataIndex = it.getColumnIndexOrThrow("_data")
                val titleIndex = it.getColumnIndexOrThrow("title")
                while (it.moveToNext()) {
                    // The path comes from the _data column, and canRead drops entries the app
                    // cannot open, including ones deleted since MediaStore indexed them.
                    val checkFile = File(it.getString(dataIndex))
                    if (checkFile.canRead()) {
                        // lastModified() is in milliseconds and is divided by 1000 to get seconds.
                        // For example, 5500 ms is stored as 5.
                        files.add(
                            MediaInfo(
                                it.getString(dataIndex),
                                checkFile.lastModified() / 1000,
                                checkFile.length(),
                                displayName = it.getString(titleIndex)
                            )
                        )
                    }
                }
                // The query sorted rows by MediaStore's date_modified, but the stored time comes
                // from the file itself and can differ, so the list is sorted again on that value.
                if (files.size > 1) {
                    files.sortByDescending { it.lastModified }
                }
                it.close()
            }

            withContext(Dispatchers.Main) {
                callback(files)
            }
        }

    }

    // Fills filesList and reports through the callback whether nothing was found
    fun scanFilesWork(context: Context, format: String, callback: (Boolean) -> Unit) {
        if (scanJob != null) {
            scanJob!!.cancel()
        }
        // Only the pdf, text, ppt, word and excel patterns are limited to paths starting with this
        // directory. The html, wps and else patterns search all of external storage.
        val FILE_PATH = FileTool.getFilesOutput()
        var selection = ""
        if (format == "pdf") {
            selection = "(_data LIKE '%.pdf' and _data LIKE '${FILE_PATH}%')"
        }
        if (format == "html") {
            selection = "(_data LIKE '%.html')"
        }
        if (format == "wps") {
            selection = "(_data LIKE '%.wps' or _data LIKE '%.wpt')"
        }
        if (format == "text") {
            selection = "(_data LIKE '%.txt' and _data LIKE '${FILE_PATH}%')"
        }
        if (format == "ppt") {
            selection =
                "((_data LIKE '%.ppt' or _data LIKE '%.pptx') and _data LIKE '${FILE_PATH}%')"
        }
        if (format == "word") {
            selection =
                "((_data LIKE '%.doc' or _data LIKE '%.docx') and _data LIKE '${FILE_PATH}%')"
        }
        if (format == "excel") {
            selection =
                "((_data LIKE '%.xls' or _data LIKE '%.xlsx') and _data LIKE '${FILE_PATH}%')"
        }
        if (format == "else") {
            selection = "(_data LIKE '%.dwg' or _data LIKE '%.dwt' or _data LIKE '%.dws' or _data LIKE '%.dxf')"
        }
        scanJob = GlobalScope.launch {
            // Each scan fills its own list; the shared filesList takes it on the main thread, just
            // before the callback, so a superseded scan never touches it. Callers should only read
            // it through getFilesList after the callback has fired.
            val files = ArrayList<MediaInfo>()
            val cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                null,
                "date_modified DESC"
            )
            cursor?.let {
                // Unlike scanFiles, the time and size come from the MediaStore columns, not the
                // file. There is no re-sort, so the order is the query's date_modified DESC.
                val dateIndex = it.getColumnIndexOrThrow("date_modified")
                val dataIndex = it.getColumnIndexOrThrow("_data")
                val titleIndex = it.getColumnIndexOrThrow("title")
                val sizeIndex = it.getColumnIndexOrThrow("_size")
                while (it.moveToNext()) {
                    val checkFile = File(it.getString(dataIndex))
                    if (checkFile.canRead()) {
                        files.add(
                            MediaInfo(
                                it.getString(dataIndex),
                                it.getLong(dateIndex),
                                it.getLong(sizeIndex),
                                displayName = it.getString(titleIndex)
                            )
                        )
                    }
                }
                it.close()
            }

            withContext(Dispatchers.Main) {
                filesList.clear()
                filesList.addAll(files)
                callback(filesList.isEmpty())
            }
        }

    }


    /**
     * Matches every indexed entry whose path starts with path, not only direct children.
     * Directories are dropped, and the result is sorted newest first by on-disk time.
     */
    fun scanFilesByPath(context: Context, path: String, callback: (ArrayList<MediaInfo>) -> Unit) {
        if (scanJob != null) {
            scanJob!!.cancel()
        }
        val files = ArrayList<MediaInfo>()
        scanJob = GlobalScope.launch {
            // The prefix is passed as a bound argument, so quotes in path cannot break the SQL.
            // Characters such as % or _ in path still act as LIKE wildcards.
            val cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                "_data like ?",
                arrayOf("$path%"),
                MediaStore.Files.FileColumns.DATA + " DESC"
            )
            cursor?.let {
                // getColumnIndex returns -1 when a column is absent. Both columns are in
                // fileProjection, so the lookup finds them.
                val dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val titleIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
                while (it.moveToNext()) {
                    val checkFile = File(it.getString(dataIndex))
                    if (checkFile.canRead()) {
                        if (!checkFile.isDirectory) {
                            files.add(
                                MediaInfo(
                                    it.getString(dataIndex),
                                    checkFile.lastModified() / 1000,
                                    checkFile.length(),
                                    displayName = it.getString(titleIndex)
                                )
                            )
                        }
                    }
                }
                // The query ordered rows by path, so sorting by modification time here changes the
                // final order.
                if (files.size > 1) {
                    files.sortByDescending { it.lastModified }
                }
                it.close()
            }

            withContext(Dispatchers.Main) {
                callback(files)
            }
        }
    }

    /**
     * Checks the filesystem directly, with no MediaStore lookup.
     */
    fun isExists(path: String): Boolean {
        return File(path).exists()
    }

    companion object {
        /**
         * Created eagerly when the companion loads. Every static entry point shares it, and with
         * it scanJob and filesList.
         */
        private val instance = MediaHelper()

        fun scanFilesStore(
            context: Context, format: String, callback: (ArrayList<MediaInfo>) -> Unit
        ) {
            instance.scanFiles(context, format, callback)
        }

        fun scanFilesStoreWork(
            context: Context, format: String, callback: (Boolean) -> Unit
        ) {
            instance.scanFilesWork(context, format, callback)
        }

        /**
         * Returns the live list, not a copy. The next completed scanFilesWork clears and refills
         * it in place.
         */
        fun getFilesList(): ArrayList<MediaInfo> {
            return instance.filesList
        }

        fun scanFilesStoreByPath(
            context: Context, path: String, callback: (ArrayList<MediaInfo>) -> Unit
        ) {
            instance.scanFilesByPath(context, path, callback)
        }

        /**
         * Runs the query and reads the cursor synchronously on the calling thread, so callers
         * should stay off the main thread. Paths are matched with PATH as a prefix, and results
         * come newest first by MediaStore date.
         */
        fun getSrcList(context: Context, PATH: String): List<MediaInfo> {
            val mediaList = ArrayList<MediaInfo>()
            val resolver = context.contentResolver

            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI //查询的Uri (外部存储的是指 SD卡)
            val selection = "${MediaStore.Images.Media.DATA} like ?"
            val selectionArgs = arrayOf("$PATH%")
            val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            val cursor =
                    resolver.query(uri, null, selection, selectionArgs, sortOrder)

            cursor?.let {
                while (it.moveToNext()) {
                    // The date comes from MediaStore in seconds, but the size is read from the
                    // file. An entry whose file is gone gets length 0 and is still listed, because
                    // this loop has no canRead check.
                    val source = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    val name = it.getString(it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                    val date = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                    val size = File(source).length()
                    mediaList.add(MediaInfo(source, date, size, false, name))
                }
            }

            // Runs after the loop, and only when the query returned a cursor.
            cursor?.close()
            return mediaList
        }

        /**
         * Shared by the three Files-table scans. Their column lookups succeed only because every
         * column they read is listed here.
         */
        private val fileProjection = arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        )

    }


}

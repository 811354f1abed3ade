package com.evdador.pdfreader

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Stand-in for the phone's MediaStore provider (authority "media"), which Robolectric lacks: one
 * table of the files on the shared storage, the media scanner's scan_file call, and a row's path
 * made from RELATIVE_PATH and DISPLAY_NAME on insert, a taken name numbered, as the system makes
 * it. As the system does, it tells each row's folder (bucket) and a picture's size and rotation,
 * and takes a query's arguments in a Bundle, its limit too (the picture picker asks a page at a
 * time: "60 offset 0").
 */
class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, " +
                "mime_type TEXT, relative_path TEXT, _size INTEGER, date_modified INTEGER, date_added INTEGER, media_type INTEGER, " +
                "bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER, orientation INTEGER, duration INTEGER)"
        )
        return true
    }

    private fun where(uri: Uri, selection: String?): String? {
        val parts = listOfNotNull(
            selection?.takeIf { it.isNotBlank() }?.let { "($it)" },
            "media_type = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}".takeIf { "images" in uri.pathSegments },
            uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" }
        )
        return parts.joinToString(" AND ").ifEmpty { null }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), null)

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val q = queryArgs ?: Bundle.EMPTY
        return db.query("files", projection, where(uri, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)),
            q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
            q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val path = row.getAsString(MediaStore.MediaColumns.DATA) ?: unique(File(
            File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: ""),
            row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        )).also { row.put(MediaStore.MediaColumns.DISPLAY_NAME, it.name) }.path
        File(path).parentFile?.mkdirs()
        describe(row, File(path))
        if ("images" in uri.pathSegments) row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("files", null, row))
    }

    /** A name already taken in the folder gets " (1)", " (2)" ... before its extension, as the system gives it. */
    private fun unique(file: File): File = generateSequence(0) { it + 1 }.map { n ->
        if (n == 0) file else File(file.parentFile, "${file.nameWithoutExtension} ($n).${file.extension}")
    }.first { !it.exists() && db.query("files", null, "_data = ?", arrayOf(it.path), null, null, null).use { c -> c.count == 0 } }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        db.update("files", values, where(uri, selection), args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        db.delete("files", where(uri, selection), args)

    override fun getType(uri: Uri): String? = null

    /** The media scanner: a scanned file gets a row that tells what it is now, a gone one loses it. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val file = File(arg!!)
        db.delete("files", "_data = ?", arrayOf(file.path))
        val out = Bundle()
        if (method == "scan_file" && file.exists()) {
            val row = ContentValues()
            describe(row, file)
            val ext = file.extension.lowercase()
            if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)?.startsWith("image/") == true || ext in setOf("png", "jpg", "jpeg", "gif", "bmp", "webp")) {
                row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            }
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("files", null, row)))
        }
        return out
    }

    private fun describe(row: ContentValues, file: File) {
        row.put(MediaStore.MediaColumns.DATA, file.path)
        if (!row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        row.put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        row.put(MediaStore.MediaColumns.SIZE, file.length())
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        row.put(MediaStore.MediaColumns.BUCKET_ID, file.parentFile!!.path.lowercase().hashCode())
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.parentFile!!.name)
        if (!row.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            row.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()))
        }
        // a picture's size and rotation, read from the file once it has one
        if (row.getAsString(MediaStore.MediaColumns.MIME_TYPE)?.startsWith("image/") == true && file.length() > 0) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            row.put(MediaStore.MediaColumns.WIDTH, bounds.outWidth)
            row.put(MediaStore.MediaColumns.HEIGHT, bounds.outHeight)
            val turn = ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            row.put(MediaStore.MediaColumns.ORIENTATION, mapOf(6 to 90, 3 to 180, 8 to 270)[turn] ?: 0)
        }
    }
}

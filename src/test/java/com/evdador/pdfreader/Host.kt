package com.evdador.pdfreader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** What a phone's system gives the app and Robolectric, its host here, lacks. */
object Host {
    /**
     * A mounted shared storage at the phone's path, which the app's code names, emptied for each
     * test, and the MediaStore provider that indexes it.
     */
    fun storage(): File {
        // the app's back end, before the app's first request: ApiRepo reads its address once
        server.Server.start()
        val dir = File("/storage/emulated/0")
        dir.deleteRecursively()
        dir.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(dir.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(dir.toPath())
        ShadowEnvironment.addExternalDir(dir.path)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        return dir
    }

    /** A file that the user has on the phone, already seen by the media scanner. */
    fun putFile(relativePath: String, bytes: ByteArray): File {
        val file = File(Environment.getExternalStorageDirectory(), relativePath)
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        scan(file)
        return file
    }

    fun scan(file: File) {
        RuntimeEnvironment.getApplication().contentResolver.call(MediaStore.AUTHORITY, "scan_file", file.path, null)
    }

    /** A PNG of what the screen shows: the activity's window with any dialog over it. */
    fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawColor(0x66000000)
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper until [done] holds, the app's background work running in real time meanwhile. */
    fun waitFor(seconds: Long = 10, why: () -> String = { "timed out" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end, why)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}

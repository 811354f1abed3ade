/*
 * Checks how ThirdPartyActivity handles documents that other apps send to it. open() resolves an
 * ACTION_VIEW through the package manager, as the system would, and starts the one matching
 * activity of this app. imported() then waits for the hand-off to Home and checks the copy on disk
 * and in MediaStore. The tests cover a content URI served by OtherAppProvider, a file URI, a URI
 * the provider cannot serve, and a start with no data.
 */
package com.evdador.pdfreader

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.evdador.pdfreader.FileListSteps.pdf
import com.evdador.pdfreader.Host.waitFor
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.ThirdPartyActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Another app opens a document with this app: ACTION_VIEW lands on ThirdPartyActivity. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the system does with another app's ACTION_VIEW: resolve it through the manifest, then start the screen. */
    private fun open(uri: Uri, type: String): ThirdPartyActivity {
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
        // single fails unless exactly one of this app's activities accepts the URI and type.
        val target = app.packageManager.queryIntentActivities(view, 0).single { it.activityInfo.packageName == app.packageName }
        assertEquals(ThirdPartyActivity::class.java.name, target.activityInfo.name)
        // setClassName makes the same intent explicit, so the built activity receives the data and
        // type just resolved.
        return Robolectric.buildActivity(ThirdPartyActivity::class.java, view.setClassName(app, target.activityInfo.name)).setup().get()
    }

    /** The copy the app made of [bytes] in the public Music folder (A6-7), once it has gone on to Home. */
    private fun imported(screen: ThirdPartyActivity, name: String, bytes: ByteArray) {
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The expected name is given in lowercase: Report.pdf is looked for as a name ending in
        // 文件分享_report.pdf. single fails on zero or two matches.
        val copy = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles()!!.single { it.name.endsWith("文件分享_$name") }
        assertArrayEquals(bytes, copy.readBytes())
        // The MediaStore row may appear after Home starts, so this polls until exactly one row has
        // _data equal to the copy's path.
        waitFor {
            app.contentResolver.query(MediaStore.Files.getContentUri("external"), null, "_data = ?", arrayOf(copy.path), null)!!.use { it.count } == 1
        }
        // Deleting the copy keeps a later import of the same name from giving single two matches.
        copy.delete()
    }

    @Test
    fun aDocumentFromAnotherAppsProviderIsCopiedInScannedAndHomeFollows() {
        Host.storage()
        // Registers OtherAppProvider under com.other.files so the content URIs below resolve to
        // it.
        Robolectric.setupContentProvider(OtherAppProvider::class.java, "com.other.files")
        val report = pdf(2)
        File(OtherAppProvider.dir, "Report.pdf").writeBytes(report)
        imported(open(Uri.parse("content://com.other.files/docs/Report.pdf"), "application/pdf"), "report.pdf", report)

        val notes = Host.putFile("Download/notes.txt", "notes".toByteArray())
        imported(open(Uri.fromFile(notes), "text/plain"), "notes.txt", notes.readBytes())
    }

    @Test
    fun aFileTheOtherAppNoLongerHasEndsInAWord() {
        Host.storage()
        Robolectric.setupContentProvider(OtherAppProvider::class.java, "com.other.files")
        // Gone.pdf is never written to OtherAppProvider.dir.
        val screen = open(Uri.parse("content://com.other.files/docs/Gone.pdf"), "application/pdf")
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun startedWithoutAFileItDoesNothing() {
        Host.storage()
        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().get()
        // The sleep gives any background work real time, and idleFor then runs whatever it posted
        // to the main looper.
        Thread.sleep(600)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
    }
}

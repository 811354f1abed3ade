/*
 * Tests for the full-disk search screen, QueryFileListActivity, reached from the PDF encryption
 * list's scan button. The files are written straight to disk after the screen opens and are never
 * indexed, so only the screen's own walk of storage can find them. viewConfirm toggles between
 * starting and stopping the walk. When a walk ends, actionSearch shows the count, and the tests
 * wait on that text.
 */
package com.evdador.pdfreader

import android.widget.TextView
import com.evdador.pdfreader.FileListSteps.assertStarted
import com.evdador.pdfreader.FileListSteps.fromTile
import com.evdador.pdfreader.FileListSteps.home
import com.evdador.pdfreader.FileListSteps.pdf
import com.evdador.pdfreader.FileListSteps.row
import com.evdador.pdfreader.Host.waitFor
import com.evdador.pdfreader.ui.PDFEncryptionActivity
import com.evdador.pdfreader.ui.QueryFileListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat

/** The full-disk search (QueryFileListActivity), opened by a file list's `scan`. */
@RunWith(RobolectricTestRunner::class)
class FileListQueryTest {

    /**
     * Opens the encryption tile's list, then builds the search screen from the intent its scan
     * button queued, so the search carries that list's file type and target screen.
     */
    private fun search(): QueryFileListActivity {
        Host.storage()
        val list = fromTile(home(), R.id.ViewPDFEncryption)
        list.binding.scan.performClick()
        return Robolectric.buildActivity(QueryFileListActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * Writes under the same root that Host.storage mounts, without Host.scan, so MediaStore never
     * hears of the file.
     */
    private fun put(path: String, bytes: ByteArray) =
        File("/storage/emulated/0/$path").apply { parentFile!!.mkdirs(); writeBytes(bytes) }

    @Test
    fun keywordSearchFindsFilesOfTheTypeAndHandsOnTheRow() {
        val query = search()
        val b = query.binding
        // Three PDFs and one text file go in: the keyword "report" matches both report PDFs and
        // report.txt, but only the two PDFs are of the searched type.
        val new = put("Download/report-2024.pdf", pdf(2))
        val old = put("Documents/old/report-2023.pdf", pdf(1))
        val other = put("Download/other.pdf", pdf(1))
        put("Download/report.txt", "not a pdf".toByteArray())
        // The old report's date is set to 2023-05-06 12:00 local time, so its row must show the
        // day part, "2023-05-06".
        old.setLastModified(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2023-05-06 12:00")!!.time)

        b.etSearch.setText("report")
        b.viewConfirm.performClick()
        assertEquals("停止搜索", b.viewConfirm.text)
        waitFor { b.actionSearch.text == "一共搜索到2个文件" }
        assertEquals(setOf(new.path, old.path), query.mAdapter!!.data.map { it.path }.toSet())
        // The order of hits is not fixed by the walk, so the old report's row index is looked up
        // before the row is laid out.
        val oldRow = row(b.viewRecyclerView, query.mAdapter!!.data.indexOfFirst { it.path == old.path })
        assertEquals("2023-05-06", oldRow.findViewById<TextView>(R.id.viewTime).text)

        // A second search replaces the earlier hits: "other" matches only other.pdf, so the list
        // holds that one file.
        b.etSearch.setText("other")
        b.viewConfirm.performClick()
        waitFor { b.actionSearch.text == "一共搜索到1个文件" }
        assertEquals(listOf(other.path), query.mAdapter!!.data.map { it.path })
        // The check button hands the hit to the screen of the list that opened the search, here
        // PDFEncryptionActivity.
        row(b.viewRecyclerView, 0).findViewById<android.view.View>(R.id.rlCheck).performClick()
        assertStarted(shadowOf(query).nextStartedActivity, PDFEncryptionActivity::class.java, "INTENT_KER", other.path)
    }

    @Test
    fun anEmptySearchDoesNothingAndStopEndsTheWalk() {
        val query = search()
        val b = query.binding
        put("Download/a.pdf", pdf())
        b.viewConfirm.performClick()
        assertEquals("开始搜索", b.viewConfirm.text)
        assertEquals(0, query.mAdapter!!.data.size)

        b.etSearch.setText("a")
        // The first click starts a walk for "a" and the second stops it at once, so the label is
        // back to its start text.
        b.viewConfirm.performClick()
        b.viewConfirm.performClick()
        assertEquals("开始搜索", b.viewConfirm.text)
        // Anything the stopped walk had posted gets 200 ms and an idle main looper to arrive; the
        // count must still read zero.
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("一共搜索到0个文件", b.actionSearch.text)
        assertEquals(0, query.mAdapter!!.data.size)
    }
}

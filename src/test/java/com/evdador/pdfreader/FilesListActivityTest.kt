/*
 * Starts FilesListActivity directly with the PDF_READ tag and checks its four source tabs. The
 * phone tab's PhoneFragment fills a FilesAdapter in the background, so the test waits on its size.
 * The WeChat and QQ tabs each start a document-tree request at their app's folder. After a listed
 * file is deleted, taps on the rows start nothing. After a recreate, the phone tab still lists
 * PDFs only.
 */
package com.evdador.pdfreader

import android.content.Intent
import android.provider.DocumentsContract
import com.evdador.pdfreader.FileListSteps.pdf
import com.evdador.pdfreader.FileListSteps.row
import com.evdador.pdfreader.Host.waitFor
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.ui.file.FilesListActivity
import com.evdador.pdfreader.ui.file.PhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** ui.file.FilesListActivity: nothing in the app starts it; started directly, its four source tabs run. */
@RunWith(RobolectricTestRunner::class)
class FilesListActivityTest {
    @Test
    fun startedDirectlyItListsThePhoneAndAsksForTheWeChatAndQqFolders() {
        Host.storage()
        Host.putFile("Download/a.pdf", pdf())
        Host.putFile("Documents/b.pdf", pdf(2))
        Host.putFile("Download/c.txt", "c".toByteArray())
        val app = RuntimeEnvironment.getApplication()
        // The PDF_READ tag decides which file type the phone tab keeps, so c.txt is left out of
        // its rows.
        val controller = Robolectric.buildActivity(FilesListActivity::class.java,
            Intent(app, FilesListActivity::class.java).putExtra("INTENT_KER", "PDF_READ")).setup()
        val screen = controller.get()
        val tabs = screen.binding.mTabLayout
        assertEquals(listOf("手机内存", "微信", "QQ", "百度网盘"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // The phone tab is found by type among the activity's fragments, not by tab position.
        val phone = screen.supportFragmentManager.fragments.first { it is PhoneFragment } as PhoneFragment
        val rows = phone.binding.viewRecyclerView
        waitFor { (rows.adapter as FilesAdapter).data.size == 2 }
        // Names are sorted before comparing because the adapter's order is not asserted.
        assertEquals(listOf("a.pdf", "b.pdf"), (rows.adapter as FilesAdapter).data.map { File(it.path).name }.sorted())

        // Tabs 1 and 2 are WeChat and QQ; each select is followed by a wait, since the request can
        // be posted rather than started at once, and then its intent is popped.
        val asked = (1..2).map { tabs.getTabAt(it)!!.select(); waitFor { shadowOf(screen).peekNextStartedActivity() != null }; shadowOf(screen).nextStartedActivity }
        asked.forEach { assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, it.action) }
        // The initial URI names a tree document id such as "primary:<folder>"; dropping the
        // "primary:" volume prefix leaves the folder relative to the storage root.
        assertEquals(setOf("Android/data/com.tencent.mm/MicroMsg/Download", "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"),
            asked.map { DocumentsContract.getTreeDocumentId(it.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, android.net.Uri::class.java)).removePrefix("primary:") }.toSet())

        // The file behind row 1 is deleted while the row stays listed; then both rows are tapped.
        assertTrue(File((rows.adapter as FilesAdapter).data[1].path).delete()) // a file gone since the list was made
        row(rows, 1).performClick()
        row(rows, 0).performClick()
        // Neither tap leaves a started screen in the queue.
        assertNull(shadowOf(screen).nextStartedActivity)

        // turned, the screen is made again with its tabs, and the phone tab still lists PDFs only
        val again = controller.recreate().get()
        // The recreated activity has a new PhoneFragment; only one PDF is left after the delete,
        // so its list settles at one row.
        val phoneAgain = again.supportFragmentManager.fragments.first { it is PhoneFragment } as PhoneFragment
        again.binding.mTabLayout.getTabAt(0)!!.select()
        waitFor { (phoneAgain.binding.viewRecyclerView.adapter as FilesAdapter).data.size == 1 }
        assertTrue((phoneAgain.binding.viewRecyclerView.adapter as FilesAdapter).data.single().path.endsWith(".pdf"))
    }
}

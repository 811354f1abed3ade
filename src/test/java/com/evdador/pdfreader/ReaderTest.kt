/*
 * Covers the document reader and the picture viewer as reached from the home screen, using
 * FileListSteps to build the home screen, open a tile's list and read row names. dialogText and
 * click act on the newest dialog, so each call must come right after the step that opened that
 * dialog. One test expects the reader's engine to fail on first open and to record nothing. The
 * others rename, share and delete through the reader menu or the viewer buttons and wait for the
 * open list to match the files on disk.
 */
package com.evdador.pdfreader

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.evdador.pdfreader.FileListSteps.fromTile
import com.evdador.pdfreader.FileListSteps.home
import com.evdador.pdfreader.FileListSteps.names
import com.evdador.pdfreader.FileListSteps.pdf
import com.evdador.pdfreader.FileListSteps.png
import com.evdador.pdfreader.FileListSteps.row
import com.evdador.pdfreader.FileListSteps.scanned
import com.evdador.pdfreader.FileListSteps.shared
import com.evdador.pdfreader.Host.waitFor
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.ShowImgActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.ui.fragment.WorksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The document reader (TencentShowActivity) and the picture viewer (ShowImgActivity). */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    /**
     * Reads the text of a view in whichever dialog was shown last.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun readerEngineRefusesTheLicenceOnFirstOpen() {
        Host.storage()
        Host.putFile("Download/a.pdf", pdf(2))
        Host.putFile("Download/b.pdf", pdf(1))
        val list = fromTile(home(), R.id.viewPDFRead)
        // Waits for both PDFs to load before clicking row 0, which opens the reader through the
        // list's started intent.
        waitFor { list.mAdapter!!.data.size == 2 }
        row(list.binding.viewRecyclerView, 0).findViewById<View>(R.id.rlCheck).performClick()
        val reader = Robolectric.buildActivity(TencentShowActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // waitFor lets the reader's dialog appear some time after setup rather than at once.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("初始化失败！", dialogText(R.id.viewMsg))
        // The viewX5 container has no children, so the failed start added no view.
        assertEquals(0, reader.binding.viewX5.childCount)
        // INITIALIZE_KER stays false, its default here, so nothing records that the start
        // succeeded.
        assertFalse(SpUtils.get("INITIALIZE_KER", false))
    }

    @Test
    fun readerMenuRenamesSharesAndDeletesAndTheListFollows() {
        Host.storage()
        val alpha = Host.putFile("Download/alpha.pdf", pdf(2))
        val beta = Host.putFile("Download/beta.pdf", pdf(1))
        // Setting alpha's time to beta's plus 60,000 ms makes it the newer file; the list then
        // shows it first, as row 0 and the later ["gamma", "beta"] order confirm.
        alpha.setLastModified(beta.lastModified() + 60_000)
        val list = fromTile(home(), R.id.viewPDFRead)
        waitFor { list.mAdapter!!.data.size == 2 }
        row(list.binding.viewRecyclerView, 0).findViewById<View>(R.id.rlCheck).performClick()
        val reader = Robolectric.buildActivity(TencentShowActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val menu = reader.binding.toolbar.menu

        menu.performIdentifierAction(R.id.action_rename, 0)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.input_text).setText("")
        click(R.id.viewConfirm)
        // An empty name is rejected: the dialog stays open and shows its message as the field's
        // hint.
        assertEquals("重命名不能为空", rename.findViewById<EditText>(R.id.input_text).hint)
        assertTrue(rename.isShowing)
        rename.findViewById<EditText>(R.id.input_text).setText("gamma")
        click(R.id.viewConfirm)
        val gamma = File(alpha.parent, "gamma.pdf")
        assertTrue(gamma.exists() && !alpha.exists())
        // The new path is reported through FileListSteps.scanned before the list is expected to
        // show gamma in alpha's place.
        scanned(gamma.path)
        waitFor { names(list) == listOf("gamma", "beta") }
        assertEquals("重命名成功！", dialogText(R.id.viewMsg))

        menu.performIdentifierAction(R.id.action_share, 0)
        // The share intent carries the renamed file's path, so the share step uses the new name.
        assertEquals("/external/Download/gamma.pdf", shared(reader).path)

        menu.performIdentifierAction(R.id.action_deldet, 0)
        assertEquals("确认删除此文件？", dialogText(R.id.tvMsg))
        click(R.id.viewConfirm)
        assertFalse(gamma.exists())
        // Deleting from the reader removes the file and finishes the reader; the list then drops
        // the row.
        assertTrue(reader.isFinishing)
        waitFor { names(list) == listOf("beta") }
    }

    @Test
    fun pictureViewerPagesRenamesSharesAndDeletes() {
        Host.storage()
        Host.putFile("PDF_READER/one.png", png())
        val two = Host.putFile("PDF_READER/two.png", png())
        Host.putFile("PDF_READER/doc.pdf", pdf())
        val home = home()
        // Tab 1 of the bottom bar shows WorksFragment; the three files are awaited before tab 6
        // narrows the list to the two PNGs.
        home.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(1)
        val works = home.supportFragmentManager.fragments.first { it is WorksFragment } as WorksFragment
        val rows = works.binding.viewRecyclerView
        waitFor { (rows.adapter as FilesAdapter).data.size == 3 }
        works.binding.mTabLayout.getTabAt(6)!!.select()
        assertEquals(listOf("one.png", "two.png"), (rows.adapter as FilesAdapter).data.map { File(it.path).name }.sorted())
        // Row order is not fixed, so first is one.png's index, and page labels are computed from
        // it.
        val first = (rows.adapter as FilesAdapter).data.indexOfFirst { it.path != two.path }
        var told = "" // what reaches the caller of an earlier single-picture viewer
        // This earlier viewer's intent is taken and thrown away at the next line, and its callback
        // only records into told; the empty told at the end shows that changes made in the later
        // viewer are not reported to it.
        ShowImgActivity.startActivity(home, two.path, object : onFileShowCallback {
            override fun onFileDeleted(deletePath: String) { told = deletePath }
            override fun onFileRename(oldPath: String, newPath: String) { told = newPath }
        })
        shadowOf(home).nextStartedActivity
        row(rows, first).performClick()
        // turned once it shows, the viewer is made again with its pages
        val viewer = Robolectric.buildActivity(ShowImgActivity::class.java, shadowOf(home).nextStartedActivity).setup().recreate().get()
        val b = viewer.binding
        // For example, with first = 1 the viewer opens on "2/2", and moving to page 1 - first = 0
        // shows "1/2", which is 2 - first.
        assertEquals("${first + 1}/2", b.tvShowView.text)
        b.viewPager.setCurrentItem(1 - first, false)
        waitFor { b.tvShowView.text == "${2 - first}/2" }
        assertEquals("two.png", b.toolbar.title)

        b.imgViewReName.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_text).setText("three")
        click(R.id.viewConfirm)
        val three = File(two.parent, "three.png")
        assertTrue(three.exists() && !two.exists())
        // The title drops the extension after the rename, while the earlier title was "two.png".
        assertEquals("three", b.toolbar.title)
        b.viewPager.setCurrentItem(first, false) // away and back
        waitFor { b.tvShowView.text == "${first + 1}/2" }
        b.viewPager.setCurrentItem(1 - first, false)
        // Returning to the renamed page must still update the counter, which shows paging keeps
        // working after the rename.
        waitFor { b.tvShowView.text == "${2 - first}/2" }

        b.viewShare.performClick()
        // Sharing uses the renamed file's path under PDF_READER.
        assertEquals("/external/PDF_READER/three.png", shared(viewer).path)

        b.viewDelete.performClick()
        click(R.id.viewConfirm)
        assertFalse(three.exists())
        assertTrue(viewer.isFinishing)
        // After the delete finishes the viewer, the works list must settle on one.png alone.
        waitFor { (rows.adapter as FilesAdapter).data.map { File(it.path).name } == listOf("one.png") }
        assertEquals("", told)
    }
}

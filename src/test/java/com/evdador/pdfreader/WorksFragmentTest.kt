/*
 * Checks the 文档 tab, where WorksFragment lists the files of PDF_READER split into type tabs,
 * behind a permission panel while all-files access is missing. worksTab() builds HomeActivity,
 * selects the tab and keeps the fragment. shown reads the adapter's rows as sorted file names, and
 * tab() switches the type tab. Each check polls with waitFor, because the list does not fill at
 * once.
 */
package com.evdador.pdfreader

import android.app.Activity
import android.provider.Settings
import android.view.View
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.evdador.pdfreader.FileListSteps.assertStarted
import com.evdador.pdfreader.FileListSteps.pdf
import com.evdador.pdfreader.FileListSteps.png
import com.evdador.pdfreader.FileListSteps.row
import com.evdador.pdfreader.Host.waitFor
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.ui.fragment.WorksFragment
import com.evdador.pdfreader.ui.person.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The 文档 tab (WorksFragment): the app's output folder /storage/emulated/0/PDF_READER. */
@RunWith(RobolectricTestRunner::class)
class WorksFragmentTest {
    private lateinit var home: ActivityController<HomeActivity>
    private lateinit var works: WorksFragment
    /**
     * Sorting makes the comparison independent of the order in which the adapter holds its rows.
     */
    private val shown get() = (works.binding.viewRecyclerView.adapter as FilesAdapter).data.map { File(it.path).name }.sorted()

    private fun worksTab() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(1)
        // first throws if the home activity holds no WorksFragment after the selection.
        works = home.get().supportFragmentManager.fragments.first { it is WorksFragment } as WorksFragment
    }

    /**
     * Index 0 lists every file; the checks below show that 1 to 7 are pdf, docx, xlsx, pptx, txt,
     * png and html. The !! fails on an index with no tab.
     */
    private fun tab(i: Int) = works.binding.mTabLayout.getTabAt(i)!!.select()

    @Test
    fun permissionPanelThenTheOutputFolderByTypeAndRowsOpen() {
        Host.storage()
        AllFilesAccessStandIn.off()
        listOf("a.pdf", "b.pdf", "c.docx", "d.xlsx", "e.pptx", "f.txt", "g.png", "h.html").forEach {
            // Only the pdf and png files get real content; the others hold just their own names as
            // bytes.
            Host.putFile("PDF_READER/$it", if (it.endsWith("pdf")) pdf() else if (it.endsWith("png")) png() else it.toByteArray())
        }
        // This file lies outside PDF_READER, so it must not be counted among the eight.
        Host.putFile("Download/elsewhere.pdf", pdf())
        worksTab()
        assertEquals(View.VISIBLE, works.binding.viewPermission.visibility)
        assertEquals(View.GONE, works.binding.viewList.visibility)
        works.binding.viewSubmit.performClick()
        val page = shadowOf(home.get()).nextStartedActivity // the system's all-files access page
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.action)
        // Stopping home and later restarting it plays out the user leaving for the settings page
        // and coming back.
        home.pause().stop()
        AllFilesAccessStandIn.grant()
        // The result code is CANCELED, yet with access now granted the list must still fill with
        // all eight files.
        shadowOf(home.get()).receiveResult(page, Activity.RESULT_CANCELED, null) // the user comes back
        waitFor { shown.size == 8 }
        home.restart().resume()
        assertEquals(View.GONE, works.binding.viewPermission.visibility)
        val byTab = (1..7).map { tab(it); shown }
        assertEquals(listOf(listOf("a.pdf", "b.pdf"), listOf("c.docx"), listOf("d.xlsx"), listOf("e.pptx"), listOf("f.txt"), listOf("g.png"), listOf("h.html")), byTab)

        // The last tab selected is html, so row 0 is h.html, which opens AgreementActivity with
        // its path.
        row(works.binding.viewRecyclerView, 0).performClick()
        assertStarted(shadowOf(home.get()).nextStartedActivity, AgreementActivity::class.java, "INTENT_KER", "/storage/emulated/0/PDF_READER/h.html")
        tab(1)
        row(works.binding.viewRecyclerView, 0).performClick()
        assertEquals(TencentShowActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectDeleteWithConfirmationAndRefresh() {
        Host.storage()
        listOf("a.pdf", "b.pdf").forEach { Host.putFile("PDF_READER/$it", pdf()) }
        listOf("c.png", "d.png").forEach { Host.putFile("PDF_READER/$it", png()) }
        worksTab()
        waitFor { shown.size == 4 }
        val b = works.binding
        // Tab 6 holds only c.png and d.png.
        tab(6)
        b.tvSelect.performClick()
        assertEquals("取消", b.tvSelect.text)
        // With select mode on but nothing selected, delete only shows a toast.
        b.tvDelete.performClick()
        assertEquals("请选择需要删除的文件", ShadowToast.getTextOfLatestToast())
        // The row is found by its path, because the adapter's order need not match the sorted
        // names.
        val c = (b.viewRecyclerView.adapter as FilesAdapter).data.indexOfFirst { it.path.endsWith("c.png") }
        row(b.viewRecyclerView, c).performClick()
        b.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        waitFor { shown == listOf("d.png") }
        assertFalse(File("/storage/emulated/0/PDF_READER/c.png").exists())

        // Tab 0 still lists a.pdf, b.pdf and d.png, and select all must mark each of them.
        tab(0)
        b.tvSelect.performClick()
        b.tvSelectAll.performClick()
        assertTrue((b.viewRecyclerView.adapter as FilesAdapter).data.all { it.select == true })
        b.tvDelete.performClick()
        assertEquals("删除后无法恢复，确认删除？", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvMsg).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        waitFor { shown.isEmpty() }
        assertEquals(emptyList<String>(), File("/storage/emulated/0/PDF_READER").list()!!.toList())

        // A file added without the app's knowledge shows up only after REFRESH_FILES_LIST is
        // posted on the bus.
        Host.putFile("PDF_READER/new.pdf", pdf())
        LiveDataBus.get().with("REFRESH_FILES_LIST").postValue("REFRESH_FILES_LIST")
        waitFor { shown == listOf("new.pdf") }
    }
}

/*
 * Robolectric tests that tap the home screen's file tiles and follow each into FileListActivity,
 * plus the FileListSteps helpers that the other screen tests share. Each test first calls
 * Host.storage and puts its files on disk through Host.putFile, so they are already indexed before
 * any screen opens. It then builds HomeActivity, pops the intent a tile queued and builds the list
 * from it. It waits with waitFor until the background load fills the adapter. Started screens are
 * checked through assertStarted, which accepts either a MediaInfo extra or a plain value.
 */
package com.evdador.pdfreader

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.evdador.pdfreader.FileListSteps.assertStarted
import com.evdador.pdfreader.FileListSteps.fromTile
import com.evdador.pdfreader.FileListSteps.home
import com.evdador.pdfreader.FileListSteps.names
import com.evdador.pdfreader.FileListSteps.pdf
import com.evdador.pdfreader.FileListSteps.row
import com.evdador.pdfreader.Host.waitFor
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.ui.ConvertToPdfActivity
import com.evdador.pdfreader.ui.FileListActivity
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.HtmlConvertActivity
import com.evdador.pdfreader.ui.PDFBreakActivity
import com.evdador.pdfreader.ui.PDFDecryptionActivity
import com.evdador.pdfreader.ui.PDFEncryptionActivity
import com.evdador.pdfreader.ui.PDFTransformActivity
import com.evdador.pdfreader.ui.PictureConvertActivity
import com.evdador.pdfreader.ui.QueryFileListActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import com.evdador.pdfreader.ui.person.AgreementActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Test data and steps that the file-list, reader, works and third-party tests share. */
object FileListSteps {
    /**
     * Saves a PDF with the given number of blank pages to bytes; use closes the PDDocument after
     * the save, and the default gives a one-page file.
     */
    fun pdf(pages: Int = 1): ByteArray = PDDocument().use { doc ->
        repeat(pages) { doc.addPage(PDPage()) }
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    /**
     * Encodes an 8×8 RGB image as PNG bytes, for tests that need a real picture file.
     */
    fun png(): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** Lets the app's background work run and the main looper's clock follow, until [done] or 10 s. */
    /** The row view at [i], after laying the list out on a phone-sized screen. */
    fun row(list: RecyclerView, i: Int): View {
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // two steps findViewHolderForAdapterPosition returns null and the !! throws; only rows
        // that fit in the 1920 px height are bound, so [i] must be one of the first visible rows.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * setup() takes HomeActivity through create, start and resume, so its tiles are clickable at
     * once.
     */
    fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** Taps a file tile of the 首页 tab and opens the file list it starts. */
    fun fromTile(home: HomeActivity, tile: Int): FileListActivity {
        // The click only queues an intent on the home shadow; nextStartedActivity pops it, so each
        // call consumes exactly the one intent this tile queued.
        home.findViewById<View>(tile).performClick()
        return Robolectric.buildActivity(FileListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Shows display names as the adapter holds them; the tests expect "beta" for beta.pdf, so the
     * names carry no extension.
     */
    fun names(list: FileListActivity) = list.mAdapter!!.data.map { it.displayName }

    /**
     * Compares the started component by class name, then reads the extra under [key]; a MediaInfo
     * extra is reduced to its path, and any other value, or a MediaInfo with a null path, is
     * compared as it stands, so a path string and a MediaInfo both match the same [value].
     */
    fun assertStarted(next: Intent, screen: Class<*>, key: String, value: Any?) {
        assertEquals(screen.name, next.component!!.className)
        val extra = next.extras!!.get(key)
        assertEquals(value, (extra as? MediaInfo)?.path ?: extra)
    }

    /** Waits, without letting the screens react yet, until the media scanner has indexed [path]. */
    fun scanned(path: String) {
        // Polls the MediaStore files table for a row whose _data equals [path] every 20 ms for up
        // to 10 s; unlike Host.waitFor it never idles the main looper, so posted UI work stays
        // queued until the caller runs it.
        val end = System.currentTimeMillis() + 10_000
        while (RuntimeEnvironment.getApplication().contentResolver
                .query(MediaStore.Files.getContentUri("external"), null, "_data = ?", arrayOf(path), null)!!.use { it.count } == 0) {
            check(System.currentTimeMillis() < end) { "not scanned" }
            Thread.sleep(20)
        }
    }

    /** The file the share sheet hands on, after checking that it goes through the app's FileProvider. */
    fun shared(from: android.app.Activity): Uri {
        // Pops the next started intent, which must be the chooser; the real ACTION_SEND is wrapped
        // inside it as EXTRA_INTENT, and the file travels as EXTRA_STREAM.
        val chooser = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Only the scheme and authority are compared, so any path that the FileProvider serves
        // passes.
        assertEquals("content://com.evdador.pdfreader.fileprovider", "${uri.scheme}://${uri.authority}")
        return uri
    }
}

@RunWith(RobolectricTestRunner::class)
class FileListActivityTest {

    /**
     * Three PDFs or text files go in, and only the two PDFs reach the PDF reading list; alpha is
     * set back 86,400,000 ms (one day) so that the default newest-first order is beta then alpha.
     */
    @Test
    fun pdfReadTileListsStoreFilesFiltersSortsScansAndOpens() {
        Host.storage()
        val beta = Host.putFile("Download/beta.pdf", pdf(3))
        val alpha = Host.putFile("Documents/alpha.pdf", pdf(1))
        Host.putFile("Download/notes.txt", "notes".toByteArray())
        alpha.setLastModified(beta.lastModified() - 86_400_000)
        val list = fromTile(home(), R.id.viewPDFRead)
        val b = list.binding
        // Files are loaded off the main thread, so the adapter is empty until waitFor has let that
        // work finish.
        waitFor { list.mAdapter!!.data.size == 2 }
        assertEquals(listOf("beta", "alpha"), names(list))

        b.ivTitleSearch.performClick()
        assertEquals(View.VISIBLE, b.titleSearchView.visibility)
        // Filtering runs as the text changes, with no submit: "alp" keeps only alpha, and closing
        // the search bar brings back both rows in their earlier order.
        b.inputFileView.setText("alp")
        assertEquals(listOf("alpha"), names(list))
        b.searchCloseView.performClick()
        assertEquals(View.GONE, b.titleSearchView.visibility)
        assertEquals(listOf("beta", "alpha"), names(list))

        b.ivTitleSort.performClick()
        // The sort choice is a view inside the latest dialog; sorting by name turns beta, alpha
        // into alpha, beta.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sort_name_view).performClick()
        assertEquals(listOf("alpha", "beta"), names(list))

        // After the name sort, row 0 is alpha, so tapping it must open TencentShowActivity with
        // alpha's path.
        row(b.viewRecyclerView, 0).performClick()
        assertStarted(shadowOf(list).nextStartedActivity, TencentShowActivity::class.java, "INTENT_KER", alpha.path)
        // The scan button hands on the list's own tag, PDF_READ, so the disk search knows which
        // type to look for.
        b.scan.performClick()
        assertStarted(shadowOf(list).nextStartedActivity, QueryFileListActivity::class.java, "INTENT_KER", "PDF_READ")
    }

    /**
     * One file of each type is put in, so each tool tile's list holds exactly the file of its type
     * and row 0 is that file.
     */
    @Test
    fun eachToolTileHandsTheCheckedRowToItsScreen() {
        Host.storage()
        val pdf = Host.putFile("Download/a.pdf", pdf())
        val word = Host.putFile("Download/b.docx", "word".toByteArray())
        val wps = Host.putFile("Download/c.wps", "wps".toByteArray())
        val txt = Host.putFile("Download/d.txt", "text".toByteArray())
        val home = home()
        // All the checks share one HomeActivity; each fromTile pops only the intent its own tile
        // queued, so they do not interfere. Tapping rlCheck, not the row, hands the file on. When
        // [tag] is given it must also arrive as the INTENT_KER string, next to the file under
        // [key].
        fun check(tile: Int, file: File, screen: Class<*>, key: String, tag: String? = null) {
            val list = fromTile(home, tile)
            waitFor { list.mAdapter!!.data.isNotEmpty() }
            row(list.binding.viewRecyclerView, 0).findViewById<View>(R.id.rlCheck).performClick()
            val next = shadowOf(list).nextStartedActivity
            assertStarted(next, screen, key, file.path)
            if (tag != null) assertEquals(tag, next.getStringExtra("INTENT_KER"))
        }
        check(R.id.viewWordToPDF, word, ConvertToPdfActivity::class.java, "INTENT_BEAN", "FILE_TYPE_WORD_TO_PDF")
        check(R.id.viewWpsTpPdf, wps, ConvertToPdfActivity::class.java, "INTENT_BEAN", "FILE_TYPE_WPS_TO_PDF")
        check(R.id.ViewPDFToWord, pdf, PDFTransformActivity::class.java, "INTENT_BEAN", "FILE_TYPE_PDF_TO_WORD")
        check(R.id.ViewWpsToHtml, wps, HtmlConvertActivity::class.java, "INTENT_BEAN", "FILE_TYPE_WPS_TO_HTML")
        check(R.id.ViewTxtToPicture, txt, PictureConvertActivity::class.java, "INTENT_PATH")
        check(R.id.ViewPDFBreak, pdf, PDFBreakActivity::class.java, "INTENT_KER")
        check(R.id.ViewPDFEncryption, pdf, PDFEncryptionActivity::class.java, "INTENT_KER")
        check(R.id.ViewPDFDecryption, pdf, PDFDecryptionActivity::class.java, "INTENT_KER")
    }

    /**
     * An HTML row opens the page in AgreementActivity. A WPS row first shows a toast while no WPS
     * app is installed, and once the package exists the same tap opens that app.
     */
    @Test
    fun rowsOpenInTheirViewerAndWpsNeedsItsApp() {
        Host.storage()
        val page = Host.putFile("Download/page.html", "<p>hi</p>".toByteArray())
        val wps = Host.putFile("Download/memo.wps", "wps".toByteArray())
        val home = home()
        val html = fromTile(home, R.id.ViewHtmlToPdf)
        waitFor { html.mAdapter!!.data.isNotEmpty() }
        row(html.binding.viewRecyclerView, 0).performClick()
        assertStarted(shadowOf(html).nextStartedActivity, AgreementActivity::class.java, "INTENT_KER", page.path)

        val list = fromTile(home, R.id.viewWpsTpPdf)
        waitFor { list.mAdapter!!.data.isNotEmpty() }
        row(list.binding.viewRecyclerView, 0).performClick()
        assertEquals("请您先安装WPS软件", ShadowToast.getTextOfLatestToast())
        // The phone gets the WPS app.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "cn.wps.moffice_eng" })
        row(list.binding.viewRecyclerView, 0).performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals("cn.wps.moffice_eng", open.component!!.packageName)
        assertEquals("content://com.evdador.pdfreader.fileprovider/external/Download/${wps.name}", open.data.toString())
    }
}


/*
 * Drives the app's local PDF tools as a user would, under Robolectric. Each test makes its input
 * in shared storage through Host: PDFs with PDFBox, pictures with ImageIO. It starts Home, taps a
 * 首页 tile, and follows the started intents screen by screen through start, picking files in lists
 * with tapRow. The app works on real threads, so every wait goes through waitUntil, whose timeout
 * message names the open dialog's text. The outputs are then read back with PDFBox or ImageIO and
 * checked: page texts, encryption, stream filters, page sizes and pixels. The renderer shadows
 * give thumbnails and page pictures real pixels.
 */
package com.evdador.pdfreader

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.pdfreader.ui.FileListActivity
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.MultiFileListActivity
import com.evdador.pdfreader.ui.PDFBreakActivity
import com.evdador.pdfreader.ui.PDFDecryptionActivity
import com.evdador.pdfreader.ui.PDFDetailsActivity
import com.evdador.pdfreader.ui.PDFEncryptionActivity
import com.evdador.pdfreader.ui.PDFTransformActivity
import com.evdador.pdfreader.ui.PictureConvertActivity
import com.evdador.pdfreader.ui.ShowImgActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import com.evdador.pdfreader.ui.fragment.ToolsFragment
import com.evdador.pdfreader.ui.person.TextCopyActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.view.appView.showVipDialog
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Runs the main looper until [done] holds, for up to a minute: the app's PDF work runs on real threads. */
private fun waitUntil(done: () -> Boolean) =
    Host.waitFor(60, { "timed out; the last dialog says " + (dialogText(R.id.viewMsg) ?: dialogText(R.id.tvMsg)) }, done)

/** A user's PDF in Download, made with PDFBox: one A4 page per text, streams left uncompressed. */
private fun pdf(name: String, vararg pages: String, password: String? = null): File {
    // The document is saved to memory and then written under Download through Host.putFile. The
    // tests match list rows by the returned File's path.
    val out = ByteArrayOutputStream()
    PDDocument().use { doc ->
        for (text in pages) {
            val page = PDPage(PDRectangle.A4).also(doc::addPage)
            // Uncompressed streams give compressWritesACompressedCopy something to shrink, and let
            // it tell the FlateDecode filter that the tool adds.
            PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, false).use {
                // An empty text still adds its page but leaves the stream empty, so blank.pdf has
                // two pages with no text to extract.
                if (text.isEmpty()) return@use
                it.beginText(); it.setFont(PDType1Font.HELVETICA, 20f); it.newLineAtOffset(60f, 700f); it.showText(text); it.endText()
            }
        }
        // Owner and user passwords are the same. protect must come before save, or the saved bytes
        // are not encrypted.
        password?.let { doc.protect(StandardProtectionPolicy(it, it, AccessPermission())) }
        doc.save(out)
    }
    return Host.putFile("Download/$name", out.toByteArray())
}

/** Each page's text, read back with PDFBox. */
private fun texts(file: File, password: String = ""): List<String> = PDDocument.load(file, password).use { doc ->
    (1..doc.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(doc).trim() }
}

/** The 首页 tab of a freshly started Home: taps a tile and gives the screen it starts. */
private fun tile(id: Int): Intent {
    // Each call builds a new Home, so every tile tap starts from a fresh screen.
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.supportFragmentManager.fragments.first { it is ToolsFragment }.requireView().findViewById<View>(id).performClick()
    // nextStartedActivity consumes the intent; returning it lets callers hand it to start or pick.
    return shadowOf(home).nextStartedActivity
}

private inline fun <reified A : Activity> start(intent: Intent): A {
    // Checking the component first makes a wrong navigation fail with both class names, not later
    // with a cast.
    assertEquals(A::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}

/** Waits for the file's row in the list and taps the row's view [id]. */
private fun tapRow(adapter: BaseQuickAdapter<MediaInfo, *>, file: File, id: Int) {
    var view: View? = null
    // The wait repeats until a view is found for the file's row, which also covers a list that is
    // still loading its files.
    waitUntil { view = adapter.getViewByPosition(adapter.data.indexOfFirst { it.path == file.path }, id); view != null }
    view!!.performClick()
}

/** FileListActivity for a tile's tag: taps the file's action button. */
private fun pick(list: Intent, file: File): FileListActivity =
    start<FileListActivity>(list).also { tapRow(it.mAdapter!!, file, R.id.rlCheck) }

/** A text of the dialog on screen. */
private fun dialogText(id: Int): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

/**
 * Unlike dialogText, this takes the latest dialog even when it is no longer showing.
 */
private fun tapDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

/** The viewer started by [activity] for a new file: that file. */
private fun opened(activity: Activity): File {
    // This consumes the started intent. Its INTENT_KER extra must name an existing file.
    val next = shadowOf(activity).nextStartedActivity
    assertEquals(TencentShowActivity::class.java.name, next.component!!.className)
    return File(next.getStringExtra("INTENT_KER")!!).also { assertTrue(it.path, it.isFile) }
}

/** The local PDF tools, each tried from the 首页 tab as a user would, on PDFs the test makes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.Page::class], qualifiers = "w411dp-h891dp") // a phone's screen
class PdfToolsTest {
    /**
     * Shared storage from Host. Refusal tests check that its PDF_READER folder stays empty.
     */
    private lateinit var root: File

    @Before
    fun storage() {
        root = Host.storage()
    }

    @Test
    fun extractTextShowsItAndCopiesIt() {
        val file = pdf("a.pdf", "alpha page", "beta page")
        val list = pick(tile(R.id.viewExtractText), file)
        // The text screen starts only after extraction ends, so the test peeks first without
        // consuming the intent.
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val copy = start<TextCopyActivity>(shadowOf(list).nextStartedActivity)
        val shown = copy.findViewById<EditText>(R.id.viewFeed).text.toString()
        // The first page's text must come before the second's. This also fails if either is
        // missing: a missing "alpha" gives -1, and a missing "beta" makes the range 0 until -1
        // empty.
        assertTrue(shown, shown.indexOf("alpha page") in 0 until shown.indexOf("beta page"))
        copy.findViewById<View>(R.id.viewSubmit).performClick()
        assertEquals(shown, copy.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun extractTextRefusesAnEncryptedFileAndSaysWhenThereIsNoText() {
        val locked = pdf("locked.pdf", "secret", password = "pw")
        val blank = pdf("blank.pdf", "", "")
        // The same list serves both files: after the locked file's refusal is dismissed, the blank
        // file is tapped in it.
        val list = pick(tile(R.id.viewExtractText), locked)
        waitUntil { dialogText(R.id.viewMsg) == "该文档已被加密，无法处理" }
        tapDialog(R.id.viewConfirm)
        tapRow(list.mAdapter!!, blank, R.id.rlCheck)
        waitUntil { dialogText(R.id.viewMsg) == "未获取到文字！" }
        // Neither file may have led to the text screen.
        assertEquals(null, shadowOf(list).nextStartedActivity)
    }

    @Test
    fun splitKeepsOrDeletesTheSelectedPages() {
        val file = pdf("book.pdf", "one", "two", "three", "four")
        val list = pick(tile(R.id.ViewPDFBreak), file)
        val intent = shadowOf(list).nextStartedActivity
        // last, the source gone before saving: the screen stays, its dialog gone
        for ((button, expected) in listOf(R.id.viewSave to listOf("one", "three"), R.id.viewDelete to listOf("two", "four"), R.id.viewSave to null)) {
            val split = start<PDFBreakActivity>(intent)
            val grid = split.findViewById<RecyclerView>(R.id.viewRecyclerView)
            // the thumbnails are drawn and the "PDF解析中..." dialog is gone
            waitUntil { split.mAdapter!!.data.size == 4 && grid.findViewHolderForAdapterPosition(2) != null && dialogText(R.id.viewMsg) == null }
            // Each thumbnail must be at least 100x150, or getPixels throws. In that corner it must
            // hold 1 to 1000 non-zero pixels: a transparent page with a little text, not a blank
            // or filled picture.
            assertTrue(split.mAdapter!!.data.all { t -> IntArray(100 * 150).also { t.bitmap.getPixels(it, 0, 100, 0, 0, 100, 150) }.count { it != 0 } in 1..1000 })
            for (i in listOf(0, 2)) grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // Deleting the source just before the button makes the output fail.
            if (expected == null) assertTrue(file.delete())
            split.findViewById<View>(button).performClick()
            if (expected == null) {
                // With no output, the dialog closes and the screen stays open; nothing is started
                // to check.
                waitUntil { dialogText(R.id.viewMsg) == null }
                assertFalse(split.isFinishing)
                continue
            }
            waitUntil { split.isFinishing }
            assertEquals(expected, texts(opened(split)))
        }
    }

    @Test
    fun mergeNeedsTwoFilesAndJoinsThemInListOrder() {
        val files = listOf(pdf("m1.pdf", "first a", "first b"), pdf("m2.pdf", "second"), pdf("m3.pdf", "third"))
        val merge = start<MultiFileListActivity>(tile(R.id.ViewPDFMerge))
        val adapter = merge.findViewById<RecyclerView>(R.id.viewRecyclerView).adapter as BaseQuickAdapter<MediaInfo, *>
        // One file alone brings up the two-file message.
        tapRow(adapter, files[2], R.id.rlCheck)
        merge.findViewById<View>(R.id.viewSubmit).performClick()
        assertEquals("请选择两个以上的PDF文件合并！", dialogText(R.id.viewMsg))
        tapDialog(R.id.viewConfirm)
        tapRow(adapter, files[0], R.id.rlCheck)
        // The expected order is the list's order of selected rows, not the tapping order (m3, then
        // m1).
        val order = adapter.data.filter { it.select == true }.map { File(it.path) }
        merge.findViewById<View>(R.id.viewSubmit).performClick()
        waitUntil { merge.isFinishing }
        // The merged pages must be the files' pages end to end: for m1 then m3, "first a", "first
        // b", "third".
        assertEquals(order.flatMap { texts(it) }, texts(opened(merge)))
    }

    @Test
    fun compressWritesACompressedCopy() {
        // Three pages of about 160 characters each, mostly repeated text, so the compressed copy
        // can come out smaller.
        val file = pdf("big.pdf", *Array(3) { "page $it " + "text ".repeat(30) })
        val list = pick(tile(R.id.ViewPDFZip), file)
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val out = opened(list)
        assertEquals(texts(file), texts(out))
        assertTrue("${out.length()} < ${file.length()}", out.length() < file.length())
        // The output's first content stream must carry the single filter FlateDecode.
        PDDocument.load(out).use { assertEquals(COSName.FLATE_DECODE, it.getPage(0).contentStreams.next().cosObject.filters) }
    }

    @Test
    fun encryptWritesACopyThatOpensOnlyWithThePassword() {
        val file = pdf("plain.pdf", "open one", "open two")
        // The list starts the encryption screen for the tapped file.
        val screen = start<PDFEncryptionActivity>(shadowOf(pick(tile(R.id.ViewPDFEncryption), file)).nextStartedActivity)
        screen.findViewById<EditText>(R.id.viewPassWord).setText("s3cret")
        screen.findViewById<View>(R.id.viewSubmit).performClick()
        waitUntil { dialogText(R.id.tvMsg) == "文件加密成功！" }
        tapDialog(R.id.viewConfirm)
        val out = opened(screen)
        // Every media row recorded for the output path must carry the output file's own name.
        screen.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_display_name"), "_data = ?", arrayOf(out.path), null)!!.use {
            while (it.moveToNext()) assertEquals(out.name, it.getString(0)) // the name the phone's file apps show
        }
        // The empty password is tried as well, since PDFBox opens with it when no password is
        // given.
        for (wrong in listOf("", "user")) assertThrows(InvalidPasswordException::class.java) { PDDocument.load(out, wrong).close() }
        assertEquals(texts(file), texts(out, "s3cret"))
    }

    @Test
    fun decryptNeedsTheRightPassword() {
        val file = pdf("locked.pdf", "hidden one", "hidden two", password = "pw")
        val screen = start<PDFDecryptionActivity>(shadowOf(pick(tile(R.id.ViewPDFDecryption), file)).nextStartedActivity)
        fun submit(password: String) {
            screen.findViewById<EditText>(R.id.viewPassWord).setText(password)
            screen.findViewById<View>(R.id.viewSubmit).performClick()
        }
        submit("wrong")
        // A failure shows its message in viewMsg, a success in tvMsg; they are different dialogs.
        waitUntil { dialogText(R.id.viewMsg) == "解密失败，密码错误" }
        tapDialog(R.id.viewConfirm)
        submit("pw")
        waitUntil { dialogText(R.id.tvMsg) == "文件解密成功！" }
        tapDialog(R.id.viewConfirm)
        val out = opened(screen)
        // The output must open with no password and no longer be encrypted.
        PDDocument.load(out).use { assertFalse(it.isEncrypted) }
        assertEquals(listOf("hidden one", "hidden two"), texts(out))
    }

    @Test
    fun pastTheFreeUsesTheVipDialogShowsInstead() {
        val file = pdf("locked.pdf", "hidden", password = "pw")
        // With the free uses spent, submit shows showVipDialog at once, so no wait follows.
        AppTool.putTimes("PDF_DECRYPTION", 2) // two decryptions done: KeyFreeCount's default
        val screen = start<PDFDecryptionActivity>(shadowOf(pick(tile(R.id.ViewPDFDecryption), file)).nextStartedActivity)
        screen.findViewById<EditText>(R.id.viewPassWord).setText("pw")
        screen.findViewById<View>(R.id.viewSubmit).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is showVipDialog)
        // Nothing may have been written to the output folder.
        assertEquals(0, File(root, "PDF_READER").list().orEmpty().size)
    }

    @Test
    fun lockedOrPlainFilesAreRefusedWhereTheToolCannotUseThem() {
        val locked = pdf("locked.pdf", "hidden", password = "pw")
        val plain = pdf("plain.pdf", "open")
        // A password means the list leads to a password screen. That screen is built from the
        // intent's class name, since both screens take the same ids.
        fun refused(tileId: Int, file: File, message: String, password: String? = null) {
            val list = pick(tile(tileId), file)
            password?.let { // the encryption and decryption screens share one layout
                val next = shadowOf(list).nextStartedActivity
                val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                screen.findViewById<EditText>(R.id.viewPassWord).setText(it)
                screen.findViewById<View>(R.id.viewSubmit).performClick()
            }
            waitUntil { dialogText(R.id.viewMsg) == message }
            tapDialog(R.id.viewConfirm)
        }
        refused(R.id.ViewPDFZip, locked, "该文档已被加密，无法处理")
        // An encrypted file cannot be encrypted again.
        refused(R.id.ViewPDFEncryption, locked, "设置失败！该文档已经加密", "new")
        // A plain file cannot be decrypted.
        refused(R.id.ViewPDFDecryption, plain, "该文档没有设置密码，无法加密", "pw")
        val merge = start<MultiFileListActivity>(tile(R.id.ViewPDFMerge))
        val adapter = merge.findViewById<RecyclerView>(R.id.viewRecyclerView).adapter as BaseQuickAdapter<MediaInfo, *>
        // Merging a locked and a plain file is refused for the locked one, with no output.
        for (file in listOf(locked, plain)) tapRow(adapter, file, R.id.rlCheck)
        merge.findViewById<View>(R.id.viewSubmit).performClick()
        waitUntil { dialogText(R.id.viewMsg) == "该文档已被加密，无法处理" }
        assertEquals(0, File(root, "PDF_READER").list().orEmpty().size)
    }

    @Test
    fun detailsShowsThePathAndRenamesSharesAndDeletes() {
        val file = pdf("info.pdf", "x")
        val list = pick(tile(R.id.ViewPDFDetails), file)
        // Tapping the row opens a dialog titled with the name without its extension.
        assertEquals("info", dialogText(R.id.tv_title))
        tapDialog(R.id.tv_details)
        val details = start<PDFDetailsActivity>(shadowOf(list).nextStartedActivity)
        assertEquals("文件位置:\n${file.path}", details.findViewById<TextView>(R.id.tv_path).text.toString())

        tapRow(list.mAdapter!!, file, R.id.rlCheck)
        tapDialog(R.id.tv_share)
        // Sharing starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND.
        val share = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared Uri must read back the whole file through the content resolver.
        assertEquals(file.readBytes().size, list.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes().size })

        tapRow(list.mAdapter!!, file, R.id.rlCheck)
        tapDialog(R.id.tv_rename)
        // Confirming with the unchanged name renames nothing.
        tapDialog(R.id.viewConfirm) // its own name: refused, the file kept
        assertTrue(file.isFile)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_text).setText("renamed")
        tapDialog(R.id.viewConfirm)
        val renamed = File(file.parentFile, "renamed.pdf")
        assertTrue(renamed.isFile && !file.exists())

        tapRow(list.mAdapter!!, renamed, R.id.rlCheck)
        tapDialog(R.id.tv_delete)
        tapDialog(R.id.viewConfirm)
        assertFalse(renamed.exists())
        // After the delete, the list drops the row.
        waitUntil { list.mAdapter!!.data.isEmpty() }
    }

    @Test
    fun pdfToPicturesWritesOnePicturePerPage() {
        val file = pdf("pics.pdf", "page A", "page B", "page C")
        val screen = start<PDFTransformActivity>(shadowOf(pick(tile(R.id.ViewPDFToJpg), file)).nextStartedActivity)
        screen.findViewById<View>(R.id.picture_output_view).performClick()
        // format2_view is picked to make PNG pictures.
        tapDialog(R.id.format2_view) // png
        screen.findViewById<View>(R.id.viewTransform).performClick()
        waitUntil { screen.isFinishing }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ShowImgActivity::class.java.name, next.component!!.className)
        // The output pictures come in INTENT_KER_LIST, one per page, in page order.
        val pictures = next.getParcelableArrayListExtra<MediaInfo>("INTENT_KER_LIST")!!.map { File(it.path) }
        assertEquals(3, pictures.size)
        pictures.forEachIndexed { i, picture ->
            assertTrue(picture.name, picture.name.endsWith("page_$i.png"))
            val image = ImageIO.read(picture)
            assertEquals(595 to 841, image.width to image.height)
            // Counts pixels with non-zero alpha, which the rendered page leaves only where text
            // was drawn.
            val drawn = image.getRGB(0, 0, 595, 841, null, 0, 595).count { it ushr 24 != 0 }
            assertTrue("$drawn", drawn in 100..5000) // the line of text, on a clear page
        }
    }

    @Test
    fun picturesBecomeAPdfOfOnePagePerPictureInTheirOrder() {
        // The three sizes differ, so each page's image shows which picture it came from.
        val pictures = listOf(100 to 50, 60 to 120, 80 to 40).mapIndexed { i, (w, h) ->
            Host.putFile("DCIM/p$i.png", ByteArrayOutputStream().also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray())
        }
        // what ToolsFragment hands on from the picture picker's result
        val intent = Intent(RuntimeEnvironment.getApplication(), PictureConvertActivity::class.java).putExtra("INTENT_KER", "FILE_TYPE_IMAGE_TO_PDF")
            .putParcelableArrayListExtra("INTENT_KER_LIST", ArrayList(pictures.map { LocalMedia().apply { realPath = it.path } }))
        val screen = start<PictureConvertActivity>(intent)
        val grid = screen.findViewById<RecyclerView>(R.id.image_recycler_view)
        // The grid shows one cell before the pictures, so position k holds pictures[k-1]; position
        // 3 is the last picture.
        waitUntil { grid.findViewHolderForAdapterPosition(3) != null }
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_delete_view).performClick() // 60x120 out
        // After the delete, position 1 holds 100x50 and position 2 holds 80x40.
        waitUntil { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(2) != null }
        // the last picture dragged in front of the first, as the grid's ItemTouchHelper does it
        val drag = ReflectionHelpers.getField<ItemTouchHelper.Callback>((0 until grid.itemDecorationCount).map(grid::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single(), "mCallback")
        val moved = grid.findViewHolderForAdapterPosition(2)!!
        drag.onMove(grid, moved, grid.findViewHolderForAdapterPosition(1)!!)
        // clearView ends the drag as a release would. The order becomes 80x40, then 100x50.
        drag.clearView(grid, moved)

        screen.findViewById<View>(R.id.pdf_pagesize_view).performClick()
        val sizes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { sizes.findViewHolderForAdapterPosition(5) != null }
        sizes.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // A5
        // the thumbnails have loaded, as the user sees them
        waitUntil { (1..2).all { grid.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.image_view)?.drawable != null } }
        screen.findViewById<View>(R.id.viewTransform).performClick()
        waitUntil { screen.isFinishing }
        PDDocument.load(opened(screen)).use { doc ->
            assertEquals(listOf(80 to 40, 100 to 50), doc.pages.map { page ->
                assertEquals(420f to 595f, page.mediaBox.width to page.mediaBox.height)
                // Each page must hold exactly one image, kept at the picture's pixel size.
                page.resources.xObjectNames.map { (page.resources.getXObject(it) as PDImageXObject).run { width to height } }.single()
            })
        }
        // A new screen on the same intent starts with the page size picked before.
        assertTrue(start<PictureConvertActivity>(intent).findViewById<TextView>(R.id.tv_page_size).text.startsWith("A5 ")) // remembered
    }

    @Test
    fun aPictureThatCannotBeReadEndsInAMessage() {
        // Bytes that no image decoder can read, under a .png name.
        val broken = Host.putFile("DCIM/broken.png", "not a picture".toByteArray())
        val screen = start<PictureConvertActivity>(Intent(RuntimeEnvironment.getApplication(), PictureConvertActivity::class.java).putExtra("INTENT_KER", "FILE_TYPE_IMAGE_TO_PDF")
            .putParcelableArrayListExtra("INTENT_KER_LIST", arrayListOf(LocalMedia().apply { realPath = broken.path })))
        screen.findViewById<View>(R.id.viewTransform).performClick()
        // The failure is reported through a hint, and the screen stays open.
        waitUntil { ServerHost.hint() != null }
        assertFalse(screen.isFinishing)
        // No PDF may have been written to the output folder.
        assertEquals(0, File(root, "PDF_READER").list().orEmpty().count { it.endsWith(".pdf") })
    }
}

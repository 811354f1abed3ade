/*
 * Drives PDFTransformActivity under Robolectric: each test builds the screen from a file intent
 * carrying a conversion tag, sets options, clicks the transform button and checks both the viewer
 * that gets started and the file it is handed. Before each test, ServerHost is started and a
 * two-page PDF is written whose two page texts later prove that content and page order survive
 * conversion. The convert helper runs the shared path: click, wait for the result intent, assert
 * its target class, then turn the INTENT_KER extra into the output file.
 */
package com.evdador.pdfreader

import android.view.View
import android.widget.EditText
import com.evdador.pdfreader.ui.PDFTransformActivity
import com.evdador.pdfreader.ui.ShowImgActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import javax.imageio.ImageIO

/** PDF to Word, Excel, TXT and to one long or an animated picture on PDFTransformActivity, converted by the server. */
@RunWith(RobolectricTestRunner::class)
class PdfTransformTest {
    private lateinit var pdf: File

    @Before
    fun server() {
        ServerHost.start()
        // The null slot is where the locked test passes "right", so this file has no password; its
        // two texts give the two pages that later checks count (sheet2, two GIF frames).
        pdf = ServerHost.pdf("report", null, "Hello 123", "Page two 456")
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist before any
     * click.
     */
    private fun screen(file: File, tag: String) = Robolectric.buildActivity(PDFTransformActivity::class.java,
        ServerHost.fileIntent(PDFTransformActivity::class.java, file, tag)).setup().get()

    private fun convert(screen: PDFTransformActivity, viewer: Class<*>): File {
        screen.findViewById<View>(R.id.viewTransform).performClick()
        val shown = ServerHost.result(screen)
        // The !! makes the test fail here if the started intent has no explicit component.
        assertEquals(viewer.name, shown.component!!.className)
        return File(shown.getStringExtra("INTENT_KER")!!)
    }

    @Test
    fun pdfBecomesWordAndExcelWithASheetPerPage() {
        val docx = convert(screen(pdf, "FILE_TYPE_PDF_TO_WORD"), TencentShowActivity::class.java)
        val words = ServerHost.zipText(docx, "word/document.xml")
        // Comparing indexOf values checks page order as well as presence; the first argument
        // prints the whole XML if the assertion fails.
        assertTrue(words, words.contains("Hello 123") && words.indexOf("Page two 456") > words.indexOf("Hello 123"))

        val excel = screen(pdf, "FILE_TYPE_PDF_TO_EXCEL")
        // Choosing sheet_everyone_view before converting is what the sheet2.xml check relies on: a
        // second worksheet appears only with one sheet per page.
        ServerHost.pick(excel, R.id.sheet_view, R.id.sheet_everyone_view)
        val xlsx = convert(excel, TencentShowActivity::class.java)
        assertTrue(ServerHost.zipText(xlsx, "xl/worksheets/sheet2.xml").isNotBlank())
        val cells = ServerHost.zipText(xlsx, "xl/sharedStrings.xml")
        assertTrue(cells, cells.contains("Hello 123") && cells.contains("Page two 456"))
    }

    @Test
    fun lockedPdfToTextNeedsItsPassword() {
        val locked = ServerHost.pdf("locked", "right", "Hello 123 secret")
        val screen = screen(locked, "FILE_TYPE_PDF_TO_TXT")
        val password = screen.findViewById<EditText>(R.id.input_password_view)
        password.setText("wrong")
        screen.findViewById<View>(R.id.viewTransform).performClick()
        // Blocks until the screen shows a hint, so the wrong password's failure is read only after
        // the conversion attempt ends.
        ServerHost.runUntil { ServerHost.hint() != null }
        assertEquals("转换失败！密码错误！", ServerHost.hint())
        // Dismissing the failure dialog returns the same screen to a state where the second
        // attempt can be made.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()

        password.setText("right")
        // Reusing the same screen shows that a failed attempt leaves it able to convert once the
        // password is right.
        assertTrue(convert(screen, TencentShowActivity::class.java).readText().contains("Hello 123 secret"))
    }

    @Test
    fun pdfBecomesOneLongPictureAndAnAnimatedOne() {
        val long = screen(pdf, "FILE_TYPE_PDF_TO_PICTURE")
        ServerHost.pick(long, R.id.image_format_view, R.id.picture_long_view)
        val picture = convert(long, ShowImgActivity::class.java)
        val image = ImageIO.read(picture)
        // Two pages stacked vertically make the picture more than twice as tall as it is wide; for
        // example, two 600x800 pages give 600x1600, and 1600 > 1200.
        assertTrue(image.height > 2 * image.width)
        val text = ServerHost.ocr(picture)
        assertTrue(text, text.contains("Hello 123") && text.contains("Page two 456"))

        val animated = screen(pdf, "FILE_TYPE_PDF_TO_PICTURE")
        ServerHost.pick(animated, R.id.image_format_view, R.id.picture_trends_view)
        val gif = convert(animated, ShowImgActivity::class.java)
        assertTrue(gif.name.endsWith(".gif"))
        ImageIO.createImageInputStream(gif).use { input ->
            val reader = ImageIO.getImageReaders(input).next().apply { setInput(input) }
            // getNumImages(true) scans the whole stream to count frames, and 2 means one frame for
            // each PDF page.
            assertEquals(2, reader.getNumImages(true))
        }
    }
}

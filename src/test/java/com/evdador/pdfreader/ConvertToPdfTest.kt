/*
 * Converts text, Word and Excel files to PDF through ConvertToPdfActivity against a server started
 * before each test. convert builds the screen from a file intent, optionally sets options, taps
 * convert, and reads the activity ServerHost.result reports as started. That activity must be
 * TencentShowActivity, and the output file path comes from its "INTENT_KER" extra. PDFBox then
 * checks the output's text, encryption and page size.
 */
package com.evdador.pdfreader

import android.view.View
import android.widget.EditText
import com.evdador.pdfreader.ui.ConvertToPdfActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Word, Excel, TXT ... to PDF on ConvertToPdfActivity, converted by the server and opened in the viewer. */
@RunWith(RobolectricTestRunner::class)
class ConvertToPdfTest {
    @Before
    fun server() {
        ServerHost.start()
    }

    /**
     * options runs after setup and before the tap, so the values set there are in place when
     * conversion starts.
     */
    private fun convert(file: File, tag: String, options: (ConvertToPdfActivity) -> Unit = {}): File {
        val screen = Robolectric.buildActivity(ConvertToPdfActivity::class.java,
            ServerHost.fileIntent(ConvertToPdfActivity::class.java, file, tag)).setup().get()
        options(screen)
        screen.findViewById<View>(R.id.viewTransform).performClick()
        val shown = ServerHost.result(screen)
        assertEquals(TencentShowActivity::class.java.name, shown.component!!.className)
        // The !! fails the test if the result intent carries no path.
        return File(shown.getStringExtra("INTENT_KER")!!)
    }

    @Test
    fun textWithOptionsAndWordAndExcelBecomePdf() {
        // Mixes ASCII and Chinese lines, so the extracted text shows whether both survive the
        // conversion.
        val txt = Host.putFile("Download/note.txt", "Hello 123\n你好 PDF\n".toByteArray())
        val pdf = convert(txt, "FILE_TYPE_TXT_TO_PDF") { screen ->
            ServerHost.pick(screen, R.id.page_orientation_view, R.id.orientation2_view)
            ServerHost.pick(screen, R.id.page_size_view, R.id.size2_view)
            screen.findViewById<EditText>(R.id.input_password_view).setText("pw9")
            screen.findViewById<EditText>(R.id.input_watermark_view).setText("DRAFT")
            screen.findViewById<EditText>(R.id.input_file_view).setText("笔记")
        }
        // The chosen name appears as the file name's suffix, after an underscore.
        assertTrue(pdf.path, pdf.name.endsWith("_笔记.pdf"))
        // Opening with "pw9" must succeed, and the document must report itself as encrypted.
        PDDocument.load(pdf, "pw9").use { doc ->
            assertTrue(doc.isEncrypted)
            val text = PDFTextStripper().getText(doc)
            assertTrue(text, text.contains("Hello 123") && text.contains("你好 PDF") && text.contains("DRAFT"))
            // A3 portrait is about 842 by 1191 points, so a width of 1191 shows landscape; the
            // tolerance is 1 point.
            assertEquals(1191f, doc.getPage(0).mediaBox.width, 1f) // A3, landscape
            assertEquals(842f, doc.getPage(0).mediaBox.height, 1f)
        }

        val docx = ServerHost.office("letter", "Dear reader\nHello 123 from Word\n", "docx")
        assertTrue(ServerHost.pdfText(convert(docx, "FILE_TYPE_WORD_TO_PDF")).contains("Hello 123 from Word"))
        val xlsx = ServerHost.office("sums", "Item,Count\nApples,42\n", "xlsx")
        // The values are checked separately, so the test does not depend on how the table's layout
        // comes out in the extracted text.
        val sheet = ServerHost.pdfText(convert(xlsx, "FILE_TYPE_EXCEL_TO_PDF"))
        assertTrue(sheet, sheet.contains("Apples") && sheet.contains("42"))
    }
}

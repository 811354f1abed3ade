/*
 * Tests the conversion of a Word file or a PDF into one web page on HtmlConvertActivity, against
 * the test server that each test starts first. convert builds the screen from a file intent with a
 * type tag and sets the watermark field. It taps transform and waits through ServerHost.result for
 * the started AgreementActivity intent. It then opens that viewer, checks which URL its WebView
 * loaded, and returns the page's text without markup. The second test starts two conversions so
 * that their polling overlaps, and it collects both finished pages.
 */
package com.evdador.pdfreader

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.evdador.pdfreader.ui.HtmlConvertActivity
import com.evdador.pdfreader.ui.person.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Word, PDF ... to one web page on HtmlConvertActivity, converted by the server and shown in AgreementActivity. */
@RunWith(RobolectricTestRunner::class)
class HtmlConvertTest {
    /**
     * The conversion requests go to this server, so it must be up before any screen is built.
     */
    @Before
    fun server() {
        ServerHost.start()
    }

    /**
     * The watermark defaults to empty, so a conversion without one leaves the field blank.
     */
    private fun convert(file: File, tag: String, watermark: String = ""): String {
        val screen = Robolectric.buildActivity(HtmlConvertActivity::class.java,
            ServerHost.fileIntent(HtmlConvertActivity::class.java, file, tag)).setup().get()
        screen.findViewById<EditText>(R.id.input_watermark_view).setText(watermark)
        screen.findViewById<View>(R.id.viewTransform).performClick()
        val shown = ServerHost.result(screen)
        assertEquals(AgreementActivity::class.java.name, shown.component!!.className)
        val page = File(shown.getStringExtra("INTENT_KER")!!)
        assertTrue(page.name.endsWith(".html"))
        val viewer = Robolectric.buildActivity(AgreementActivity::class.java, shown).setup().get()
        assertEquals("file://${page.path}", shadowOf(viewer.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Tags and non-breaking-space entities become spaces, and runs of whitespace collapse to
        // one, so "<p>Hello&nbsp;123</p>" reads " Hello 123 " and phrases can be matched across
        // markup.
        return page.readText().replace(Regex("<[^>]+>|&#160;|&nbsp;"), " ").replace(Regex("\\s+"), " ")
    }

    @Test
    fun wordAndPdfBecomeWebPages() {
        val docx = ServerHost.office("notes", "Hello 123 from Word\nSecond line\n", "docx")
        val word = convert(docx, "FILE_TYPE_WORD_TO_HTML", watermark = "COPY")
        // The Word page must keep both lines of text and also show the COPY watermark; the
        // flattened text is the failure message.
        assertTrue(word, word.contains("Hello 123 from Word") && word.contains("Second line") && word.contains("COPY"))

        val pdf = convert(ServerHost.pdf("paper", null, "Hello 123", "Page two 456"), "FILE_TYPE_PDF_TO_HTML")
        assertTrue(pdf, pdf.contains("Hello 123") && pdf.contains("Page two 456"))
    }

    @Test
    fun twoConversionsPolledAtOnceBothEnd() {
        // A screen counts as converting when one of the shown dialogs belongs to it, found by
        // unwrapping ContextWrapper base contexts, and is showing a viewMsg that starts with
        // "正在转换中".
        fun converting(screen: Activity) = ShadowDialog.getShownDialogs().any { dialog ->
            generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === screen } && dialog.isShowing &&
                dialog.findViewById<TextView>(R.id.viewMsg)?.text?.startsWith("正在转换中") == true
        }
        // the first a Word file, which takes LibreOffice a while, so both jobs are under way at once
        val screens = listOf(ServerHost.office("first", "Text of first\n", "docx") to "FILE_TYPE_WORD_TO_HTML",
            ServerHost.pdf("second", null, "Text of second") to "FILE_TYPE_PDF_TO_HTML").map { (file, tag) ->
            Robolectric.buildActivity(HtmlConvertActivity::class.java, ServerHost.fileIntent(HtmlConvertActivity::class.java, file, tag)).setup().get()
        }
        // The first screen's job must be under way, shown by its dialog, before the second starts.
        screens[0].findViewById<View>(R.id.viewTransform).performClick()
        ServerHost.runUntil { converting(screens[0]) }
        // The second starts polling with the clock held, so the first job's polls, and its end, come while the second waits for its next one.
        screens[1].findViewById<View>(R.id.viewTransform).performClick()
        // idle() runs only the tasks already due and does not move the clock; the loop gives up
        // silently after 60 s, leaving runUntil below to fail.
        val end = System.currentTimeMillis() + 60_000
        while (!converting(screens[1]) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val pages = mutableListOf<String>() // the app's started screens are one queue
        // Each round drains every queued intent and reads the page each one names, until two pages
        // have come in.
        ServerHost.runUntil { generateSequence { shadowOf(screens[0]).nextStartedActivity }.forEach { pages += File(it.getStringExtra("INTENT_KER")!!).readText() }; pages.size == 2 }
        assertTrue(pages.toString(), pages.any { "Text of first" in it } && pages.any { "Text of second" in it })
    }
}

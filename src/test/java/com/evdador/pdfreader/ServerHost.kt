package com.evdador.pdfreader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.view.commonView.HintDialog
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipFile
import javax.imageio.ImageIO

/** The app's back end for the tests: the replacement server in stubs/server, and the documents and checks the conversion tests share. */
object ServerHost {
    /** Starts the server once per JVM; it must run before the app's first request, as ApiRepo reads its address once. */
    fun start(): File {
        server.Server.start()
        return Host.storage()
    }

    /** The screen's extras as the file list gives them: the picked file's row and the job's tag. */
    fun fileIntent(type: Class<out Activity>, file: File, tag: String): Intent =
        Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("INTENT_BEAN", MediaInfo(file.path, file.lastModified() / 1000, file.length(), displayName = file.name))
            .putExtra("INTENT_KER", tag)

    /** Lets the app run, the server working in real time meanwhile, until done() holds (at most about two minutes). */
    fun runUntil(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(150)
        }
        fail("the job did not end")
    }

    /** The screen the job opened with its result, once it opens one. */
    fun result(activity: Activity): Intent {
        runUntil { shadowOf(activity).peekNextStartedActivity() != null || hint() != null }
        return shadowOf(activity).nextStartedActivity ?: throw AssertionError("no result: " + hint())
    }

    /** The message of the hint dialog on screen, if one shows. */
    fun hint(): String? = (ShadowDialog.getLatestDialog() as? HintDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.viewMsg)?.text?.toString()

    private val docs by lazy { Files.createTempDirectory("pdfreader-test-docs").toFile() }

    /** A document the user has, made by LibreOffice from lines of text (docx; xlsx from comma-separated lines). */
    fun office(name: String, text: String, ext: String): File {
        val src = File(docs, name + if (ext == "xlsx") ".csv" else ".txt").apply { writeText(text) }
        val lo = ProcessBuilder(listOfNotNull("soffice", "--headless", "--norestore", "-env:UserInstallation=file://${docs.path}/lo",
            "--infilter=Text (encoded):UTF8".takeIf { ext != "xlsx" }, "--convert-to", ext, "--outdir", docs.path, src.path))
            .redirectErrorStream(true).start()
        lo.inputStream.readBytes()
        lo.waitFor()
        return Host.putFile("Download/$name.$ext", File(docs, "$name.$ext").readBytes())
    }

    /** Opens a screen's option dialog and picks an entry of it. */
    fun pick(screen: Activity, open: Int, option: Int) {
        screen.findViewById<View>(open).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
    }

    /** A PDF the user has, a page per text, opened by password if one is given. */
    fun pdf(name: String, password: String?, vararg pages: String): File = PDDocument().use { doc ->
        for (text in pages) {
            val page = PDPage().also { doc.addPage(it) }
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font.HELVETICA, 28f); it.newLineAtOffset(72f, 700f); it.showText(text); it.endText()
            }
        }
        password?.let { doc.protect(StandardProtectionPolicy(it, it, AccessPermission()).apply { encryptionKeyLength = 128 }) }
        Host.putFile("Download/$name.pdf", ByteArrayOutputStream().also { doc.save(it) }.toByteArray())
    }

    /** A photo of a text, as the gallery holds it. */
    fun picture(name: String, text: String): File {
        val image = BufferedImage(900, 300, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(250, 245, 230); fillRect(0, 0, 900, 300)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 64); drawString(text, 40, 170)
        }
        return Host.putFile("DCIM/$name.png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    fun pdfText(file: File, password: String = ""): String = PDDocument.load(file, password).use { PDFTextStripper().getText(it) }

    /** The text of an Office file's XML entries whose names start with prefix (e.g. word/document.xml). */
    fun zipText(file: File, prefix: String): String = ZipFile(file).use { zip ->
        zip.entries().toList().filter { it.name.startsWith(prefix) }.sortedBy { it.name }
            .joinToString("\n") { zip.getInputStream(it).readBytes().decodeToString().replace(Regex("<[^>]+>"), " ") }
    }

    /** The text in a picture, read by tesseract. */
    fun ocr(file: File): String {
        val p = ProcessBuilder("tesseract", file.path, "stdout").start()
        return p.inputStream.readBytes().decodeToString().also { p.waitFor() }
    }
}

/*
 * Runs one encryption against the server that ServerHost starts. A plain PDF is opened in
 * PDFEncryptionActivity by its path under INTENT_KER, given a password with share on, and
 * submitted. The test then polls the server's password query, keyed by the output file's MD5,
 * until it answers success, and checks both the stored password and the output's encryption.
 */
package com.evdador.pdfreader

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.evdador.pdfreader.ui.PDFEncryptionActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL
import java.security.MessageDigest

/** Encrypting a PDF with "share" on sends the encrypted file's MD5 and its password to the server's store. */
@RunWith(RobolectricTestRunner::class)
class PdfEncryptionShareTest {
    @Test
    fun sharedPasswordReachesTheStore() {
        ServerHost.start()
        val pdf = ServerHost.pdf("contract", null, "Hello 123")
        val screen = Robolectric.buildActivity(PDFEncryptionActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PDFEncryptionActivity::class.java).putExtra("INTENT_KER", pdf.path)).setup().get()
        screen.findViewById<EditText>(R.id.viewPassWord).setText("s3cret")
        screen.findViewById<View>(R.id.share_view).performClick()
        screen.findViewById<View>(R.id.viewSubmit).performClick()

        fun stored(): String {
            // Each byte becomes two lowercase hex digits; %02x formats a Byte as unsigned, so -1
            // gives "ff".
            val md5 = MessageDigest.getInstance("MD5").digest(File(screen.outPutFile).readBytes()).joinToString("") { "%02x".format(it) }
            return URL(System.getProperty("pdfreader.server") + "api/pdf-password/query?fileMd5=$md5").readText()
        }
        // outPutFile stays empty until the encrypted file is written; checking it first keeps
        // stored() from reading a file with an empty path.
        ServerHost.runUntil { screen.outPutFile.isNotEmpty() && stored().contains("\"success\":true") }
        assertTrue(stored(), stored().contains("\"password\":\"s3cret\""))
        PDDocument.load(File(screen.outPutFile), "s3cret").use { assertTrue(it.isEncrypted) }
    }
}

/*
 * Tests for the info screens reached from the Mine tab: the about page, the agreement and local
 * HTML pages shown in AgreementActivity, and the help and feedback screens built directly. The
 * MineSteps helpers open the Mine tab and build whatever screen the last tap started. Outcomes are
 * checked through started intents, WebView URLs, toolbar titles and the prompt text that hint()
 * reads.
 */
package com.evdador.pdfreader

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evdador.pdfreader.MineSteps.agreementOpened
import com.evdador.pdfreader.MineSteps.idle
import com.evdador.pdfreader.MineSteps.mine
import com.evdador.pdfreader.MineSteps.next
import com.evdador.pdfreader.ServerHost.hint
import com.evdador.pdfreader.ui.HelpActivity
import com.evdador.pdfreader.ui.person.AboutUsActivity
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.evdador.pdfreader.ui.person.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InfoTest {
    @Test
    fun aboutShowsVersionAgreementsAndSettings() {
        val (home, mine) = mine()
        mine.findViewById<View>(R.id.viewAbout).performClick()
        val about = next(home, AboutUsActivity::class.java)
        // The expected label is built from the installed package's versionName, so it follows the
        // app's version.
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertEquals("版本号：$version", about.findViewById<TextView>(R.id.viewCode).text.toString())
        about.findViewById<View>(R.id.viewPrivacy).performClick()
        assertEquals("隐私政策", agreementOpened(about))
        about.findViewById<View>(R.id.viewUser).performClick()
        assertEquals("用户协议", agreementOpened(about))
        about.findViewById<View>(R.id.viewCx).performClick()
        val settings = shadowOf(about).nextStartedActivity
        // Action and data are joined into one string, so a single assert checks both the
        // app-details settings page and the package URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.evdador.pdfreader", "${settings.action} ${settings.dataString}")
    }

    @Test
    fun agreementPagesAndLocalHtmlOpen() {
        val (home, mine) = mine()
        // This tap already starts the psychological test page, so the loop starts
        // AgreementActivity itself only for the other keys.
        mine.findViewById<View>(R.id.viewTest).performClick()
        val pages = mapOf("心理测试" to "psychological_test", "用户协议" to "user_agreement", "隐私政策" to "privacy_policy", "支付协议" to "pay_agreement")
        val html = Host.putFile("PDF_READER/report.html", "<p>hi</p>".toByteArray())
        for ((key, url) in pages.map { it.key to "file:///android_asset/${it.value}.html" } + (html.path to "file://${html.path}")) {
            if (key != "心理测试") AgreementActivity.startActivity(home, key)
            val page = next(home, AgreementActivity::class.java)
            val web = page.findViewById<WebView>(R.id.webView)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // For the local file the toolbar shows the file name without its extension ("report");
            // for the others it shows the key.
            assertEquals(if (key == html.path) "report" else key, page.findViewById<Toolbar>(R.id.toolbar).title)
            // For the four asset pages, the asset file named by the URL's last segment (e.g.
            // user_agreement.html) must carry the key as its <title>.
            if (key in pages) assertTrue(page.assets.open(url.substringAfterLast('/')).reader().readText().contains("<title>$key</title>"))
        }
    }

    @Test
    fun feedbackAndHelpOpenWhenStarted() {
        // Sending feedback calls the server, so it is started before either screen is built.
        ServerHost.start()
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertEquals("常见问题", help.findViewById<Toolbar>(R.id.toolbar).title)
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val submit = feedback.findViewById<View>(R.id.viewSubmit)
        // An empty submit only prompts for text; the dialog is dismissed so that the next hint()
        // reads the new prompt.
        submit.performClick()
        assertEquals("请输入您的建议！", hint())
        ShadowDialog.getLatestDialog().dismiss()
        feedback.findViewById<EditText>(R.id.viewFeed).setText("更多格式")
        submit.performClick()
        // Gives the feedback request time to answer before the thank-you prompt is read.
        idle(1000)
        assertEquals("感谢您的建议！", hint())
    }
}

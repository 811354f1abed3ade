/*
 * Tests both directions of PictureConvertActivity: pictures to Word, HTML or text, and a text or
 * Excel file to pictures. Picture mode receives a list of LocalMedia under INTENT_KER_LIST, shaped
 * the way the picker sends it. Document mode receives one path under INTENT_PATH. Every test
 * clicks the transform button, checks which viewer was started and reads that viewer's extras. The
 * launcher test follows the real route instead: splash agreement, the home tile, a permission
 * request that is denied once and then granted, and the picture picker, before the same conversion
 * runs.
 */
package com.evdador.pdfreader

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.PictureConvertActivity
import com.evdador.pdfreader.ui.ShowImgActivity
import com.evdador.pdfreader.ui.SplashActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** PictureConvertActivity: pictures to documents (list mode, OCR) and documents to pictures (single-file mode), by the server. */
@RunWith(RobolectricTestRunner::class)
class PictureConvertTest {
    @Before
    fun server() {
        ServerHost.start()
    }

    /**
     * The extras lambda runs on the intent after the tag is set, so each test adds only its own
     * inputs.
     */
    private fun screen(tag: String, extras: Intent.() -> Unit): PictureConvertActivity =
        Robolectric.buildActivity(PictureConvertActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PictureConvertActivity::class.java).putExtra("INTENT_KER", tag).apply(extras)).setup().get()

    /** The screen as the picture picker opens it, with the picked pictures. */
    private fun picked(tag: String, vararg pictures: File) = screen(tag) {
        // Only realPath is filled in on each LocalMedia, and order follows the vararg order.
        putParcelableArrayListExtra("INTENT_KER_LIST", ArrayList(pictures.map { LocalMedia().apply { realPath = it.path } }))
    }

    private fun convert(screen: PictureConvertActivity, viewer: Class<*>): Intent {
        screen.findViewById<View>(R.id.viewTransform).performClick()
        // also returns the intent after the assertion, so callers can read whichever extra their
        // viewer uses: a path or a list.
        return ServerHost.result(screen).also { assertEquals(viewer.name, it.component!!.className) }
    }

    @Test
    fun picturesBecomeWordAndAWebPage() {
        val first = ServerHost.picture("first", "Hello 123")
        val second = ServerHost.picture("second", "Second 456")
        val word = picked("FILE_TYPE_PICTURE_TO_WORD", first, second)
        ServerHost.pick(word, R.id.is_clean_view, R.id.clean2_view) // 完全清除背景
        val docx = File(convert(word, TencentShowActivity::class.java).getStringExtra("INTENT_KER")!!)
        val text = ServerHost.zipText(docx, "word/document.xml")
        // The indexOf comparison checks that the pictures keep their picked order in the document.
        assertTrue(text, text.contains("Hello 123") && text.indexOf("Second 456") > text.indexOf("Hello 123"))

        val web = picked("FILE_TYPE_PICTURE_TO_HTML", first, second)
        // Clicking is_ocr_view before converting turns on recognition; the page opened in
        // AgreementActivity must then contain both pictures' text.
        web.findViewById<View>(R.id.is_ocr_view).performClick()
        val html = File(convert(web, AgreementActivity::class.java).getStringExtra("INTENT_KER")!!).readText()
        assertTrue(html, html.contains("Hello 123") && html.contains("Second 456"))
    }

    @Test
    fun picturesPickedFromTheLauncherBecomeText() {
        val first = ServerHost.picture("first", "Hello 123")
        val second = ServerHost.picture("second", "Second 456")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Accepting the agreement dialog shown by the splash screen lets it go on to start the
        // home screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreen).performClick()
        // Advancing the main looper by two seconds runs the splash screen's delayed work, so its
        // started intent can be read on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val tile = home.findViewById<View>(R.id.ViewPictureToTxt)
        // The tile is tapped twice: the denied pass must end at the settings prompt, and only the
        // granted pass goes on to the picker.
        for (allow in listOf(false, true)) {
            tile.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick() // the photo-access tip's 确定
            val ask = shadowOf(home).nextStartedActivity // the system's permission screen
            // The request must name exactly READ_MEDIA_IMAGES, no more and no fewer.
            assertEquals(listOf(READ_MEDIA_IMAGES), ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
            // Granting on the application before delivering the result keeps later permission
            // checks in line with the reported answer.
            if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES)
            val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // receiveResult hands the home screen the permission outcome the way the system screen
            // would return it.
            shadowOf(home).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                arrayOf(READ_MEDIA_IMAGES)).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(answer)))
            if (!allow) { // the app's 前往设置页 prompt: 取消
                val prompt = ShadowAlertDialog.getLatestAlertDialog()
                assertTrue(shadowOf(prompt).message.contains("前往设置页"))
                // The negative button closes the prompt without leaving the home screen, which is
                // ready for the second tap.
                prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            }
        }
        // After the granted pass, the next activity the home screen started is the picker.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // Polls until the grid shows both pictures; the why lambda reports the count it actually
        // saw if the wait gives up.
        Host.waitFor(why = { "the picker shows ${grid.childCount} pictures" }) { grid.childCount == 2 }
        // Ticks btnCheck on both rows, so both pictures are selected before completing.
        for (i in 0..1) grid.getChildAt(i).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PictureConvertActivity::class.java.name, next.component!!.className)
        val picked = next.getParcelableArrayListExtra("INTENT_KER_LIST", LocalMedia::class.java)!!.map { it.realPath }
        // Compared as sets, so the order the picker returns them in is not checked.
        assertEquals(setOf(first.path, second.path), picked.toSet())
        val screen = Robolectric.buildActivity(PictureConvertActivity::class.java, next).setup().get()
        val text = File(convert(screen, TencentShowActivity::class.java).getStringExtra("INTENT_KER")!!).readText()
        assertTrue(text, text.contains("Hello 123") && text.contains("Second 456"))
    }

    @Test
    fun textAndExcelBecomePictures() {
        // The 80 blank lines push the second text onto a second page, which is why exactly two
        // pictures are expected.
        val txt = Host.putFile("Download/story.txt", ("Hello 123" + "\n".repeat(80) + "Page two 456\n").toByteArray())
        val pages = convert(screen("FILE_TYPE_TXT_TO_PICTURE") { putExtra("INTENT_PATH", txt.path) }, ShowImgActivity::class.java)
            .getParcelableArrayListExtra("INTENT_KER_LIST", MediaInfo::class.java)!!
        assertEquals(2, pages.size)
        assertTrue(ServerHost.ocr(File(pages[0].path)).contains("Hello 123"))
        assertTrue(ServerHost.ocr(File(pages[1].path)).contains("Page two 456"))

        val xlsx = ServerHost.office("stock", "Item,Count\nApples,42\n", "xlsx")
        val excel = screen("FILE_TYPE_EXCEL_TO_PICTURE") { putExtra("INTENT_PATH", xlsx.path) }
        // Two options are chosen before converting, a long picture and PNG output, so the result
        // is one file whose name must end in .png.
        ServerHost.pick(excel, R.id.picture_generate_view, R.id.picture_long_view)
        ServerHost.pick(excel, R.id.picture_output_view, R.id.format2_view) // png
        val long = File(convert(excel, ShowImgActivity::class.java).getStringExtra("INTENT_KER")!!)
        assertTrue(long.name.endsWith(".png"))
        assertTrue(ServerHost.ocr(long).contains("Apples"))
    }
}

/*
 * Clicks through the share, support and group rows of the screen that mine() returns, and watches
 * the home activity for screens they start. Each of the four share targets must close its sheet
 * and start nothing. The support row must start an ACTION_VIEW market link for the app's own
 * package. The group row must show a hint and put the number on the clipboard.
 */
package com.evdador.pdfreader

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.evdador.pdfreader.MineSteps.mine
import com.evdador.pdfreader.ServerHost.hint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @Test
    fun shareSupportAndQqGroup() {
        val (home, mine) = mine()
        // Neither QQ (stand-in) nor WeChat (real SDK) is on this phone: each share closes the sheet and opens nothing.
        for (target in listOf(R.id.share_qq, R.id.share_qq_zone, R.id.share_wx, R.id.share_wx_friend)) {
            mine.findViewById<View>(R.id.viewShare).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<View>(target).performClick()
            assertFalse(sheet.isShowing)
            // nextStartedActivity also consumes the intent, so each pass checks only its own
            // click.
            assertNull(shadowOf(home).nextStartedActivity)
        }
        mine.findViewById<View>(R.id.viewSupportUs).performClick()
        val market = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.evdador.pdfreader", market.action to market.dataString)
        mine.findViewById<View>(R.id.viewQQ).performClick()
        assertEquals("123456789群号已复制到剪切板！", hint())
        assertEquals("123456789", home.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}

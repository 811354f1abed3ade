/*
 * Tests the login screen, opened by tapping viewPersonTime on the Mine tab. The first test checks
 * the agreement links and that QQ login before ticking the agreement first asks for consent. It
 * also checks that the tick toggles and that WeChat login without the client shows a prompt. The
 * second test feeds WeChat SendAuth answers into WXEntryActivity through weChatAnswers. A cancel
 * only closes the entry screen, while an accepted code is refused by the test server and leaves
 * the user logged out.
 */
package com.evdador.pdfreader

import android.view.View
import android.widget.ImageView
import com.evdador.pdfreader.MineSteps.agreementOpened
import com.evdador.pdfreader.MineSteps.clickLink
import com.evdador.pdfreader.MineSteps.idle
import com.evdador.pdfreader.MineSteps.mine
import com.evdador.pdfreader.MineSteps.next
import com.evdador.pdfreader.MineSteps.weChatAnswers
import com.evdador.pdfreader.ServerHost.hint
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.person.LoginActivity
import com.evdador.pdfreader.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun login(): LoginActivity {
        val (home, mine) = mine()
        mine.findViewById<View>(R.id.viewPersonTime).performClick()
        return next(home, LoginActivity::class.java)
    }

    @Test
    fun agreementFirstThenNeitherQqNorWeChatIsThere() {
        val login = login()
        val tick = login.findViewById<ImageView>(R.id.iv_aggree_view)
        // The agreement text holds tappable spans; clicking the one labelled 《隐私政策》 opens the
        // privacy page.
        clickLink(login.findViewById(R.id.tv_agreement), "《隐私政策》")
        assertEquals("隐私政策", agreementOpened(login))

        // The harmless mistake: QQ login before ticking the agreement asks for it first.
        login.findViewById<View>(R.id.login_qq).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && !tick.isSelected)
        clickLink(dialog.findViewById(R.id.tv_content), "《用户协议》")
        assertEquals("用户协议", agreementOpened(login))
        // tv_agrrment is the dialog's agree button.
        dialog.findViewById<View>(R.id.tv_agrrment).performClick()
        // Agreeing ticks the box and goes on to QQ, which this phone lacks: the screen stays.
        assertTrue(tick.isSelected && !dialog.isShowing && !login.isFinishing)
        // Tapping the agree row again clears the tick, so it toggles.
        login.findViewById<View>(R.id.aggree_view).performClick()
        assertFalse(tick.isSelected)

        login.findViewById<View>(R.id.login_wx).performClick()
        assertEquals("您还未安装微信客户端！", hint())
    }

    @Test
    fun weChatAnswersReachTheLoginAndTheServerRefuses() {
        val login = login()
        // A user cancel reaches WXEntryActivity, which finishes by itself and shows 取消登录.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXEntryActivity")
        val entry = next(login, WXEntryActivity::class.java)
        idle()
        assertTrue(entry.isFinishing)
        assertEquals("取消登录", hint())

        // With ERR_OK the code c1 goes to the server; the login screen finishes once the answer
        // arrives, and the failure prompt shows.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c1" }, "WXEntryActivity")
        next(login, WXEntryActivity::class.java)
        ServerHost.runUntil { login.isFinishing }
        assertEquals("登陆失败！", hint())
        // The stored state either is still unset or holds the logged-out value, since the default
        // given to get is that same value.
        assertEquals("USER_STATES_NOTLOGIN", SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN"))
    }
}

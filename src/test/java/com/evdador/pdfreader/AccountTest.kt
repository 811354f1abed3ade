/*
 * A Robolectric test that goes from the Mine tab to AccountActivity and checks both logout and
 * account cancellation. First, while signed out, each button shows the same not-logged-in hint.
 * Then, signed in, logout and a confirmed cancellation each end with the signed-out state and no
 * stored user. Closing the cancellation confirmation keeps the user signed in.
 */
package com.evdador.pdfreader

import android.view.View
import android.widget.TextView
import com.evdador.pdfreader.MineSteps.idle
import com.evdador.pdfreader.MineSteps.mine
import com.evdador.pdfreader.MineSteps.next
import com.evdador.pdfreader.ServerHost.hint
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.person.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The default covers a fresh store with no saved state, which reads as signed out.
     */
    private fun state() = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN")

    /** Signed in, as a granted login stores it (the sign-in stand-in grants none, so the test stores it). */
    private fun signIn() {
        SpUtils.saveObject("USER_BEAN", LoginBean(memberId = "m1"))
        SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
    }

    @Test
    fun logOutAndCancelTheAccount() {
        val (home, mine) = mine()
        mine.findViewById<View>(R.id.viewManagement).performClick()
        val account = next(home, AccountActivity::class.java)
        val exit = account.findViewById<View>(R.id.viewExit)
        val cancel = account.findViewById<View>(R.id.viewCancellation)
        // After each hint the latest dialog is closed, so the next click starts from the bare
        // account screen.
        for (button in listOf(exit, cancel)) {
            button.performClick()
            assertEquals("您暂未登录！", hint())
            ShadowDialog.getLatestDialog().dismiss()
        }

        // Signs in again before each action, because each successful logout or cancellation clears
        // the stored user and state.
        signIn()
        exit.performClick()
        idle(1000)
        // Comparing pairs checks the hint and the stored state in one assertion.
        assertEquals("账户已退出!" to "USER_STATES_NOTLOGIN", hint() to state())
        assertNull(SpUtils.readObject("USER_BEAN", LoginBean::class.java))
        ShadowDialog.getLatestDialog().dismiss()

        signIn()
        cancel.performClick()
        // The same dialog object is clicked again after the second cancel tap, so the test expects
        // the activity to show that instance again.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("您确认要注销此账户？", confirm.findViewById<TextView>(R.id.tvMsg).text.toString())
        confirm.findViewById<View>(R.id.viewClose).performClick()
        // Closing the confirmation must leave the user signed in.
        assertEquals("USER_STATES_LOGIN", state())
        cancel.performClick()
        confirm.findViewById<View>(R.id.viewConfirm).performClick()
        idle(1000)
        assertEquals("账户已注销!" to "USER_STATES_NOTLOGIN", hint() to state())
        assertNull(SpUtils.readObject("USER_BEAN", LoginBean::class.java))
    }
}

package com.evdador.pdfreader

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdador.pdfreader.MineSteps.agreementOpened
import com.evdador.pdfreader.MineSteps.clickLink
import com.evdador.pdfreader.MineSteps.idle
import com.evdador.pdfreader.MineSteps.mine
import com.evdador.pdfreader.MineSteps.next
import com.evdador.pdfreader.MineSteps.weChatAnswers
import com.evdador.pdfreader.ServerHost.hint
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.PDFDecryptionActivity
import com.evdador.pdfreader.ui.person.LoginActivity
import com.evdador.pdfreader.ui.person.PayActivity
import com.evdador.pdfreader.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    @Test
    fun payAsksLoginFirstAndNoOrderIsPaid() {
        val (home, mine) = mine()
        mine.findViewById<View>(R.id.viewKai).performClick()
        val pay = next(home, PayActivity::class.java)
        val button = pay.findViewById<TextView>(R.id.viewPay)
        Thread.sleep(300); idle()
        // The price stand-in lists nothing: no price to pick, the button keeps its label.
        assertEquals(0, pay.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        assertEquals("立即开通", button.text.toString())
        clickLink(pay.findViewById(R.id.tv_agreement), "《支付协议》")
        assertEquals("支付协议", agreementOpened(pay))

        pay.findViewById<View>(R.id.weChatPay).performClick()
        assertEquals(R.drawable.select, shadowOf(pay.findViewById<ImageView>(R.id.weChatSelect).drawable).createdFromResId)
        button.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)

        // Signed in (set by the test: the sign-in stand-in refuses everyone), WeChat Pay needs WeChat.
        SpUtils.saveObject("USER_BEAN", LoginBean(memberId = "m1"))
        SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
        button.performClick()
        assertEquals("您还未安装微信客户端！", hint())
        ShadowDialog.getLatestDialog().dismiss()
        // Alipay: the billing stand-in refuses the order, which the screen passes over in silence.
        pay.findViewById<View>(R.id.aLiPay).performClick()
        button.performClick()
        Thread.sleep(300); idle()
        assertNull(hint())
        // WeChat's answer to a payment reaches the screen through WXPayEntryActivity.
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXPayEntryActivity")
        assertTrue(next(pay, WXPayEntryActivity::class.java).isFinishing)
        idle()
        assertEquals("取消支付！", hint())
        assertEquals("USER_STATES_LOGIN", SpUtils.get("USER_STATES", ""))
    }

    @Test
    fun spentFreeUsesOfferVipReviewAndVideo() {
        val (home, _) = mine()
        val pdf = ServerHost.pdf("locked", "pw", "secret")
        AppTool.putTimes("PDF_DECRYPTION", 2) // two decryptions done: the free uses are spent
        PDFDecryptionActivity.startActivity(home, pdf.path)
        val tool = next(home, PDFDecryptionActivity::class.java)
        tool.findViewById<EditText>(R.id.viewPassWord).setText("pw")
        val submit = tool.findViewById<View>(R.id.viewSubmit)
        submit.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The switch stand-in offers neither a review nor a video.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.viewReview, R.id.viewVideo).map { dialog.findViewById<View>(it).visibility })
        dialog.findViewById<View>(R.id.viewConfirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(PayActivity::class.java.name, shadowOf(tool).nextStartedActivity.component!!.className)

        // With review, ads and a daily video on, as another server may answer: the ad stand-in has no video.
        SpUtils.put("showDiscuss", true)
        SpUtils.put("showAdvert", true)
        SpUtils.put("spKeyFreeCountVideo", 1)
        submit.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.viewReview, R.id.viewVideo).map { dialog.findViewById<View>(it).visibility })
        dialog.findViewById<View>(R.id.viewVideo).performClick()
        idle()
        assertEquals("暂未找到合适的视频", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing && SpUtils.get("PDF_DECRYPTION", 0) == 2) // no video, no free use back
    }
}

package com.evdador.pdfreader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.evdador.pdfreader.MineSteps.idle
import com.evdador.pdfreader.MineSteps.mine
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.bean.WxBean
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.SplashActivity
import com.evdador.pdfreader.ui.fragment.MineFragment
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps of the 我的 tab's tests (issue 7), shared by Account*, Login*, Pay*, Mine*, Info*, Share* tests. */
object MineSteps {
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The screen that [from] started, brought up with the intent the app built. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The app from its launcher as a new user meets it, with its server: agreement accepted, Home, the 我的 tab. */
    fun mine(): Pair<HomeActivity, View> {
        ServerHost.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreen).performClick()
        idle(2000)
        // The splash's switches (the server's answer, or off when it cannot be reached) are stored first.
        ServerHost.runUntil { SpUtils.get("showAdvert", "") != "" }
        val home = next(splash, HomeActivity::class.java)
        home.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(2)
        idle()
        return home to home.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /** Clicks the link [word] in a text made clickable by TextsTool. */
    fun clickLink(text: TextView, word: String) {
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) == word }.onClick(text)
    }

    /** The page key of the AgreementActivity that [from] started. */
    fun agreementOpened(from: Activity): String? = shadowOf(from).nextStartedActivity
        .takeIf { it.component!!.className == AgreementActivity::class.java.name }?.getStringExtra("INTENT_KER")

    /** WeChat's answer as the WeChat app sends it: an intent to the app's wxapi activity, checked by the SDK. */
    fun weChatAnswers(resp: BaseResp, entry: String) {
        val app = RuntimeEnvironment.getApplication()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.$entry"
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
    }
}

@RunWith(RobolectricTestRunner::class)
class MineHeaderTest {
    @Test
    fun headerFollowsLoginPayAndLogout() {
        val (_, mine) = mine()
        fun header() = listOf(R.id.viewPersonName, R.id.viewPersonTime, R.id.viewKai).map { mine.findViewById<TextView>(it).text.toString() }
        val img = mine.findViewById<ImageView>(R.id.viewPersonImg)
        assertEquals(listOf("游客", "点击登录", "立即开通"), header())

        // The sign-in and billing stand-ins grant nothing: only this test stores what they would.
        val face = Host.putFile("Pictures/face.png", ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        SpUtils.saveObject("USER_BEAN", LoginBean(WxBean("file://${face.path}", "小明"), memberId = "m1"))
        SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
        LiveDataBus.get().with("LOGIN_SUCCESS").postValue("COMMON_MESSAGE")
        idle()
        assertEquals(listOf("小明", "点击下方立即充值↓↓↓", "立即开通"), header())
        ServerHost.runUntil { (img.drawable as? BitmapDrawable)?.bitmap?.width == 30 }
        mine.findViewById<View>(R.id.viewPersonTime).performClick()
        assertEquals("您已登录！", ServerHost.hint())

        SpUtils.put("USER_STATES", "USER_STATES_VIP")
        SpUtils.put("USER_VIP_TIME", 1893585600000L) // stored as a Long, as login stores it
        LiveDataBus.get().with("PAY_SUCCESS").postValue("1893585600000")
        idle()
        assertEquals(listOf("小明", " VIP到期时间-2030.01.02", "继续续费"), header())

        SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
        LiveDataBus.get().with("LOGIN_EDIT").postValue("COMMON_MESSAGE")
        idle()
        assertEquals(listOf("游客", "点击登录", "立即开通"), header())
    }
}

package com.evdador.pdfreader

import android.os.Looper
import android.view.View
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start example: does the host's part and no more. It launches the app from its launcher as a
 * phone would, lets its looper run, and writes a PNG of each screen it shows to target/screens.
 * Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp") // tall enough to show each tab whole
class StartExample {
    @Test
    fun start() {
        Host.storage()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        Host.shot(splash, "1-splash-agreement")
        agreement.findViewById<View>(R.id.agreen).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        listOf("首页", "文档", "我的").forEachIndexed { i, tab ->
            home.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(i)
            shadowOf(Looper.getMainLooper()).idle()
            Host.shot(home, "${i + 2}-home-$tab")
        }
    }
}

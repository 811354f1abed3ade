/*
 * Covers three launch paths through SplashActivity. On a first launch the agreement dialog shows;
 * agreeing starts HomeActivity within two seconds and finishes the splash, and refusing finishes
 * it without starting anything. When TAG_FIRST_LAUNCH is already false, no dialog appears and Home
 * still starts. The Home check also keeps the bottom bar and the pager in step in both directions.
 */
package com.evdador.pdfreader

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.HomeActivity
import com.evdador.pdfreader.ui.SplashActivity
import com.evdador.pdfreader.ui.fragment.MineFragment
import com.evdador.pdfreader.ui.fragment.ToolsFragment
import com.evdador.pdfreader.ui.fragment.WorksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start: splash, the agreement dialog on a first launch, then Home with its three tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun launchSplash(): SplashActivity {
        // Storage is prepared through Host before every launch.
        Host.storage()
        // setup() runs create, start and resume, so the first-launch dialog is already showing on
        // return.
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun firstLaunchAgreeLeadsHomeWithThreeTabs() {
        val splash = launchSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.agreen).performClick()
        // Runs two seconds of main-looper time, so delayed work posted after the tap executes
        // before the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Builds Home from the captured intent, so it gets whatever extras the splash passed.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        val bar = home.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        val tabs = listOf(ToolsFragment::class.java, WorksFragment::class.java, MineFragment::class.java)
        // For each tab, selecting it must move the pager to the same index and leave the resumed
        // fragment of the matching type visible.
        tabs.forEachIndexed { i, type ->
            bar.selectTab(i)
            // Runs pending fragment transactions and callbacks before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
            // first throws if no resumed fragment of that type exists, which fails the test.
            val shown = home.supportFragmentManager.fragments.first { it.isResumed && type.isInstance(it) }
            assertTrue(shown.view!!.isShown)
        }
        // Setting the pager directly checks the reverse link, from pager back to bar.
        pager.currentItem = 0 // a swipe back to 首页
        assertEquals(0, bar.currentSelectedPosition)
        // No toast may have appeared anywhere along the flow.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun refusingClosesTheApp() {
        val splash = launchSplash()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.unagreen).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        // Saved before the launch, so the splash reads it as a later launch.
        SpUtils.put("TAG_FIRST_LAUNCH", false)
        val splash = launchSplash()
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}

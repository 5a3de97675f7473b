package com.soldemex.kdcxzs

import ads.AdType
import android.view.KeyEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.soldemex.kdcxzs.ui.fragment.MineFragment
import com.soldemex.kdcxzs.ui.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen as the launch reaches it in ad mode: the four tabs, their interstitials, back twice to exit. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The server is read only for its side effect, starting it before the launch.
     */
    private val app = RuntimeEnvironment.getApplication().also { TestHost.phone(it); TestHost.server; TestHost.freshProcess() }
    private val tabs = listOf(R.id.navigation_home, R.id.navigation_express, R.id.navigation_kuaidi, R.id.navigation_mine)

    private fun mainScreen() = TestHost.launchToMain(app, "adSwitch" to "1", "privacySwitch" to "0").get()

    private fun MainActivity.select(tab: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = tabs[tab]
        // The page tags "f0" to "f3" are the pager's positions.
        TestHost.await { supportFragmentManager.findFragmentByTag("f$tab")?.isResumed == true }
    }

    /** The tab interstitials shown, by the place (ocode) that asked: 29 home, 23 parcels, 27 couriers and mine. */
    private fun interstitialsShown() = TestHost.server.logEvents().filter { it["type"] == "B0102" && it["adformat"] == "interstitial" }
        .map { it["ocode"]!! }.filter { it in listOf("29", "23", "27") }

    @Test
    fun eachBottomItemShowsItsPage() {
        val main = mainScreen()
        val pages = listOf(IndexFragment::class.java, SearchFragment::class.java, ComPanyListFragment::class.java, MineFragment::class.java)
        // The order ends on 0, so home is also reached by a selection and not just by the launch.
        for (tab in listOf(1, 2, 3, 0)) {
            main.select(tab)
            assertEquals(tab, main.binding.viewPager.currentItem)
            assertEquals(pages[tab], main.supportFragmentManager.findFragmentByTag("f$tab")!!.javaClass)
        }
    }

    @Test
    fun eachTabsInterstitialShowsOncePerLaunch() {
        val main = mainScreen()
        val before = interstitialsShown().size
        // Tabs 1 and 3 are selected twice, and their second visits must show nothing.
        for (tab in listOf(1, 3, 0, 1, 3)) {
            // one interstitial id: the launch's and each tab's shown interstitial leave the cache empty until its refill lands
            TestHost.await { TestHost.cached(AdType.interstitial) }
            main.select(tab)
        }
        TestHost.await { interstitialsShown().size >= before + 3 }
        // Two more seconds let a late extra showing get logged before the exact check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("23", "27", "29"), interstitialsShown().drop(before).sorted())

        // the next launch shows the parcels tab's interstitial again
        val again = mainScreen()
        TestHost.await { TestHost.cached(AdType.interstitial) }
        again.select(1)
        // Exactly one more interstitial means the new launch counts its tabs afresh.
        TestHost.await { interstitialsShown().size == before + 4 }
        assertEquals("23", interstitialsShown().last())
    }

    @Test
    fun backTwiceWithinTwoSecondsExitsOnceOnlyToasts() {
        val main = mainScreen()
        val back = { main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        back()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        // 2100 ms is past the two-second window for the presses.
        Thread.sleep(2100) // the app times the presses by the wall clock
        back()
        // A press after the window only toasts again.
        assertFalse(main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }
}

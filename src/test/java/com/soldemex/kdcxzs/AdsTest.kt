package com.soldemex.kdcxzs

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import app.ads.pangle.InterstitialAd
import app.ads.pangle.RewardAd
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import com.soldemex.kdcxzs.ui.fragment.MineFragment
import com.soldemex.kdcxzs.ui.fragment.MoreLoadRewardAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.activity.TransAdActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad layer in ad mode (the server's adSwitch 1, privacySwitch 0): the splash starts the ad SDK as the app
 * does (ProductEnvConstance.initsdk), its ads load through the app's ad cache, show and close, the flow that
 * waited goes on, and each ad's events reach the server's log.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = ListsHost.app()
    private lateinit var device: String
    private var mark = 0

    @After
    fun serverDefaults() {
        TestHost.switches()
        TestHost.freshProcess()
    }

    /** This device's ad events of [format] logged since the launch, as "type ocode" in order. */
    private fun events(format: String) = TestHost.server.logEvents().drop(mark)
        .filter { it["hardwareinfo"] == device && it["adformat"] == format }.map { "${it["type"]} ${it["ocode"] ?: ""}".trim() }

    /** The launch in ad mode up to the main screen, which the splash opens once its ads closed. */
    private fun launchInAdMode(): SplashActivity {
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "0")
        mark = TestHost.server.logEvents().size
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        TestHost.await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        device = BaseModuleSpUtils.getInstance().getString("hardwareinfo")
        return splash
    }

    @Test
    fun splashAdShowsAndClosesThenTheMainScreenOpensAndTheCacheFills() {
        val splash = launchInAdMode()
        assertTrue(splash.isFinishing)
        TestHost.await { events("splash").size == 8 }
        // both slots load (B0101 trigger, B0104 ready), each shows and closes (the posts may arrive in any order)
        assertEquals(listOf("B0101", "B0101", "B0102 1", "B0102 1", "B0104 0", "B0104 0", "B0106 0", "B0106 0"), events("splash").sorted())
        TestHost.await { events("interstitial").contains("B0104") && events("reward_video").contains("B0104") }
    }

    @Test
    fun interstitialScreenShowsTheCachedAdAndClosesWithIt() {
        launchInAdMode()
        TestHost.await { events("interstitial").contains("B0104") }
        val switched = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java).now
        Thread.sleep(1500) // the events' time is the server's clock now, not at the switch
        val screen = Robolectric.buildActivity(TransAdActivity::class.java).setup().get()
        TestHost.await { screen.isFinishing }
        TestHost.await { events("interstitial").containsAll(listOf("B0102 666", "B0106")) }
        val shown = TestHost.server.logEvents().drop(mark).first { it["hardwareinfo"] == device && it["adformat"] == "interstitial" && it["type"] == "B0102" }
        assertTrue(shown["time"]!!.toLong() >= switched + 1000)
    }

    @Test
    fun anInterstitialScreenDestroyedBeforeItsAdArrivesShowsNone() {
        launchInAdMode()
        TestHost.await { events("interstitial").contains("B0104") }
        val screen = Robolectric.buildActivity(TransAdActivity::class.java).create().destroy().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        assertFalse(screen.isFinishing)
        assertFalse(events("interstitial").contains("B0102 666"))
    }

    @Test
    fun withoutTheAdSdkTheInterstitialScreenGoesOnAtOnce() {
        // a process whose splash never started the SDK (ad-free mode): the cache has no context
        TestHost.freshProcess()
        val screen = Robolectric.buildActivity(TransAdActivity::class.java).setup().get()
        TestHost.await { screen.isFinishing }
    }

    @Test
    fun rewardVideoRewardsThenTheWaitingFlowGoesOn() {
        launchInAdMode()
        TestHost.await { events("reward_video").contains("B0104") }
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var back = false
        host.MoreLoadRewardAdManager(false, "YOUR_REWARD_AD_ID", host, 30) { back = true }
        TestHost.await { back }
        TestHost.await { events("reward_video").containsAll(listOf("B0102 30", "B0107 0", "B0106")) }
    }

    @Test
    fun aSlotThatFailsEachRetryIsReportedAsALoadError() {
        val splash = launchInAdMode()
        // a slot without its code id: the SDK refuses the first load and both retries
        InterstitialAd(splash, 29, "").initAndLoad()
        RewardAd(splash, 30, "").requestAd()
        TestHost.await { events("interstitial").contains("B0105") && events("reward_video").contains("B0105") }
    }

    @Test
    fun feedAdFillsTheMineTabsContainer() {
        launchInAdMode()
        val mine = ListsHost.tab<MineFragment>(R.id.navigation_mine)
        val container: FrameLayout = mine.binding.fragmentContainer
        TestHost.await { container.childCount == 1 && events("native").containsAll(listOf("B0101", "B0104", "B0102 26")) }
    }
}

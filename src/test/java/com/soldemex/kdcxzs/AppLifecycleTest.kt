/*
 * The tests drive activities through Robolectric controllers, run the main looper by hand and
 * sleep for real where the app measures the wall clock. The server's event log only grows, so each
 * test records its size first and inspects only the later entries. TestHost.await polls for
 * asynchronous results, and nextStarted applies it to the next activity the app starts.
 */
package com.soldemex.kdcxzs

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.ui.activity.CrashActivity
import com.soldemex.kdcxzs.ui.activity.HotSplashActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app across its life: the hot splash after the background, the crash screen after a fresh install's first detail, and the event log. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {
    /**
     * Runs before each test body: it prepares the application through TestHost.phone, touches
     * TestHost.server before the first launch, and resets to a fresh process.
     */
    private val app = RuntimeEnvironment.getApplication().also { TestHost.phone(it); TestHost.server; TestHost.freshProcess() }

    /**
     * Runs the main-looper tasks due within the next millis of Robolectric's simulated clock; the
     * wall clock is not moved, hence the real sleeps.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Home for [millis] (the app times it by the wall clock), then back to [screen]. */
    private fun background(screen: ActivityController<*>, millis: Long) {
        screen.pause().stop()
        idle(1000) // the process lifecycle reports the stop 700 ms after the last pause
        // This sleep, not the idle above, is the time the app measures as spent away.
        Thread.sleep(millis)
        screen.restart().resume()
    }

    /**
     * Entries after the first from ones, where from is a log size recorded earlier.
     */
    private fun logged(from: Int) = TestHost.server.logEvents().drop(from)

    /**
     * Counts later events of type B0102 with the splash ad format.
     */
    private fun splashAdShows(from: Int) = logged(from).count { it["type"] == "B0102" && it["adformat"] == "splash" }

    @Test
    fun afterASecondInTheBackgroundTheHotSplashShowsItsAdThenReturnsToTheMainScreen() {
        val main = TestHost.launchToMain(app, "adSwitch" to "1", "privacySwitch" to "0")
        // Lets the launch's pending main-looper work finish before the first trip to the
        // background.
        idle(2000)
        background(main, 300)
        // 300 ms away is too short: nothing is started on return.
        assertNull(shadowOf(app).nextStartedActivity)

        // Log size taken before the second trip, so only the hot splash's events are counted.
        val events = TestHost.server.logEvents().size
        // 1100 ms away, past a second, makes the app start the hot splash.
        background(main, 1100)
        val intent = nextStarted(app)
        assertEquals(HotSplashActivity::class.java.name, intent.component!!.className)
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java, intent).setup().get()
        TestHost.await { hot.isFinishing }
        assertTrue(splashAdShows(events) > 0)
        assertTrue(logged(events).any { it["type"] == "B0106" && it["ocode"] == "11" })
        // The main screen stays alive underneath, and nothing else is started after the hot splash
        // finishes.
        assertFalse(main.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun inTheAdFreeModeTheHotSplashReturnsAtOnce() {
        val main = TestHost.launchToMain(app, "adSwitch" to "0", "privacySwitch" to "1")
        background(main, 1100)
        val events = TestHost.server.logEvents().size
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java, nextStarted(app)).setup().get()
        // A short idle is enough because the hot splash finishes without waiting for an ad, and no
        // splash ad event is logged.
        idle(100)
        assertTrue(hot.isFinishing)
        assertEquals(0, splashAdShows(events))
    }

    /** The detail screen the home tab's query of [no] opens. */
    private fun detailFromHome(home: IndexFragment, no: String): LogisticsDetailActivity {
        // Runs the home tab's query, then builds the detail screen from the intent that the query
        // started.
        HomeHost.query(home, no)
        return Robolectric.buildActivity(LogisticsDetailActivity::class.java, HomeHost.started(LogisticsDetailActivity::class.java)).setup().get()
    }

    @Test
    fun aFreshInstallsFirstDetailEndsInTheCrashScreenWhichLogsAndRestartsAtTheSplashOnce() {
        val home = HomeHost.home()
        val events = TestHost.server.logEvents().size
        // A fresh install's first detail does not stay: it hides its animation view, finishes and
        // starts the crash screen.
        val detail = detailFromHome(home, "YT7512345678901")
        val crashIntent = nextStarted(app)
        assertEquals(CrashActivity::class.java.name, crashIntent.component!!.className)
        assertEquals(View.GONE, detail.binding.lottieView.visibility)
        assertTrue(detail.isFinishing)

        val crash = Robolectric.buildActivity(CrashActivity::class.java, crashIntent).setup().get()
        val restart = nextStarted(app)
        // The restart targets the splash in a new task that clears the old one, so the back stack
        // starts over.
        assertEquals(listOf(SplashActivity::class.java.name, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), listOf(restart.component!!.className, restart.flags))
        assertTrue(crash.isFinishing)
        // The crash screen posts its event asynchronously, so the test waits for it; the data
        // field must match this JSON exactly.
        TestHost.await { logged(events).any { it["type"] == "B9101" && it["data"] == "{\"code\":\"1001\",\"msg\":\"进入灰屏\"}" } }

        // the next detail's entry animation ends on the detail itself
        val next = detailFromHome(home, "JD0098765432101")
        // The real sleep and the looper idle give the entry animation time on both clocks before
        // its end is checked.
        Thread.sleep(500)
        idle(2000)
        assertEquals(View.GONE, next.binding.lottieView.visibility)
        // This time the detail stays open and no crash screen is started, so the crash path ran
        // once.
        assertFalse(next.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theScreensEventsReachTheServersLogWithTypeTimeDataAndTheSeqRisesByOnePerAcceptedEvent() {
        val events = TestHost.server.logEvents().size
        // The stored seq before launch, defaulting to 1, is what the first event must carry.
        val seq = BaseModuleSpUtils.getInstance().getInt("seq", 1)
        val main = TestHost.launchToMain(app, "adSwitch" to "1", "privacySwitch" to "0")
        TestHost.await { logged(events).any { it["type"] == "B9103" } }
        // B0108 is awaited after the main screen has been torn down.
        main.pause().stop().destroy()
        TestHost.await { logged(events).any { it["type"] == "B0108" } }
        // Lets pending main-looper work run before the log and the stored seq are read.
        idle(1000)
        val sent = logged(events)
        assertTrue(sent.map { it["type"] }.containsAll(listOf("B0101", "B0102", "B0106", "B9103", "B0108")))
        assertTrue(sent.all { it["time"]!!.toLong() > 0 })
        assertEquals("首页展示", sent.first { it["type"] == "B9103" }["data"])
        // each event carries the count when it was sent; events sent before the last one was answered share it
        val seqs = sent.map { it["seq"]!!.toInt() }
        // For example, with a starting seq of 5 and 6 events sent, the first event carries 5, the
        // values never decrease, and the stored count ends at 11.
        assertEquals(seq, seqs.first())
        assertEquals(seqs.sorted(), seqs)
        assertEquals(seq + sent.size, BaseModuleSpUtils.getInstance().getInt("seq", 1))
        // one event sent after the others were answered carries the next number
        Robolectric.buildActivity(CrashActivity::class.java).setup()
        TestHost.await { TestHost.server.logEvents().last()["type"] == "B9101" }
        assertEquals((seq + sent.size).toString(), TestHost.server.logEvents().last()["seq"])
    }
}

/** The activity the app starts next. */
internal fun nextStarted(app: Application): Intent {
    // Polls until Robolectric reports a start; each read of nextStartedActivity takes the intent
    // off the queue, so callers see each started intent once.
    var next: Intent? = null
    TestHost.await { next = shadowOf(app).nextStartedActivity; next != null }
    return next!!
}

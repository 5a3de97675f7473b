package com.soldemex.kdcxzs

import android.app.Application
import android.content.Intent
import app.dialog.PrivacyAgreementDialog
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.os.BatteryManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import ads.AdCache
import ads.AdController
import ads.AdType
import cache.CacheHelper
import callback.ActivityRef
import com.belvoro.ewmxns.common.AppLifecycleTracker
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import java.time.Duration

/**
 * What the phone and the backend give the app in tests: the replacement server on this machine
 * (the app reaches it through the kdcxzs.base_url setting) and time for the main looper.
 */
object TestHost {
    val server: ReplacementServer by lazy {
        // Port 0 lets the system pick a free port. The base URL setting is set as soon as the
        // server first starts, before the app can read it.
        ReplacementServer().start(0).also { System.setProperty("kdcxzs.base_url", it.baseUrl()) }
    }

    /** What a phone gives every app: the battery's sticky broadcast and the process lifecycle's start-up provider. */
    fun phone(app: Application) {
        // Sticky, so a later registerReceiver with a null receiver returns this intent: 80 of 100,
        // charging over USB.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
        )
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /** Restarts the server on its port with these settings (switch mode, lists); its records stay. */
    fun switches(vararg settings: Pair<String, String>) {
        // The same port keeps the base URL setting valid.
        val port = server.port()
        server.stop()
        server.start(port, mapOf(*settings))
    }

    /**
     * Runs the main looper until [done] holds: each round moves the app's clock on by 50 ms (its
     * delays) and gives its network threads 10 ms of real time.
     */
    fun await(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The timeout is wall-clock time, not looper time. With the default 10 s, at most about
        // 1000 rounds run, which is up to about 50 s of app time.
        val end = System.currentTimeMillis() + timeoutMillis
        // done is checked before the timeout, so a condition that already holds returns at once.
        while (!done()) {
            // Throws IllegalStateException("timed out") once the time is up.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** A private field of the app's or a library's class, made readable and writable. */
    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /** Whether the app's ad cache (CacheHelper's store) holds a valid ad of [type] for the next place that asks. */
    fun cached(type: AdType): Boolean {
        val store = field(CacheHelper::class.java, "lock").get(null) as ActivityRef
        return synchronized(store) { store.adList.any { it.adType == type && it.isValid } }
    }

    /**
     * A phone runs the app in a new process: the process lifecycle counts none of earlier tests' activities nor their stop,
     * the store opens on this app's files, and neither the ad SDK, the ad cache nor the ad listeners have been started.
     */
    fun freshProcess() {
        val owner = ProcessLifecycleOwner.get()
        // Zero counts with pause and stop already sent is the state of a process with no started
        // activity, so the next start counts as coming to the foreground.
        listOf("mStartedCounter", "mResumedCounter").forEach { field(ProcessLifecycleOwner::class.java, it).setInt(owner, 0) }
        listOf("mPauseSent", "mStopSent").forEach { field(ProcessLifecycleOwner::class.java, it).setBoolean(owner, true) }
        field(TTAdSdk::class.java, "initSuccess").setBoolean(null, false)
        field(AdCache::class.java, "context").set(null, null)
        field(BaseModuleSpUtils::class.java, "instance").set(null, null)
        field(AppLifecycleTracker::class.java, "lastBackgroundTime").setLong(null, 0)
        AdController.adViewListener = null
        AdController.feedListener = null
    }

    /** Launches in the server's mode [switches], agrees where asked, and brings up the main screen as the splash leaves. */
    fun launchToMain(app: Application, vararg switches: Pair<String, String>, timeoutMillis: Long = 10_000): ActivityController<MainActivity> {
        switches(*switches)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var next: Intent? = null
        await(timeoutMillis) {
            (ShadowDialog.getLatestDialog() as? PrivacyAgreementDialog)?.takeIf { it.isShowing }?.agreeLayout?.performClick()
            // Any started activity other than MainActivity is taken from the queue and dropped.
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        // Follows Android's order: the leaving activity pauses before the new one is created and
        // resumed, and stops only after that.
        splash.pause()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { splash.stop().destroy() }
    }
}

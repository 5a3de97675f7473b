package com.soldemex.kdcxzs

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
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
        ReplacementServer().start(0).also { System.setProperty("kdcxzs.base_url", it.baseUrl()) }
    }

    /** What a phone gives every app: the battery's sticky broadcast and the process lifecycle's start-up provider. */
    fun phone(app: Application) {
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
        val port = server.port()
        server.stop()
        server.start(port, mapOf(*settings))
    }

    /**
     * Runs the main looper until [done] holds: each round moves the app's clock on by 50 ms (its
     * delays) and gives its network threads 10 ms of real time.
     */
    fun await(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}

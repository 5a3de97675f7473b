package com.soldemex.kdcxzs

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * What the phone and the backend give the app in tests: the replacement server on this machine
 * (the app reaches it through the kdcxzs.base_url setting) and time for the main looper.
 */
object TestHost {
    val server: ReplacementServer by lazy {
        ReplacementServer().start(0).also { System.setProperty("kdcxzs.base_url", it.baseUrl()) }
    }

    /** Restarts the server on its port with these settings (switch mode, lists); its records stay. */
    fun switches(vararg settings: Pair<String, String>) {
        val port = server.port()
        server.stop()
        server.start(port, mapOf(*settings))
    }

    /** Runs the main looper until [done] holds, giving the app's network threads real time. */
    fun await(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

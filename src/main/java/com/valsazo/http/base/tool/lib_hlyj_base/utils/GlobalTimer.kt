package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.os.Handler
import android.os.Looper

/** One app-wide timer on the main thread: start replaces a pending run with the new one. */
object GlobalTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun start(delayMillis: Long, block: () -> Unit) {
        task?.let { handler.removeCallbacks(it) }
        // The run clears task before calling block, so block may start the timer again.
        task = Runnable { task = null; block() }.also { handler.postDelayed(it, delayMillis) }
    }
}

package app.focus

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.ViewTreeObserver

/** Follows the window focus of one activity (MyApplication adds one on every resume). */
class WindowFocusListener(private val activity: Activity, private val application: Application) :
    ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Logs gains and losses alike, and nothing else responds to focus here.
        Log.d("WindowFocusListener", "${activity.javaClass.simpleName} focus: $hasFocus")
    }
}

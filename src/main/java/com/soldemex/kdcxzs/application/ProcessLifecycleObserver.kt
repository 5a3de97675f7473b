/*
 * Mirrors whole-process visibility into MyApplication.inForeground: the process ON_START event
 * sets it true and ON_STOP sets it false; it is registered from MyApplication.onCreate.
 */
package com.soldemex.kdcxzs.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ProcessLifecycleObserver(private val app: MyApplication) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        if (app.inForeground) {
            app.inForeground = false
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        app.inForeground = true
    }
}

/*
 * Shows a splash activity when the app comes back to the foreground after being away at least one
 * second. As a lifecycle observer, the object records the time of each stop event. The next start
 * event compares against that time, checks a settings switch and the top activity, then launches
 * HotSplashActivity in a new task. The stored time is cleared after each start, so only a stop
 * followed by a start can trigger the splash.
 */
package com.belvoro.ewmxns.common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.prefs.AppSettings
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.soldemex.kdcxzs.ui.activity.HotSplashActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity

object AppLifecycleTracker : LifecycleObserver {
    private const val TIMEOUT_MS = 1000L // 退到后台超过1秒
    private var lastBackgroundTime: Long = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        lastBackgroundTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        val timePassed = System.currentTimeMillis() - lastBackgroundTime
        // Zero means no stop was recorded since the last start, as on the first start after
        // launch, so nothing is shown then; a stop at 10000 ms and a start at 10800 ms gives 800 <
        // 1000, so nothing happens either.
        if (timePassed >= TIMEOUT_MS && lastBackgroundTime > 0) {
            // Any switch value other than the string "0" allows the splash.
            if(AppSettings.getInstance().getHotSplashSwitch()!="0"){
                val activityManager = BaseApplication.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks = activityManager.getRunningTasks(1)
                // Class name of the top activity in the most recent task; an empty task list gives
                // null, which counts as neither splash screen.
                val currentActivityName = tasks.firstOrNull()?.topActivity?.className
                if (currentActivityName != SplashActivity::class.java.name) { // SplashActivity 是启动页
                    // 这里触发开屏广告功能
                    val activityManager2 = BaseApplication.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val tasks2 = activityManager2.getRunningTasks(1)
                    val currentActivityName2 = tasks2.firstOrNull()?.topActivity?.className
                    if (currentActivityName2 != HotSplashActivity::class.java.name) {
                        // 当前未在显示开屏广告时才跳转，避免重复跳转
                        val intent = Intent(BaseApplication.application, HotSplashActivity::class.java)
                        // Required because the activity is started from the application context
                        // rather than from an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        BaseApplication.application.startActivity(intent)
                    }
                }
            }

        }
        // Runs after every start, whether or not a splash was shown, so a later start with no new
        // stop sees zero and skips.
        lastBackgroundTime = 0 // 重置
    }
}

/*
 * Sets up process-wide state at startup and reacts to activity events. onCreate registers a
 * ProcessLifecycleObserver that keeps inForeground current. It also registers this class for
 * activity callbacks, initializes DialogX and MMKV, adds AppLifecycleTracker, and bumps a stored
 * launch counter. Each resumed activity gets a window focus listener. Each destroyed activity
 * removes the custom overlay and, when the cached switch bean allows it, sends a log entry naming
 * that activity.
 */
package com.soldemex.kdcxzs.application

import app.util.ActivityNavigator
import app.util.MapToListUtils
import app.focus.WindowFocusListener
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.collections.KeyValue
import com.belvoro.ewmxns.common.AppLifecycleTracker
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.OverlayViewUtils
import com.kongzue.dialogx.DialogX
import com.ok.common.api.GlobalApi
import com.tencent.mmkv.MMKV

class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Written only by ProcessLifecycleObserver: true after the process ON_START event and false
     * after ON_STOP.
     */
    var inForeground = false
    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver(this@MyApplication))
        registerActivityLifecycleCallbacks(this)
        DialogX.init(this@MyApplication)
        MMKV.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleTracker)
        //统计启动多少次
        val sessionId =
            BaseModuleSpUtils.getInstance().getInt("SESSIONID", 0)
        // The stored count defaults to 0, so the first launch stores 1; a stored 4 becomes 5 on
        // the next process start.
        BaseModuleSpUtils.getInstance().putInt("SESSIONID", sessionId + 1)

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    // 监听窗口焦点
        val rootView = activity.window.decorView.rootView
        // Registration happens on each resume, and the listener receives both the activity and
        // this application.
        rootView.viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(activity,this))
    }


    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        OverlayViewUtils.removeCustomOverlay()
        if (activity != null) {
            val currentActivityName: String = activity.javaClass.simpleName
            //上报退出到后台日志
            val getadswitchResultBeanRsp =
                MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
            // Nothing is logged when no switch bean is cached under "initSwitchResultBean" or when
            // its adSwitch is anything other than "1".
            if (getadswitchResultBeanRsp != null) {
                if ("1" == getadswitchResultBeanRsp.adSwitch) {
                    // The "data" value is a JSON string with code 1001 whose message ends with the
                    // activity's simple class name; for example, a MainActivity yields a message
                    // ending in ":MainActivity".
                    val params = ActivityNavigator.mapOfPairs(
                        KeyValue(
                            "type",
                            "B0108"
                        ), KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
                        KeyValue(
                            "hardwareinfo",
                            BaseModuleSpUtils.getInstance().getString(
                                "hardwareinfo"
                            )
                        ),
                        KeyValue("time", System.currentTimeMillis().toString()),
                        KeyValue("data", "{\"code\":\"1001\",\"msg\":\"退出到后台:" + currentActivityName + "\"}")
                    )
                    // The map is turned into a list before it is handed to GlobalApi.sendLog.
                    GlobalApi.sendLog(MapToListUtils.toList(params))
                }
            }
        }
    }

}

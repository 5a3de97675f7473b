/*
 * Base Application that publishes itself in static fields for code without a Context, and can
 * start a timer that opens TransAdActivity. The fields are set in onCreate, so reading them before
 * then throws. The same holds for AppContext, which wraps instance when first accessed.
 */
package com.valsazo.http.base.tool.lib_hlyj_base

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import com.valsazo.http.base.tool.lib_hlyj_base.activity.TransAdActivity
import com.valsazo.http.base.tool.lib_hlyj_base.utils.GlobalTimer

/**
 * Application基类
 */
open class BaseApplication : Application() {

    /**
     * 实现说明：静态初始化，进行application上下文的初始化
     */
    companion object {
        lateinit var instance: BaseApplication
        lateinit var application: Application
    }
    /**
     * 实现说明：提供一个AppContext代理,使其成为系统上下文的代理工具
     */
    object AppContext : ContextWrapper(instance)

    override fun onCreate() {
        super.onCreate()
        /**
         * Both fields refer to this object; a subclass must call super.onCreate for them to be
         * set.
         */
        application = this
        instance = this
    }

    interface SDKInitCallback {
        fun onInitSuccess()             // 初始化成功
        fun onInitFailed(code: Int, msg: String)  // 初始化失败
    }
    // 在BaseApplication中定义一个启动定时器的方法
    fun startTimer() {
        // 定时器到点后打开过渡广告页
        GlobalTimer.start(30*1000) {
            // The start uses the application context, so NEW_TASK is required.
            startActivity(Intent(this, TransAdActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }
}

/*
 * Used right after the user agrees in the dialog. Init success posts SplashNavigationTask with
 * argument 2 to the UI thread, and failure opens the main screen directly.
 */
package app.logistics.detail

import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.soldemex.kdcxzs.ui.activity.SplashActivity

/**
 * Splash 初始化回调
 */
class JustAgreedInitCallback(private val activity: SplashActivity) : BaseApplication.SDKInitCallback {
    override fun onInitSuccess() {
        activity.runOnUiThread(
            SplashNavigationTask(
                activity,
                2,
            ),
        )
    }

    override fun onInitFailed(code: Int, errorMsg: String) {
        activity.jumpToMain()
    }
}

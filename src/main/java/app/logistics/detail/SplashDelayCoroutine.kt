/*
 * Suspends for two seconds, then updates user info and opens the main screen; cancelling during
 * the wait skips both calls.
 */
package app.logistics.detail

import com.soldemex.kdcxzs.ui.activity.SplashActivity
import kotlinx.coroutines.delay

/**
 * Splash 延迟导航协程
 */
suspend fun splashDelay(activity: SplashActivity) {
    delay(2000L)
    activity.updateUserInfo()
    activity.jumpToMain()
}

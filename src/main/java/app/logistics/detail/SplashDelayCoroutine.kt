package app.logistics.detail

import com.soldemex.kdcxzs.ui.activity.SplashActivity
import kotlinx.coroutines.delay

/**
 * Splash 延迟导航协程
 */
suspend fun splashDelay(activity: SplashActivity) {
    // The splash is held for two seconds before the user info is updated and the app leaves.
    delay(2000L)
    SplashActivity.updateUserInfo(activity)
    SplashActivity.jumpToMain(activity)
}

/** SplashAdCallback holds the splash under this name; the hold and what follows are splashDelay's. */
suspend fun SplashActivity.delay(@Suppress("UNUSED_PARAMETER") millis: Long) = splashDelay(this)

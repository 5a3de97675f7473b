/*
 * A Runnable that loads the splash ad on the splash activity; every kind value makes the same
 * call.
 */
package app.logistics.detail

import com.soldemex.kdcxzs.ui.activity.SplashActivity

class SplashNavigationTask(val activity: SplashActivity, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> activity.loadSplashAd()
            2 -> activity.loadSplashAd()
            3 -> activity.loadSplashAd()
            else -> activity.loadSplashAd()
        }

    }

}

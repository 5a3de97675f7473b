package app.logistics.detail

import android.content.Intent
import com.soldemex.kdcxzs.ui.activity.CrashActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.prefs.AppSettings

/** Waits a second, restarts the app from the splash screen and records the crash. */
class CrashRestartTask(
    val activity: CrashActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The one-second delay gives the crash screen time to show before restarting.
        delay(1000L)
        val intent = Intent(activity, SplashActivity::class.java)
        // The splash screen starts a fresh task with the old stack cleared.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        // The crash flag is written after the restart is started, so the splash screen can read it
        // on its next launch.
        AppSettings.getInstance().putBoolean("isCrash", true)
        activity.finish()
    }
}

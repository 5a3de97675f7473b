package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The splash ad: both slots load, each shows and closes in turn, then the host goes on. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val events = mutableListOf<String>()

    private val host = object : SplashCallbackListener {
        override fun onTrigger(placementId: String) { events += "trigger" }
        override fun onAdShowFailed(ad: CSJSplashAd, placementId: String) { events += "ready" }
        override fun onAdShow(ad: CSJSplashAd, placementId: String, showType: Int) { events += "show $placementId" }
        override fun onAdClicked(ad: CSJSplashAd, placementId: String) { events += "click" }
        override fun onAdClosed(ad: CSJSplashAd, placementId: String) { events += "close" }
        override fun onError(msg: String) { events += "error $msg" }
        override fun onSplashFinished() { events += "finished" }
    }

    private fun runMainLooperUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun splashAdsLoadShowCloseThenTheSplashFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TTAdSdk.init(activity, TTAdConfig.Builder().appId("app").useMediation(true).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String) {}
        })
        val container = FrameLayout(activity)
        activity.setContentView(container)
        AdController(activity, host).show(container, 15000)
        runMainLooperUntil { "finished" in events }
        assertEquals(listOf("trigger", "trigger", "ready", "ready",
            "show YOUR_PRIMARY_SPLASH_CODE_ID", "close", "show YOUR_PRIMARY_SPLASH_CODE_ID", "close", "finished"), events)
    }
}

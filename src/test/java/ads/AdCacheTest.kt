package ads

import adload.AdLoadListener
import adload.AdLoadTask
import adload.AdShowTask
import android.app.Activity
import android.widget.FrameLayout
import callback.ActivityRef
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.soldemex.kdcxzs.TestHost
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import feed.AdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import kotlin.jvm.internal.Ref

/** The ad cache in ad mode: the stand-in SDK started as the app starts it, ads loaded through AdController. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AdCacheTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Records what an ad tells its listener: the global one (the app's event logs) or a waiting flow. */
    private inner class Recorder(val who: String) : AdEventListener {
        override fun onTrigger(adView: AdView) { events += "$who trigger ${adView.adType}" }
        override fun onLoad(adView: AdView) { events += "$who load ${adView.adType}" }
        override fun onLoadError(adView: AdView) { events += "$who loadError" }
        override fun onAdShow(adView: AdView) { events += "$who show" }
        override fun onAdClick(adView: AdView) { events += "$who click" }
        override fun onAdClose(adView: AdView) { events += "$who close" }
        override fun onSkipped() { events += "$who skip" }
        override fun onSuccess(adView: AdView) { events += "$who reward" }
    }

    private val noAd = object : AdLoadListener {
        override fun onAdLoadFailed(adView: AdView?) { events += "no ad" }
    }

    /** As ProductEnvConstance.initsdk: the cache's context and ids, then the SDK's init and start. */
    private fun startSdk() {
        AdController.setupLoadListener(Recorder("global"))
        AdCache.context = activity
        AdCache.cpShowIds = listOf("interstitial-1")
        AdCache.videoShowIds = listOf("video-1")
        TTAdSdk.init(activity, TTAdConfig.Builder().appId("app").useMediation(true).build())
        TTAdSdk.start(SdkInitCallback(object : InitListener {
            override fun onSuccess() { events += "sdk started" }
            override fun onFailed(code: Int, msg: String) { events += "sdk failed" }
        }))
        TestHost.await { "sdk started" in events }
    }

    @Test
    fun interstitialFromTheCacheShowsAndClosesThenTheFlowGoesOn() {
        startSdk()
        TestHost.await { "global load interstitial" in events }
        val adRef = Ref.ObjectRef<Any?>()
        val task = AdLoadTask(ActivityRef(15, adRef, Recorder("flow")), activity, 7, adRef, Ref.BooleanRef(), noAd)
        AdController.loadAd(activity, 7, AdType.interstitial).observeForever { task(it) }
        TestHost.await { "flow close" in events }
        assertEquals(listOf("flow show", "flow close"), events.filter { it.startsWith("flow") })
        assertTrue(events.containsAll(listOf("global trigger interstitial", "global show", "global close")))
        assertEquals(7, (adRef.element as AdView).getPosition())
    }

    @Test
    fun rewardVideoGivesTheRewardThenCloses() {
        startSdk()
        TestHost.await { "global load reward_video" in events }
        val task = AdShowTask(2, Recorder("flow"), activity, noAd)
        AdController.loadAd(activity, 30, AdType.reward_video).observeForever { task(it) }
        TestHost.await { "flow close" in events }
        assertEquals(listOf("flow show", "flow reward", "flow close"), events.filter { it.startsWith("flow") })
    }

    @Test
    fun loadAdBeforeTheSdkStartedAnswersNoAd() {
        AdCache::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, null)
        val task = AdLoadTask(ActivityRef(15, Ref.ObjectRef<Any?>(), Recorder("flow")), activity, 2,
            Ref.ObjectRef<Any?>(), Ref.BooleanRef(), noAd)
        AdController.loadAd(activity, 2, AdType.interstitial).observeForever { task(it) }
        TestHost.await { "no ad" in events }
    }

    @Test
    fun feedAdRendersItsViewInTheContainer() {
        startSdk()
        AdController.setupFeedListener(object : AdCallback {
            override fun onTrigger(adUnitId: String) { events += "feed trigger $adUnitId" }
            override fun onLoad(adUnitId: String) { events += "feed load" }
            override fun onError(code: String, adUnitId: String) { events += "feed error $code" }
            override fun onSuccess() { events += "feed rendered" }
            override fun onAdShow(feedAd: TTFeedAd, adUnitId: String, position: Int) { events += "feed show $position" }
            override fun onAdClick(feedAd: TTFeedAd, adUnitId: String) {}
            override fun onAdClose(feedAd: TTFeedAd, adUnitId: String) {}
        })
        val container = FrameLayout(activity)
        activity.setContentView(container)
        NewGroMoreFeedAdManager(activity, "feed-1", container, 18).loadAd()
        TestHost.await { "feed show 18" in events }
        assertEquals(1, container.childCount)
        assertEquals(listOf("feed trigger feed-1", "feed load", "feed rendered", "feed show 18"),
            events.filter { it.startsWith("feed") })
    }
}

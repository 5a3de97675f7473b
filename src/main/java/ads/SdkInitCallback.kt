/*
 * Bridges the TTAdSdk init result to an InitListener: on success it first starts filling the
 * reward video and interstitial caches at position 0, then notifies the listener.
 */
package ads

import android.util.Log
import cache.CacheHelper
import com.bytedance.sdk.openadsdk.TTAdSdk

class SdkInitCallback(val listener: InitListener) : TTAdSdk.Callback {

    // 失败回调
    override fun fail(code: Int, msg: String) {

        Log.i("qin", "广告sdk加载失败")
        listener.onFailed(code, msg)
    }

    override fun success() {
        Log.i("qin", "广告sdk加载成功")
        CacheHelper.fillRewardVideoCache(0)
        CacheHelper.fillInterstitialCache(0)
        listener.onSuccess()
    }
}

/*
 * Holds process-wide ad state (the host activity, show-id lists and network flags) and moves a
 * finished AdView out of PendingAdSet into the CacheHelper store.
 */
package ads

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache.CacheHelper
import app.cache.PendingAdSet

object AdCache {


    lateinit var context: Activity

    var cpShowIds: List<String> = listOf()

    var videoShowIds: List<String> = listOf()

    var networkAvailable = false

    var networkStatus: LiveData<Boolean> = MutableLiveData()

    fun isContextInitialized(): Boolean = ::context.isInitialized

    fun addToCache(uadView: AdView) {
        CacheHelper.addAd(uadView)
        PendingAdSet.remove(uadView)
    }
}

package ads

import android.app.Activity

/** An ad held in the ad cache: app.ads.pangle.InterstitialAd and RewardAd. */
interface AdView {
    val adType: AdType

    /** Whether the loaded ad can still be shown. */
    val isValid: Boolean

    /** Told of the ad's show, click, close, skip and reward; set before [show]. */
    var onShowingListener: AdEventListener?

    val requestId: String?

    fun show(activity: Activity)

    /** The place in the app that asked for the ad (the "ocode" of the logs). */
    fun setPosition(position: Int)

    /**
     * This may return null, but the position extension below throws when it does.
     */
    fun getPosition(): Int?

    fun setShowChainSession(value: String?)

    fun setEcpmAdnShowIdListStr(value: String?)

    /** The ad source the mediation picked. */
    fun getSlotId(): String?

    /** The code id the ad was loaded for. */
    fun getShowId(): String?

    fun getEcpm(): Double
}

// The forms the logs and the cache read: the code id, the ad source, the request, the eCPM and the place.
val AdView.placementId: String get() = getShowId()!!
/**
 * These, placementId and position throw NullPointerException when their getter returns null. ecpm
 * never does.
 */
val AdView.adSourceId: String get() = getSlotId()!!
/**
 * showId reads requestId. The code id from getShowId is placementId.
 */
val AdView.showId: String get() = requestId!!
val AdView.ecpm: Double get() = getEcpm()
var AdView.position: Int
    get() = getPosition()!!
    set(value) = setPosition(value)

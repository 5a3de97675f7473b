package adload

import ads.AdView

/** Told when AdController.loadAd had no ad to show (null), so the waiting flow goes on without one. */
interface AdLoadListener {
    /**
     * AdLoadTask and AdShowTask always pass null here.
     */
    fun onAdLoadFailed(adView: AdView?)
}

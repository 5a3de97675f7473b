package app.cache

import ads.AdView
import java.util.Collections

/** The reward videos whose load is under way; an ad leaves the set once it is cached or given up. */
object PendingAdSet {
    /**
     * Single calls are synchronized, but iterating must hold the set's lock. The order is
     * insertion order.
     */
    val rewardAdSet: MutableSet<AdView> = Collections.synchronizedSet(LinkedHashSet())

    fun remove(ad: AdView) {
        rewardAdSet.remove(ad)
    }
}

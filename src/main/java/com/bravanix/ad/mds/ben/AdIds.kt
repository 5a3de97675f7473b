/*
 * Holds a single Ids value under the property ids.
 */
package com.bravanix.ad.mds.ben

data class AdIds(
    val ids: Ids
)

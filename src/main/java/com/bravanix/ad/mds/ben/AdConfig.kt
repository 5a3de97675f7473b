package com.bravanix.ad.mds.ben

/**
 * These are the ad settings: the test mode switch and the GroMore platform ID.
 */
data class AdConfig(
    // 是否开启测试模式
    val isDebug: Boolean,
    // GroMore 平台号
    val gromoreppId: String
)

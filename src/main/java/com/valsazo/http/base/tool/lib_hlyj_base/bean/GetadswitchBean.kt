package com.valsazo.http.base.tool.lib_hlyj_base.bean

/** The initSwitch request: cached switch values, device state and the installed black/white-listed apps. */
data class GetadswitchBean(
    val hardwareInfo: String,
    val timestamp: String,
    val is_open_splash_ad: String?,
    val is_open_privacy_ad: String?,
    val isBlacklist: String,
    val isMonitor: String,
    val proxyInfo: String?,
    val batteryCharging: String?,
    val chargeform: String?,
    val isroot: String?,
    val core_p: String?,
    val isPlugin: String?,
    val electricity_p: String?,
    val isActive: String?,
    val oaid: String?,
    val blackList: List<String>,
    val whiteList: List<String>
)

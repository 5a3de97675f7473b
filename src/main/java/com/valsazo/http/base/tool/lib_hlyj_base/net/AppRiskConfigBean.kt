/*
 * Holds the risk configuration as two lists of labelled entries, black and white.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net

data class AppRiskConfigBean(
    val blackList: List<Black>,
    val whiteList: List<White>
)

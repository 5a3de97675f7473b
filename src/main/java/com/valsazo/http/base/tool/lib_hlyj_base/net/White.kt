/*
 * A white-list entry, pairing a label with its value as strings.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net

data class White(
    val dictLabel: String,
    val dictValue: String
)

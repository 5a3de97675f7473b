/*
 * Non-null datetime and remark pair used by Data_sign's list.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

data class Item0_sign(
    val datetime: String,
    val remark: String
)

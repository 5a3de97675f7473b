/*
 * Non-null form of Data, listing Item0_sign entries; not Parcelable.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

data class Data_sign(
    val company: String,
    val imgUrl: String,
    val list: List<Item0_sign>,
    val no: String,
    val status_desc: String,
    val status_detail: String
)

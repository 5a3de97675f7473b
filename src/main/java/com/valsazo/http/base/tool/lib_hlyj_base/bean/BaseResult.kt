package com.valsazo.http.base.tool.lib_hlyj_base.bean

/** The envelope of the switch, user-info and risk-config replies: status 200 means success. */
data class BaseResult<T>(
    val status: Int = 0,
    val msg: String? = null,
    val data: T? = null
)

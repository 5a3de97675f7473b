/*
 * Response with code, msg and a non-null Data_sign payload.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

data class SignForBeanResult(
    val code: Int,
    val `data`: Data_sign,
    val msg: String
)

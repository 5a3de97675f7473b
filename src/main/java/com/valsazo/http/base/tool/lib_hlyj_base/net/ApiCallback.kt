package com.valsazo.http.base.tool.lib_hlyj_base.net

/** The result of one GlobalApi call: onSuccess or onFailure, then onFinish. */
fun interface ApiCallback<in T> {
    fun onSuccess(result: T?)

    /**
     * Both defaults do nothing, so a lambda only needs to handle success.
     */
    fun onFailure(msg: String) {
    }

    fun onFinish() {
    }
}

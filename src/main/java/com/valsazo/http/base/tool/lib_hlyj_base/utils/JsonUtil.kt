package com.valsazo.http.base.tool.lib_hlyj_base.utils

import org.json.JSONObject

/**
 * A null message gives {"msg":""}. Any other value is stored through its toString.
 */
object JsonUtil {
    /** The event-log "data" text for a message: {"msg":"..."}. */
    fun parseStringToJsonWithMsg(msg: Any?): String = JSONObject().put("msg", msg?.toString() ?: "").toString()
}

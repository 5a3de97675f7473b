package com.valsazo.http.base.tool.lib_hlyj_base.utils

/** Custom overlay views over the screens. This app adds none, so there is never one to remove. */
object OverlayViewUtils {
    /**
     * Does nothing, whatever is on screen.
     */
    fun removeCustomOverlay() {
    }
}

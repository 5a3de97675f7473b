package app.ads

import kotlinx.coroutines.delay

/** Reports a load timeout and finishes after [delayMs] milliseconds. */
suspend fun AdController.adTimeoutCoroutine(delayMs: Int) {
    // If this coroutine is not canceled once an ad shows, it still finishes the flow after the
    // delay.
    delay(delayMs.toLong())
    listener.onError("广告加载超时")
    finishWithoutAd()
}

package app.result

import android.util.Log

/** Logs a failure the caller carries on past. */
object ResultUtils {
    fun logError(e: Throwable) {
        // The exception is only logged, under the tag "ResultUtils" with its stack trace, and is
        // never rethrown.
        Log.e("ResultUtils", e.toString(), e)
    }
}

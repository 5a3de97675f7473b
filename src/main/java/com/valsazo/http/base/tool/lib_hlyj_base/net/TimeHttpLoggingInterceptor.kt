package com.valsazo.http.base.tool.lib_hlyj_base.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request with its reply code and how long it took. */
class TimeHttpLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // The nanosecond difference is truncated to whole milliseconds, so 2_500_000 ns logs as 2
        // ms. When proceed throws, nothing is logged.
        val millis = (System.nanoTime() - start) / 1_000_000
        Log.d("HttpLog", "${request.method} ${request.url} -> ${response.code} (${millis} ms)")
        return response
    }
}

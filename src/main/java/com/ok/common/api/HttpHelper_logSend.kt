/*
 * Builds a second Retrofit client against the same base URL and MeApi interface as HttpHelper. It
 * differs in three ways: LogSendInterceptor replaces CommonInterceptor, timeouts are 10 seconds
 * instead of 15, and bodies are parsed with a lenient Gson.
 */
package com.ok.common.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valsazo.http.base.tool.lib_hlyj_base.net.LogSendInterceptor
import com.valsazo.http.base.tool.lib_hlyj_base.net.MeApi
import com.valsazo.http.base.tool.lib_hlyj_base.net.TimeHttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpHelper_logSend {
    private const val BASE_URL = "https://api.sample.example/"


    /**
     * This builder creates a separate OkHttpClient, so its connection pool and dispatcher are not
     * shared with HttpHelper's.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .addInterceptor(TimeHttpLoggingInterceptor())
        .addInterceptor(LogSendInterceptor())

        .retryOnConnectionFailure(true)//设置失败重连
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(10L, TimeUnit.SECONDS)
        .writeTimeout(10L, TimeUnit.SECONDS)
        .build()

    /**
     * Lenient parsing accepts slightly malformed JSON, such as unquoted names or single-quoted
     * strings. The converter below reads response bodies with this instance.
     */
    val gson: Gson = GsonBuilder().setLenient().create()
    private val retrofit = Retrofit.Builder().apply {
        // The host may point the app at another server (the replacement server on this machine).
        baseUrl(System.getProperty("kdcxzs.base_url", BASE_URL)!!)
        client(okHttpClient)
        addConverterFactory(GsonConverterFactory.create(gson))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }.build()

    /**
     * Exposes the same interface as HttpHelper.api, so any endpoint can be called through either
     * client.
     */
    val api: MeApi = retrofit.create(MeApi::class.java)



}

/*
 * Holds one shared Retrofit client for the app's API, created when the object is first accessed.
 * Requests bypass any system proxy and pass through the timing logger and then CommonInterceptor.
 * Each connect, read or write gives up after 15 seconds.
 */
package com.ok.common.api

import com.google.gson.Gson
import com.valsazo.http.base.tool.lib_hlyj_base.net.CommonInterceptor
import com.valsazo.http.base.tool.lib_hlyj_base.net.MeApi
import com.valsazo.http.base.tool.lib_hlyj_base.net.TimeHttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpHelper {
    private const val BASE_URL = "https://api.sample.example/"

    private val okHttpClient = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .addInterceptor(TimeHttpLoggingInterceptor())
        .addInterceptor(CommonInterceptor())

        .retryOnConnectionFailure(true)//设置失败重连
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .writeTimeout(15L, TimeUnit.SECONDS)
        .build()

    private val retrofit = Retrofit.Builder().apply {
        // The host may point the app at another server (the replacement server on this machine).
        baseUrl(System.getProperty("kdcxzs.base_url", BASE_URL)!!)
        client(okHttpClient)
        addConverterFactory(GsonConverterFactory.create(Gson()))
        // Lets MeApi methods return RxJava 2 types, while the converter above parses bodies with a
        // default Gson.
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }.build()

    /**
     * Created once, so all callers share this one proxy and its client.
     */
    val api: MeApi = retrofit.create(MeApi::class.java)

}

/*
 * Builds the app's Retrofit instance once, behind a lazy singleton, and hands out service proxies
 * from it. Retrofit is set up with RxJava 3 call adapters, Gson conversion and the configured base
 * URL. Its client carries common, logging, request and response interceptors. A separate plain
 * OkHttpClient without those interceptors is kept for other callers.
 */
package com.welrazo.piaoxingqiu.app.network

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.network.interceptor.CommonInterceptor
import com.welrazo.piaoxingqiu.app.network.interceptor.RequestInterceptor
import com.welrazo.piaoxingqiu.app.network.interceptor.ResponseInterceptor
import com.welrazo.piaoxingqiu.app.network.ssl.SslHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@NBSInstrumented
class HttpClient private constructor() {
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls still share one
         * HttpClient.
         */
        val instance by lazy { HttpClient() }

        /** [instance], for callers that ask for it as a function. */
        @JvmName("obtainInstance")
        fun getInstance(): HttpClient = instance
    }

    private var okHttpClient: OkHttpClient? = null

    /**
     * Built while the singleton is constructed. It reads retrofitOkHttpClient once, so that client
     * stays fixed for the instance's life.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .client(retrofitOkHttpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(AppConfig.API_BASE_SERVER_URL)
        .build()

    fun <T> create(service: Class<T>?): T {
        return retrofit.create(service)
    }

    /**
     * Created on the first call with 5-second connect, write and read timeouts and no
     * interceptors, then reused.
     */
    fun getOkHttpClient(): OkHttpClient {
        if (null == okHttpClient) {
            val timeOut = 5L
            val builder = OkHttpClient.Builder().connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
            okHttpClient = NBSOkHttp3Instrumentation.builderInit(builder)
        }
        return okHttpClient!!
    }

    /**
     * retrofit网络请求
     */
    val retrofitOkHttpClient: OkHttpClient
        get() {
            // Each read assembles a brand-new client. Interceptors run in the order they are
            // added, so CommonInterceptor sees a request before logging, RequestInterceptor and
            // ResponseInterceptor do.
            val logInterceptor = HttpLoggingInterceptor()
            // Debug builds log full headers and bodies of every call; release builds log nothing.
            logInterceptor.level = if (AppDelegate.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val timeOut = 5L
            val builder = OkHttpClient.Builder().connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .addInterceptor(CommonInterceptor.Builder().build())
                .addInterceptor(logInterceptor)
                .addInterceptor(RequestInterceptor())
                .addInterceptor(ResponseInterceptor())
            // The builder goes through NBSOkHttp3Instrumentation.builderInit before it becomes a
            // client, in the same way as in getOkHttpClient.
            var client: OkHttpClient = NBSOkHttp3Instrumentation.builderInit(builder)
            // certificate checks are skipped only in debug builds
            if (AppDelegate.isDebug()) {
                client = SslHelper.getTrustAllSSLClient(client)
            }
            return client
        }
}

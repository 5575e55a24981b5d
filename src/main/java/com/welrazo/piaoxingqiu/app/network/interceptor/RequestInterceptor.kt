package com.welrazo.piaoxingqiu.app.network.interceptor

import com.welrazo.piaoxingqiu.app.network.AppConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the server of the current setting: Retrofit keeps the base URL it was
 * built with, so a request under that base is moved onto [AppConfig.API_BASE_SERVER_URL] as it
 * is now (scheme, host, port and path prefix), with its own path and query kept.
 */
class RequestInterceptor(private val builtBaseUrl: String = AppConfig.API_BASE_SERVER_URL) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val current = AppConfig.API_BASE_SERVER_URL
        val url = request.url.toString()
        if (current == builtBaseUrl || !url.startsWith(builtBaseUrl)) {
            return chain.proceed(request)
        }
        val moved = (current + url.substring(builtBaseUrl.length)).toHttpUrlOrNull()
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(moved).build())
    }
}

/*
 * Builds Retrofit service proxies over an OkHttpClient that adds common headers, logging and
 * request parameters and caches responses on disk; debug and QA builds get a client that trusts
 * all SSL certificates. The lazily created instance builds its Retrofit once, while okHttpClient
 * is a separate client with only timeouts.
 */
package com.weltavan.framework.network

import android.content.Context
import com.weltavan.framework.App
import interceptor.CommonHeaderInterceptor
import interceptor.ParamsInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import sf.g_2
import ssl.TrustAllSslHelper
import tf.a_2
import java.util.concurrent.TimeUnit

class HttpClient {

    companion object{
        val instance: HttpClient by lazy { HttpClient() }
    }

    /**
     * Works during construction because retrofitOkHttpClient is a getter with no backing field, so
     * it is computed on demand.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
                .client(retrofitOkHttpClient)
                .addCallAdapterFactory(g_2.create())
                .addConverterFactory(a_2.create())
                .baseUrl(ApiConfig.API_BASE_SERVER_URL)
                .build()

    private fun createCache(context: Context) : Cache{
        val innerDir = context.cacheDir
        // 缓存上限 10M
        return Cache(innerDir, 10485760L)
    }

    fun <T> create(service: Class<T>?) : T = retrofit.create(service)

    /**
     * Each read builds a new client and a new Cache over the same directory; retrofit keeps the
     * one it read at construction.
     */
    val retrofitOkHttpClient : OkHttpClient
        get(){
            val logging= HttpLoggingInterceptor()
            // Bodies are logged only in debug builds.
            logging.level = if (App.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // 设置超时时间
            val builder = OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    // 添加 Header 拦截器
                    .addInterceptor(CommonHeaderInterceptor.Builder().build())
                    // 添加 网络连接 logger
                    .addInterceptor(logging)
                    // 添加 请求参数 拦截器
                    .addInterceptor(ParamsInterceptor())
            val client = builder.cache(createCache(App.getApplication())).build()
            // 调试和QA环境忽略SSL证书
            return if (App.isDebug || App.isQa) TrustAllSslHelper.getTrustAllSSLClient(client) else client
        }

    private var mOkHttpClient: OkHttpClient? = null

    val okHttpClient: OkHttpClient
        get() {
            // Created on first read and then reused; it lacks the interceptors, cache and SSL
            // handling above.
            if (mOkHttpClient == null) {
                mOkHttpClient = OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .build()
            }
            return mOkHttpClient!!
        }
}

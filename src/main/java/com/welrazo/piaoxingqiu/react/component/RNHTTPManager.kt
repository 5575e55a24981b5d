/*
 * Lets JavaScript send HTTP requests through the app's shared OkHttp client and read basic user
 * and site info, as the module PXQRNHTTPManager. request normalizes the path and the method name,
 * matchRequest fills a Request.Builder with the URL and body for that method, and the call is
 * enqueued with a RequestCallback that reports back through the success or failure callback. Every
 * URL is built by appending the path to API_BASE_SERVER_URL. The client is fetched once, on first
 * use.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.helper.NotificationHelper
import com.welrazo.piaoxingqiu.app.network.AppConfig as ApiConfig
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.bridge.ReactConverter
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@NBSInstrumented
class RNHTTPManager(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * SYNCHRONIZED lazy ensures concurrent first requests resolve the client only once and then
     * share it.
     */
    private val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClient.getInstance().retrofitOkHttpClient }

    override fun getName(): String {
        return "PXQRNHTTPManager"
    }

    @ReactMethod
    fun getUserInfo(callback: Callback?) {
        val map: WritableMap = WritableNativeMap()
        val appMgr = AppManager.get()
        map.putString("userOID", appMgr.loginUserId)
        map.putString("siteOID", appMgr.currentSite.getCityId())
        // siteOID and siteCityOID carry the same city id.
        map.putString("siteCityOID", appMgr.currentSite.getCityId())
        // Sent as 1 or 0 rather than a boolean.
        map.putInt("notificationEnabled", if (NotificationHelper.isNotificationEnabled(reactApplicationContext)) 1 else 0)
        callback?.invoke(map)
    }

    /**
     * Uppercases with the default locale and keeps only the known names, so "jpost" becomes
     * "JPOST" while null or "HEAD" fall back to GET.
     */
    private fun formatMethod(method: String?): String {
        return when(method?.uppercase(Locale.getDefault())) {
            METHOD_GET -> METHOD_GET
            METHOD_PUT -> METHOD_PUT
            METHOD_JPUT -> METHOD_JPUT
            METHOD_POST -> METHOD_POST
            METHOD_J_POST -> METHOD_J_POST
            METHOD_PATCH -> METHOD_PATCH
            METHOD_DELETE -> METHOD_DELETE
            else -> METHOD_GET
        }
    }

    @ReactMethod
    @Throws(JSONException::class)
    fun request(method: String?, url: String?, params: ReadableMap?, success: Callback?, failure: Callback?) {
        // One leading slash is removed because the path is appended straight to the base URL, so
        // "/a/b" becomes "a/b" and "//a" becomes "/a".
        var url = url
        url?.let {
            if (it.startsWith("/")) url = url?.substring(1)
        }

        val builder: Request.Builder = Request.Builder()
        matchRequest(builder, url, formatMethod(method), params)
        val request: Request = builder.build()

        // enqueue returns at once; the JavaScript callbacks fire later from OkHttp's callback
        // thread.
        okHttpClient.newCall(request).enqueue(RequestCallback(failure, success))
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    private fun matchRequest(builder: Request.Builder, url: String?, method: String, params: ReadableMap?) {
        // PUT and POST send form bodies, while JPUT, JPOST, PATCH and DELETE send the params as a
        // JSON body.
        when (method) {
            METHOD_GET -> {
                val httpUrl = (ApiConfig.API_BASE_SERVER_URL.toString() + url).toHttpUrlOrNull()
                var apiUrl: String
                // Fallback when the concatenated URL does not parse: params are appended as raw
                // text after "?", each prefixed by "&", so a → 1 gives base + url + "?&a=1".
                if (httpUrl == null) {
                    apiUrl = ApiConfig.API_BASE_SERVER_URL.toString() + url + "?"
                    val map = ReactConverter.reactToHashMap(params)
                    apiUrl = map.entries.fold(apiUrl) { u, e ->
                        "$u&${e.key}=${e.value}"
                    }
                    builder.url(apiUrl)
                } else {
                    // addQueryParameter encodes each key and value and appends after any query the
                    // path already has.
                    val httpBuilder = httpUrl.newBuilder()
                    val map = ReactConverter.reactToHashMap(params)
                    map.entries.forEach { e ->
                        httpBuilder.addQueryParameter(e.key, e.value.toString())
                    }
                    apiUrl = httpBuilder.build().toString()
                    builder.url(apiUrl)
                }
                builder.get()
            }
            METHOD_PUT -> {
                val bodyBuilder = FormBody.Builder()
                val pMap = params?.toHashMap()
                // params must be non-null here. toHashMap yields numbers as Double, so 3 is sent
                // as the form value "3.0".
                pMap!!.entries.forEach{ e ->
                    bodyBuilder.add(e.key, e.value.toString())
                }
                builder.url(ApiConfig.API_BASE_SERVER_URL.toString() + url)
                        .put(bodyBuilder.build())
            }
            METHOD_JPUT -> {
                builder.url(ApiConfig.API_BASE_SERVER_URL.toString() + url)
                        .put(RequestBody.create(providerMediaTypeJson(), ReactConverter.reactToJSON(params).toString()))
            }
            METHOD_POST -> {
                val bodyBuilder = FormBody.Builder()
                val pMap = params?.toHashMap()
                pMap!!.entries.forEach { e ->
                    bodyBuilder.add(e.key, e.value.toString())
                }
                builder.url(ApiConfig.API_BASE_SERVER_URL.toString() + url)
                    .post(bodyBuilder.build())
            }
            METHOD_J_POST -> {
                builder.url(ApiConfig.API_BASE_SERVER_URL.toString() + url)
                    .post(RequestBody.create(providerMediaTypeJson(), ReactConverter.reactToJSON(params).toString()))
            }
            METHOD_PATCH -> {
                builder.url(ApiConfig.API_BASE_SERVER_URL.toString() + url)
                    .patch(RequestBody.create(providerMediaTypeJson(), ReactConverter.reactToJSON(params).toString()))
            }
            METHOD_DELETE -> {
                builder.url(ApiConfig.API_BASE_SERVER_URL.toString() + url)
                    .delete(RequestBody.create(providerMediaTypeJson(), ReactConverter.reactToJSON(params).toString()))
            }
        }
    }

    /**
     * Parsed on each call; the same JSON media type is used for every JSON body.
     */
    private fun providerMediaTypeJson(): MediaType? {
        return "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    companion object {
        const val METHOD_GET = "GET"
        const val METHOD_PUT = "PUT"
        /**
         * JPUT and JPOST are not HTTP verbs; they mark PUT and POST sent with a JSON body instead
         * of a form.
         */
        const val METHOD_JPUT = "JPUT"
        const val METHOD_POST = "POST"
        const val METHOD_J_POST = "JPOST"
        const val METHOD_PATCH = "PATCH"
        const val METHOD_DELETE = "DELETE"
    }
}

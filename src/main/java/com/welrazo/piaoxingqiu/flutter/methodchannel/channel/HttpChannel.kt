/*
 * Bridges HTTP requests from Flutter to OkHttp over a method channel. initMethodChannel registers
 * handleCall, which passes the call's method, URL and arguments to performRequest. performRequest
 * normalizes the method, has buildRequest fill a Request.Builder with the URL, query string or
 * body that method needs, and enqueues it on the shared OkHttpClient. Every reply to the Flutter
 * Result, success or error, is posted through the shared handler. A successful response comes back
 * as a JSON string of status and body, and failures become result.error with codes taken from the
 * HTTP status or the exception.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.weltavan.framework.network.NetworkConfig
import com.welrazo.piaoxingqiu.flutter.FlutterUtil
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.MethodCallParams as MethodCallParser
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject

class HttpChannel : ChannelPlugin {
    private var methodChannel: MethodChannel? = null
    /**
     * Resolved on first use, so FlutterUtil is touched only once a reply has to be posted.
     */
    private val handler: Handler by lazy { FlutterUtil.handler }
    /**
     * Taken lazily from HttpClient.instance and reused for every request this channel sends.
     */
    private val httpClient: OkHttpClient by lazy { HttpClient.instance.retrofitOkHttpClient }

    companion object {
        /**
         * Argument key holding the local file path for a FILE upload; it is also used as the
         * multipart part name.
         */
        const val FILE_PATH = "file"
        /**
         * Argument key for the file part's media type; when it is absent, FILE_MEDIA_TYPE_DEFAULT
         * is used.
         */
        const val FILE_MEDIA_TYPE = "mediaType"
        const val FILE_MEDIA_TYPE_DEFAULT = "application/octet-stream"

        /**
         * Method names accepted from Flutter after upper-casing. JPUT and JPOST send a JSON body,
         * PUT and POST send a form body, and FILE sends a multipart POST.
         */
        const val METHOD_PATCH = "PATCH"
        const val METHOD_POST = "POST"
        const val METHOD_PUT = "PUT"
        const val METHOD_DELETE = "DELETE"
        const val METHOD_FILE = "FILE"
        const val METHOD_JPUT = "JPUT"
        const val METHOD_J_POST = "JPOST"
    }

    /**
     * Success payload serialized as JSON text: status 200 with body ok gives
     * {"status":200,"data":"ok"}, and putOpt leaves out a null field.
     */
    class ResponseHttp(private val data: String?, private val status: Int?) : Serializable {

        override fun toString(): String {
            return JSONObject().apply {
                putOpt("status", status)
                putOpt("data", data)
            }.toString()
        }
    }

    /**
     * Adds each entry of the JSON form of params as a query parameter. When the URL parses,
     * HttpUrl encodes the values, so a URL with params {id: 1} gains ?id=1; otherwise the string
     * is built by hand without encoding.
     */
    private fun setUrlWithParams(requestUrl: String, params: Any?, builder: Request.Builder): Request.Builder {
        requestUrl.toHttpUrlOrNull()?.let {
            builder.url(it.newBuilder().apply {
                FlutterUtil.mapToJson(params).also { json ->
                    json.keys().forEach { key ->
                        addQueryParameter(key, json.get(key).toString())
                    }
                }
            }.build().toString())
        } ?: run {
            // Fallback for a URL that does not parse: each key is appended after an '&', so {id:
            // 1} yields the URL followed by ?&id=1.
            var url = "$requestUrl?"

            FlutterUtil.mapToJson(params).also {
                it.keys().forEach { key ->
                    url = "$url&$key=${it.get(key)}"
                }
            }

            builder.url(url)
        }

        return builder
    }

    /**
     * 统一转换方法为大写，不支持的方法按 GET 处理
     */
    private fun normalizeMethod(method: String?): String {
        // Null maps to GET. For example, "patch" becomes PATCH, while "head" or any other unlisted
        // name also falls back to GET.
        val upperMethod = method?.uppercase(Locale.ROOT) ?: return "GET"
        return when (upperMethod) {
            "GET", METHOD_PUT, METHOD_FILE,
            METHOD_JPUT, METHOD_POST, METHOD_J_POST,
            METHOD_PATCH, METHOD_DELETE -> upperMethod
            else -> "GET"
        }
    }

    /**
     * Pulls method, URL and arguments out of the call with MethodCallParser and forwards them
     * unchanged; performRequest does the validation.
     */
    private fun handleCall(call: MethodCall, result: Result) {
        performRequest(
            method = MethodCallParser.getMethod(call),
            url = MethodCallParser.getUrl(call),
            params = MethodCallParser.getArgs(call),
            result = result
        )
    }

    /**
     * Builds a multipart form with one file part named file, added only when the path is non-empty
     * and the file exists, plus a text part for every other String-to-String entry. Arguments that
     * are not a map add no parts.
     */
    private fun buildMultipartBody(arguments: Any?): RequestBody {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        if (arguments is Map<*, *>) {
            arguments.let { argument ->
                argument[FILE_PATH]?.toString().orEmpty().let { path ->
                    if (path.isNotEmpty()) {
                        val file = File(path)
                        if (file.exists()) {
                            // If the media type string cannot be parsed, toMediaTypeOrNull returns
                            // null and the file part is built without a content type.
                            val mediaTypeString = argument[FILE_MEDIA_TYPE]?.toString() ?: FILE_MEDIA_TYPE_DEFAULT
                            val fileBody = file.asRequestBody(mediaTypeString.toMediaTypeOrNull())
                            multipartBuilder.addFormDataPart(FILE_PATH, file.name, fileBody)
                        }
                    }
                }

                // The two reserved keys are skipped so the path and media type are not also sent
                // as text fields, and non-String values are dropped.
                for ((key, value) in argument) {
                    if (key is String && value is String && key != FILE_PATH && key != FILE_MEDIA_TYPE) {
                        multipartBuilder.addFormDataPart(key, value)
                    }
                }
            }
        }

        return multipartBuilder.build()
    }

    private fun buildRequest(builder: Request.Builder, url: String?, method: String, params: Any?) {
        // Absolute URLs are used as given, including https ones because they share the prefix.
        // Anything else, such as /user/info, is appended to NetworkConfig.API_BASE_SERVER_URL.
        val finalUrl = if (url != null && url.startsWith("http")) url else (NetworkConfig.API_BASE_SERVER_URL + url)

        // 使用When表达式处理不同的请求方法
        when (method) {
            "GET" -> setUrlWithParams(finalUrl, params, builder).get()
            // PUT and POST send every JSON entry as a form field, converting each value with
            // toString.
            METHOD_PUT -> {
                builder.apply {
                    FormBody.Builder().also { formBuilder ->
                        FlutterUtil.mapToJson(params).also { json ->
                            json.keys().forEach { key ->
                                formBuilder.add(key, json.get(key).toString())
                            }
                        }
                    }.also { formBody ->
                        url(finalUrl).put(formBody.build())
                    }
                }
            }

            METHOD_FILE -> builder.url(finalUrl).post(buildMultipartBody(params))

            // JPUT and JPOST send the whole JSON object as the body, with the UTF-8 JSON media
            // type.
            METHOD_JPUT -> builder.url(finalUrl).put(
                RequestBody.create(jsonMediaType(), FlutterUtil.mapToJson(params).toString())
            )

            METHOD_POST -> {
                builder.apply {
                    FormBody.Builder().also { formBodyBuilder ->
                        FlutterUtil.mapToJson(params).also { json ->
                            json.keys().forEach { key ->
                                formBodyBuilder.add(key, json.get(key).toString())
                            }
                        }
                    }.also { formBody ->
                        url(finalUrl).post(formBody.build())
                    }
                }
            }

            METHOD_J_POST -> builder.url(finalUrl).post(
                RequestBody.create(jsonMediaType(), FlutterUtil.mapToJson(params).toString())
            )

            // PATCH puts the params both in the query string and, as JSON, in the body.
            METHOD_PATCH -> {
                val completedBuilder = setUrlWithParams(finalUrl, params, builder)
                val body = FlutterUtil.mapToJson(params)
                completedBuilder.patch(
                    RequestBody.create(jsonMediaType(), body.toString())
                )
            }

            // DELETE, like GET, carries params only in the query string and sends no body.
            METHOD_DELETE -> setUrlWithParams(finalUrl, params, builder).delete()
        }
    }

    private fun jsonMediaType(): MediaType? {
        return "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    /**
     * A null or empty method or URL is rejected before any request is built and answered with
     * error code 400.
     */
    private fun performRequest(method: String?, url: String?, params: Any?, result: Result) {
        if (method.isNullOrEmpty() || url.isNullOrEmpty()) {
            handler.post { reportInvalidRequest(result) }
            return
        }

        // 构建请求
        val requestBuilder = Request.Builder()
        // 构建请求参数
        buildRequest(requestBuilder, url, normalizeMethod(method), params)

        // 执行请求
        httpClient.newCall(requestBuilder.build())
            .enqueue(object : Callback {
                // Called on OkHttp's callback thread for connection or I/O failures; the reply is
                // moved onto the handler.
                override fun onFailure(call: Call, e: IOException) {
                    handler.post {
                       replyFailure(result, e)
                    }
                }

                // A 2xx response is read as a string and wrapped in ResponseHttp. Any other status
                // goes to replyErrorResponse, which reads its own body.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        try {
                            // string() reads the whole body on the callback thread, so only the
                            // finished text is handed to the handler.
                            val body = response.body?.string()
                            if (body != null) {
                                handler.post {
                                    replySuccess(result, body, response)
                                }
                            } else {
                                handler.post {
                                    replyEmptyBody(result)
                                }
                            }
                        } catch (e: Exception) {
                            // Errors while reading the body are logged, then reported with the
                            // exception text as both code and message.
                            Logger.d("FluHttpUtil", e.toString())
                            handler.post {
                               replyException(result, e)
                            }
                        }
                    } else {
                        // replyErrorResponse runs here directly and posts its own reply; this
                        // catch posts a reply only for an IOException thrown while reading the
                        // error body.
                        try {
                            replyErrorResponse(result, response)
                        } catch (e: IOException) {
                            handler.post {
                                replyException(result, e)
                            }
                        }
                    }
                }

                // 处理异常响应
                private fun replyErrorResponse(
                    result: Result,
                    response: Response
                ) {
                    val errorCode = response.code.toString()
                    // The error body is the message, or "failed" when there is no body. The HTTP
                    // status code is the error code. The body is read here, off the handler
                    // thread, and the reply is posted.
                    val errorMessage = response.body?.string() ?: "failed"
                    handler.post {
                        result.error(errorCode, errorMessage, null)
                    }
                }

                //异常处理
                private fun replyException(
                    result: Result,
                    e: Exception
                ) {
                    result.error(e.toString(), e.toString(), null)
                }

                //回复Body为空
                private fun replyEmptyBody(result: Result) {
                    // Code -1 marks a response with a successful status whose body was null.
                    result.error("-1", "response body is NULL!!!", null)
                }

                //回复成功状态
                private fun replySuccess(
                    result: Result,
                    body: String,
                    response: Response
                ) {
                    // The reply is the JSON string built by ResponseHttp, not a map, so Flutter
                    // must decode it.
                    result.success(ResponseHttp(body, response.code).toString())
                }

                //回复失败状态
                private fun replyFailure(
                    result: Result,
                    e: IOException
                ) {
                    result.error(e.toString(), e.toString(), null)
                }
            })
    }

    private fun reportInvalidRequest(result: Result) {
        result.error("400", "method is null or http path is null ", null)
    }

    override fun getChannelName(): String = "flutter.channel.http"

    /**
     * Registers handleCall on the channel named by getChannelName, so calls on that name are
     * routed here until onDestroy.
     */
    override fun initMethodChannel(context: Activity, binaryMessenger: BinaryMessenger) {
        methodChannel = MethodChannel(binaryMessenger, getChannelName()).apply {
            setMethodCallHandler { call, result ->
                handleCall(call, result)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Detaches the handler and drops the channel, so later calls from Flutter are no longer routed
     * here.
     */
    override fun onDestroy() {
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }
}

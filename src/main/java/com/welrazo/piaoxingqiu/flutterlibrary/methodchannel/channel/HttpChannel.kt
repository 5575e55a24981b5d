/*
 * Bridges Flutter calls on the "flutter.channel.http" channel to OkHttp requests against
 * AppConfig.API_BASE_SERVER_URL. Each call's method, url and args are read through
 * MethodCallParams. The verb is normalized, buildRequest fills a Request.Builder for that verb,
 * and the request is enqueued asynchronously. Every reply to Flutter is posted through
 * FlutterUtil.handler: the body string on success, result.error otherwise. initMethodChannel must
 * run before any calls arrive, and onDestroy detaches the handler and drops the channel reference.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.content.Context
import android.content.Intent
import com.weltavan.android.utility.utils.app.LogUtils as DebugLogger
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.network.AppConfig
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.MethodCallParams
import com.welrazo.piaoxingqiu.flutterlibrary.util.FlutterUtil
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * 处理flutter网络层请求
 */
@NBSInstrumented
class HttpChannel : ChannelPlugin {

    /**
     * Verb names are matched against the uppercased method string. POST and PUT send form bodies,
     * JPOST and JPUT send JSON bodies, FILE sends a multipart POST, and anything else becomes GET.
     */
    companion object {
        const val METHOD_POST = "POST"
        const val METHOD_J_POST = "JPOST"
        const val METHOD_PUT = "PUT"
        const val METHOD_JPUT = "JPUT"
        const val METHOD_PATCH = "PATCH"
        const val METHOD_FILE = "FILE"
        const val METHOD_DELETE = "DELETE"
        // 文件上传路径参数
        const val FILE_PATH = "file"
        // media_Type媒体类型,保证简单传递独立的参数，不做为请求的params数据传递
        const val FILE_MEDIA_TYPE = "mediaType"
        /**
         * Content type for the file part when the args carry no mediaType entry.
         */
        const val FILE_MEDIA_TYPE_DEFAULT = "application/octet-stream"

        /**
         * Called by the channel handler for every method name. It passes the raw fields to
         * sendRequest, which rejects a null or empty method or url itself.
         */
        private fun onMethodCall(
            channel: HttpChannel,
            call: MethodCall,
            result: MethodChannel.Result
        ) {
            val method = MethodCallParams.getMethod(call)
            val url = MethodCallParams.getUrl(call)
            val args = MethodCallParams.getArgs(call)
            channel.sendRequest(method, url, args, result)
        }

        /**
         * Reached only from sendRequest, through handler.post, when the method or url is missing.
         */
        private fun replyInvalidRequest(result: MethodChannel.Result) {
            result.error("400", "method is null or http path is null ", null)
        }
    }


    /**
     * Handler used to post every reply, so replies are not sent directly from OkHttp's callback
     * thread.
     */
    private val handler by lazy { FlutterUtil.handler }

    /**
     * Shared OkHttpClient from HttpClient.instance, created on first use, so requests reuse that
     * client's configuration.
     */
    private val httpClient by lazy {
        HttpClient.instance.retrofitOkHttpClient
    }

    /**
     * Kept only so onDestroy can clear its handler.
     */
    private var methodChannel: MethodChannel? = null

    /**
     * 通过Get方式传递字段处理逻辑，url字段是单独传递的
     */
    private fun appendQueryParams(host: String, url: String, arguments: Any?, builder: Request.Builder) {
        // 直接序列化url会引起，对特殊字符escape处理的问题，所以使用HttpUrl对象parse接口处理。
        // 如果直接parse url会把queryParams也作为url部分，这样会导致url Encode
        (host + url).toHttpUrlOrNull()?.run {
            // newBuilder keeps any query already in url. Each key of the JSON made from arguments
            // is then added as an encoded query parameter; for example, "/a" with {"x":1} gives
            // host + "/a?x=1".
            val urlBuilder = this.newBuilder()
            val json = FlutterUtil.mapToJson(arguments)
            val it = json.keys()
            while (it.hasNext()) {
                val key = it.next()
                urlBuilder.addQueryParameter(key, json.get(key).toString())
            }
            builder.url(urlBuilder.build().toString())
        }
            ?: run {
                //url地址不合法,不要HttpUrl的处理模式,直接字符串拼接处理:获取不到host进行处理
                var path = host + url + "?"
                // Used when host + url does not parse. Keys and values are appended unencoded; for
                // example, {"a":"b"} yields host + url + "?&a=b".
                val json = FlutterUtil.mapToJson(arguments)
                val it = json.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    path += "&" + key + "=" + json.get(key)
                }
                //拼接完成之后进行处理
                builder.url(path)
            }
    }

    /**
     * Any value outside the listed verbs, including null, becomes "GET"; "jpost" returns "JPOST"
     * and "head" returns "GET". The !! branch runs only when method is non-null.
     */
    private fun normalizeMethod(method: String?): String {
        return when (method?.uppercase(Locale.ROOT)) {
            METHOD_POST,
            METHOD_J_POST,
            METHOD_PUT,
            METHOD_JPUT,
            METHOD_PATCH,
            METHOD_FILE,
            METHOD_DELETE -> method!!.uppercase(Locale.ROOT)
            else -> "GET"
        }
    }

    /**
     * Only a Map argument contributes parts; for any other argument, no part is added before
     * build.
     */
    private fun buildMultipartBody(arguments: Any?):RequestBody{
        //如果不是Map类型,统一处理
        //文件相关参数处理(直接通过Map中的字段file处理上传文件的路径)
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (arguments is Map<*, *>){
            arguments.run {
                // 处理form data 格式请求
                // 文件相关参数处理
                val filePath: String? = get(FILE_PATH)?.run {
                    toString()
                }
                // The file part is added only when the path is non-empty and the file exists;
                // otherwise it is left out without any error.
                filePath?.takeIf { it.isNotEmpty() }?.run {
                    val file = File(this)
                    if (file.exists()) {
                        //文件的类型不传递时使用默认类型
                        val mediaTypeStr:String? = get(FILE_MEDIA_TYPE)?.run {
                            toString()
                        }
                        //文件的类型
                        val mediaType = (mediaTypeStr ?: FILE_MEDIA_TYPE_DEFAULT).toMediaTypeOrNull()
                        //文件的body处理
                        val body = file.asRequestBody(mediaType)
                        multipartBodyBuilder.addFormDataPart(FILE_PATH, file.name, body)
                    }
                }
                // Text parts are added only when both key and value are Strings, so numbers and
                // other values are dropped. The "file" and "mediaType" keys are skipped so they
                // are not sent again as text.
                arguments.forEach {
                    val key = it.key
                    val value = it.value
                    val isFileKeyOrFileType = (key == FILE_PATH ||
                            key == FILE_MEDIA_TYPE)
                    if (key is String && value is String && !isFileKeyOrFileType){
                        multipartBodyBuilder.addFormDataPart(key, value)
                    }
                }
            }
        }
        return multipartBodyBuilder.build()
    }
    /**
     * The URL is built by plain string concatenation of host and path. normalizeMethod only
     * returns verbs listed here, so the empty else branch is not reached from sendRequest.
     */
    private fun buildRequest(builder: Request.Builder, path: String, requestMethod: String, arguments: Any?) {
        val host = AppConfig.API_BASE_SERVER_URL
        when (requestMethod) {
            "GET" -> {
                /**
                 * 通过Get方式传递字段处理逻辑，url字段是单独传递的
                 */
                appendQueryParams(host,path,arguments,builder)
                // For GET, arguments travel only in the query string set by appendQueryParams.
                builder.get()
            }
            // Builds a form-encoded PUT; each JSON value is sent as its toString form.
            METHOD_PUT -> {
                //准备FormBody
                //send form data
                val formBodyBuilder = FormBody.Builder()
                FlutterUtil.mapToJson(arguments).let { json ->
                    val it = json.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        formBodyBuilder.add(key, json.get(key).toString())
                    }

                }
                builder
                    .url(host + path)
                    .put(formBodyBuilder.build())
            }
            // JPOST and JPUT serialize the whole argument map into a single JSON object body; only
            // the builder call (post or put) differs.
            METHOD_J_POST,
            METHOD_JPUT,
                ->{
                    builder.url(host + path).run {
                        if (requestMethod == METHOD_J_POST){
                            post(arguments.run {
                                RequestBody.create(
                                    jsonMediaType(),
                                    FlutterUtil.mapToJson(this).toString()
                                )
                            })
                        }else{
                            put(arguments.run {
                                RequestBody.create(
                                    jsonMediaType(),
                                    FlutterUtil.mapToJson(this).toString()
                                )
                            })
                        }

                    }
                }
            // Same form encoding as PUT, sent as a POST.
            METHOD_POST -> {
                val formBodyBuilder = FormBody.Builder()
                FlutterUtil.mapToJson(arguments).let { json ->
                    val it = json.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        formBodyBuilder.add(key, json.get(key).toString())
                    }

                }
                builder
                    .url(host + path)
                    .post(formBodyBuilder.build())
            }

            // appendQueryParams sets a URL with the query, but the following url(host + path)
            // replaces it. The PATCH therefore carries the arguments only as a JSON body.
            METHOD_PATCH -> {

                appendQueryParams(host,path,arguments,builder)

                builder
                        .url(host + path)
                        .patch(arguments.run {
                            RequestBody.create(
                                    jsonMediaType(),
                                    FlutterUtil.mapToJson(this).toString()
                            )
                        })
            }
            // For DELETE, arguments go into the query string and no body is sent.
            METHOD_DELETE -> {
                appendQueryParams(host,path,arguments,builder)
                builder.delete()
            }
            // The multipart body comes from buildMultipartBody and is sent as a POST.
            METHOD_FILE -> {
                //准备处理multipartBuilder
                val multipartBody = buildMultipartBody(arguments)
                builder
                    .url(host + path)
                    .post(multipartBody)
            }
            else -> {
            }
        }
    }

    /**
     * Parses the JSON content type string anew on each call.
     */
    private fun jsonMediaType(): MediaType? {
        return "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    private fun sendRequest(
            requestMethod: String?,
            path: String?,
            arguments: Any?,
            result: MethodChannel.Result
    ) {
        // Both method and path must be non-empty; otherwise no request is built and the
        // invalid-request error is posted.
        if (requestMethod.isNullOrEmpty() || path.isNullOrEmpty()) {
            handler.post {
                replyInvalidRequest(result)
            }
        } else {

            val builder = Request.Builder()
            val method = normalizeMethod(requestMethod)
            buildRequest(builder, path, method, arguments)
            val request = builder.build()

            // enqueue returns at once. The callbacks below run on OkHttp's threads, and each path
            // ends in exactly one reply posted to handler.
            httpClient.newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            handler.post {
                                replyFailure(result, e)
                            }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // For a 2xx response, the body is read into a string. A null body
                            // gives replyEmptyBody, and an exception while reading is logged and
                            // reported through replyException.
                            if (response.isSuccessful) {
                                try {
                                    response.body?.run {
                                        string()
                                    }?.let {
                                        handler.post {
                                            replySuccess(result, it)
                                        }
                                    }
                                            ?: kotlin.run {
                                                handler.post {
                                                    replyEmptyBody(result)
                                                }
                                            }
                                } catch (e: Exception) {
                                    DebugLogger.d("FluHttpUtil", e.toString())
                                    handler.post {
                                        replyException(result, e)
                                    }

                                }

                            } else {
                                // For a non-2xx response, the error code is the HTTP status as
                                // text; a 404 with body "nf" gives error("404", "nf").
                                replyHttpError(result, response)
                            }
                        }

                        private fun replyHttpError(result: MethodChannel.Result, response: Response) {
                            // The body is read here on the callback thread; only the error reply
                            // is posted.
                            val message = response.body?.string() ?: "failed"
                            handler.post {
                                result.error(response.code.toString(), message, null)
                            }
                        }

                        // Uses the exception's toString as both error code and message.
                        private fun replyException(result: MethodChannel.Result, e: Exception) {
                            result.error(e.toString(), e.toString(), null)
                        }

                        // Fixed code "-1" for a successful response with no body.
                        private fun replyEmptyBody(result: MethodChannel.Result) {
                            result.error("-1", "response body is NULL!!!", null)
                        }

                        private fun replySuccess(result: MethodChannel.Result, body: String) {
                            result.success(body)
                        }

                        // Network or I/O failure; the code and message are both the exception's
                        // toString.
                        private fun replyFailure(result: MethodChannel.Result, e: IOException) {
                            result.error(e.toString(), e.toString(), null)
                        }

                    })
        }
    }

    /**
     * Read through the channelName property when initMethodChannel creates the channel.
     */
    override fun getChannelName(): String {
        return "flutter.channel.http"
    }

    /**
     * Each incoming call goes to the companion's onMethodCall together with this instance.
     */
    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        // 通过回调方式处理具体的方法
        MethodChannel(binaryMessenger, channelName).run {
            setMethodCallHandler { call, result ->
                onMethodCall(
                    this@HttpChannel,
                    call,
                    result
                )
            }
            methodChannel = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Removes the call handler and drops the reference, so this instance handles no further calls.
     */
    override fun onDestroy() {
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }
}

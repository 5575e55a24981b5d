package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import io.flutter.plugin.common.MethodCall

/**
 * Reads an http channel call: the arguments map holds "method" (GET, POST, JPOST, PUT, JPUT,
 * PATCH, DELETE, FILE), "url" (a path on the API server) and "params" (the request's fields).
 */
object MethodCallParams {
    fun getMethod(call: MethodCall): String? = call.argument<Any?>("method")?.toString()

    fun getUrl(call: MethodCall): String? = call.argument<Any?>("url")?.toString()

    fun getArgs(call: MethodCall): Any? = call.argument<Any?>("params")
}

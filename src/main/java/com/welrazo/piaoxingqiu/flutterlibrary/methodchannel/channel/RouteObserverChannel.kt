/*
 * Receives navigation notices from Flutter on "flutter.channel.router.observer" and acknowledges
 * them. Each call's "url" and "previousUrl" arguments are read and passed, with the method name,
 * to dispatch. For "didOpen" or "didBack", dispatch replies with the map {"result": true}.
 * initMethodChannel installs the handler and onDestroy removes it; the passed Context is not kept.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.content.Context
import android.content.Intent
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class RouteObserverChannel : ChannelPlugin {

    private var channel: MethodChannel? = null

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        val channel = MethodChannel(binaryMessenger, getChannelName())
        channel.setMethodCallHandler { call, result ->
            val url = call.argument<String>("url")
            // argument() returns null when a key is absent, so either string may be null.
            val previousUrl = call.argument<String>("previousUrl")
            dispatch(call.method, url, previousUrl, result)
        }
        this.channel = channel
    }

    override fun getChannelName(): String = "flutter.channel.router.observer"

    override fun onDestroy() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Method names other than the two constants match no branch.
     */
    private fun dispatch(methodName: String?, url: String?, previousUrl: String?, result: MethodChannel.Result) {
        when (methodName) {
            Method.DID_OPEN -> replyDidOpen(url, previousUrl, result)
            Method.DID_BACK -> replyDidBack(url, previousUrl, result)
        }
    }

    private fun replyDidOpen(url: String?, previousUrl: String?, result: MethodChannel.Result) {
        val map = mutableMapOf<String, Any>()
        map["result"] = true
        result.success(map)
    }

    private fun replyDidBack(url: String?, previousUrl: String?, result: MethodChannel.Result) {
        val map = mutableMapOf<String, Any>()
        map["result"] = true
        result.success(map)
    }

    companion object {

        /**
         * Source-only annotation that only namespaces the two method names dispatch matches.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val DID_OPEN = "didOpen"
                const val DID_BACK = "didBack"
            }
        }
    }
}

/*
 * Connects the Flutter photo channel to the native image viewer. initMethodChannel keeps the host
 * activity weakly when the context is one, then registers a handler that sends browserImages calls
 * to browserImages, which opens the viewer route with a bundle. onDestroy removes the handler.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

/**
 * Serves browserImages on "flutter.channel.photo": {"images": [url, ...], "index": n} opens the
 * big-image viewer (route app_view_image) on image n with its "n / total" counter, and replies true.
 */
class PhotoChannel : ChannelPlugin {
    private var activityRef: WeakReference<Activity>? = null
    private var channel: MethodChannel? = null

    override fun getChannelName(): String = "flutter.channel.photo"

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        if (context is Activity) {
            activityRef = WeakReference(context)
        }
        channel = MethodChannel(binaryMessenger, getChannelName()).apply {
            setMethodCallHandler { call, result ->
                when (call.method) {
                    PhotoMethod.BROWSER_IMAGES -> browserImages(call, result)
                    else -> result.notImplemented()
                }
            }
        }
    }

    private fun browserImages(call: MethodCall, result: MethodChannel.Result) {
        // With no live activity, either because the context was not an Activity or because it has
        // been collected, the call returns at once.
        val activity = activityRef?.get() ?: return
        // Null entries are dropped and the others turned into strings: ["a", null, 3] gives ["a",
        // "3"].
        val images = call.argument<List<Any?>>("images")?.filterNotNull()?.map { it.toString() }
        if (images.isNullOrEmpty()) {
            result.error("400", "images is empty", null)
            return
        }
        val bundle = Bundle()
        // selet 2 is the viewer's mode with the "n / total" counter.
        bundle.putInt("selet", 2)
        // The index may arrive as any Number type; a missing index gives the first image.
        bundle.putInt("position", call.argument<Number>("index")?.toInt() ?: 0)
        bundle.putStringArrayList("imageList", ArrayList(images))
        Router.build("app_view_image").with(bundle).go(activity)
        result.success(true)
    }

    override fun onDestroy() {
        channel?.setMethodCallHandler(null)
        channel = null
    }
}

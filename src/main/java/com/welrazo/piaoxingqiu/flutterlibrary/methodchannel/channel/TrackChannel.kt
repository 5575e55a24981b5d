/*
 * Bridges tracking requests from Flutter on the "flutter.channel.tracker" method channel to
 * NMWTrackDataApi. initMethodChannel must run first: it creates the channel and sends every
 * incoming call to handleCall with the application context, and onDestroy detaches the handler and
 * drops the channel. handleCall turns the call arguments into a TrackParam, then acts on the
 * method name. "track" reports an event with its properties converted to a JSONObject, and
 * "trackShowEntrance" registers showEntrance as a shared property. Both handled methods reply
 * success with null.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.TrackParam
import com.welrazo.piaoxingqiu.flutterlibrary.util.FlutterUtil
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class TrackChannel : ChannelPlugin {

    /**
     * Set by initMethodChannel and cleared by onDestroy; null means no handler is attached.
     */
    private var methodChannel: MethodChannel? = null

    /**
     * 区分Route的Method
     */
    private enum class RouteMethod(val method: String) {
        TRACK("track"),
        TRACK_SHOW_ENTRANCE("trackShowEntrance")
    }

    private fun handleCall(context: Context?, call: MethodCall, result: MethodChannel.Result) {
        // The arguments arrive as generic values, so they are written to a JSON string and read
        // back as TrackParam. If trackParam is null, null event, properties and showEntrance are
        // passed on.
        val trackParam = JsonHelper.convertString2Object(JsonHelper.convertObject2String(call.arguments), TrackParam::class.java)

        // A method name that matches neither entry falls through without any reply on result.
        when (call.method) {
            RouteMethod.TRACK.method -> {
                trackEvent(context, trackParam?.event, trackParam?.properties)
                result.success(null)
            }
            RouteMethod.TRACK_SHOW_ENTRANCE.method -> {
                trackShowEntrance(context, trackParam?.showEntrance)
                result.success(null)
            }
        }
    }

    /**
     * 埋点上报
     * @param event 埋点事件名称
     * @param properties 埋点参数Map
     */
    private fun trackEvent(context: Context?, event: String?, properties: Any?) {
        if (context == null) return
        // If properties cannot be converted, the exception is logged and the event is still sent
        // with null properties.
        var propertiesJObj: JSONObject? = null
        try {
            propertiesJObj = FlutterUtil.mapToJson(properties)
        } catch (e: Exception) {
            LogUtils.e("Exception", e.message)
        }
        NMWTrackDataApi.track(context, event, propertiesJObj)
    }

    /**
     * 注册公共属性 showEntrance
     */
    private fun trackShowEntrance(context: Context?, showEntrance: String?) {
        context?.let { ctx ->
            NMWTrackDataApi.registerSensorDataSuperProperties(ctx, "showEntrance", showEntrance)
        }
    }

    override fun getChannelName(): String {
        return "flutter.channel.tracker"
    }

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        // The handler lambda captures only the application context, not the context passed in.
        val applicationContext = context.applicationContext
        methodChannel = MethodChannel(binaryMessenger, getChannelName())
        methodChannel?.setMethodCallHandler { call, result ->
            handleCall(applicationContext, call, result)
        }
    }

    override fun onDestroy() {
        // The handler is detached before the reference is dropped, so later messages on this
        // channel no longer reach handleCall.
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }

    companion object
}

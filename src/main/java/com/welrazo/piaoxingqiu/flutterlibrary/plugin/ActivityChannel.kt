/*
 * Holds a fixed set of channel plugins, one Flutter plugin and a device-info channel, all created
 * with this object. initMethodChannel wires them all to one engine's messenger, onActivityResult
 * passes each result to every channel, and onDestroy undoes the wiring. initMethodChannel has to
 * come before the other two, and because the channel objects are created once, calling it again
 * registers the same instances again.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.weltavan.shopping_flutter.ShoppingFlutterPlugin
import com.welrazo.piaoxingqiu.flutter.methodchannel.channel.ImagePickerChannel
import com.welrazo.piaoxingqiu.flutter.methodchannel.update.UpdateChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.CalendarChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.HttpChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.LoggerChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.NotificationChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.PhotoChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.RouteObserverChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.TrackChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.UserSyncChannel
import device.info.DeviceInfoHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * The host's channels besides the router (EngineBindings registers that one itself): http,
 * calendar, notification, logger, tracker, route observer, photo, image picker, user, update and
 * device info, plus the shopping js-bridge plugin. All are registered on the engine's messenger
 * with the host activity, get its activity results, and are unregistered on destroy.
 */
class ActivityChannel {
    /**
     * Each is set up in this order, and each registers under its own channel name.
     */
    private val channels: List<ChannelPlugin> = listOf(
        HttpChannel(),
        CalendarChannel(),
        NotificationChannel(),
        LoggerChannel(),
        TrackChannel(),
        RouteObserverChannel(),
        PhotoChannel(),
        ImagePickerChannel(),
        UserSyncChannel(),
        UpdateChannel()
    )
    /**
     * These are attached through a FlutterPluginBinding built on the application context.
     */
    private val plugins: List<FlutterPlugin> = listOf(ShoppingFlutterPlugin())
    private var pluginBinding: FlutterPlugin.FlutterPluginBinding? = null
    /**
     * The device-info handler is not a ChannelPlugin, so it is kept and cleared separately.
     */
    private var deviceInfoChannel: MethodChannel? = null

    fun initMethodChannel(activity: Activity, binaryMessenger: BinaryMessenger) {
        channels.forEach { it.initMethodChannel(activity, binaryMessenger) }
        deviceInfoChannel = MethodChannel(binaryMessenger, DEVICE_INFO_CHANNEL).apply {
            setMethodCallHandler(DeviceInfoHandler(
                activity.packageManager,
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager,
                activity.applicationContext
            ))
        }
        // Kept so that onDestroy detaches the plugins with the same binding they were attached
        // with.
        val binding = FlutterPlugin.FlutterPluginBinding(activity.applicationContext, binaryMessenger)
        plugins.forEach { it.onAttachedToEngine(binding) }
        pluginBinding = binding
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every channel sees every result, whatever its request code.
        channels.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    fun onDestroy() {
        channels.forEach { it.onDestroy() }
        deviceInfoChannel?.setMethodCallHandler(null)
        deviceInfoChannel = null
        // Detaches only after an attach: the binding is null before initMethodChannel and after
        // onDestroy, so a second onDestroy detaches nothing.
        pluginBinding?.let { binding -> plugins.forEach { it.onDetachedFromEngine(binding) } }
        pluginBinding = null
    }

    companion object {
        /**
         * The Dart side has to open a channel with exactly this name to reach the device-info
         * handler.
         */
        const val DEVICE_INFO_CHANNEL = "dev.sytetia.plus/device_info"
    }
}

/*
 * Binds one FlutterEngine to an activity. Construction sets the initial route, runs the Dart
 * entrypoint named by engineId from the app bundle, wires a RouteChannel, caches the engine under
 * engineId and hands it to ChannelManager. attach registers the activity channel handlers, and
 * detach tears both channels down and uncaches the engine. Activity results are forwarded to both
 * channels.
 */
package com.welrazo.piaoxingqiu.flutter.manager.engine

import android.app.Activity
import android.content.Intent
import com.welrazo.piaoxingqiu.flutter.methodchannel.channel.ChannelManager
import com.welrazo.piaoxingqiu.flutter.methodchannel.channel.RouteChannel
import h7.EngineLifecycle
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ActivityChannel as MethodChannelRegister
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

class EngineBindings(
    val activity: Activity,
    val engine: FlutterEngine,
    private val engineId: String,
    private val initialRoute: String?,
) : EngineLifecycle {

    val routeChannel: RouteChannel
    /**
     * Lazy, so it is built on first use, normally attach, or on detach or onActivityResult if
     * attach never ran.
     */
    val methodChannelRegister: MethodChannelRegister by lazy {
        MethodChannelRegister()
    }

    init {
        // The route must be set before the entrypoint runs, or Dart opens its default route.
        // A null route is passed as an empty string.
        engine.navigationChannel.setInitialRoute(initialRoute ?: "")
        engine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                engineId
            )
        )

        // The route channel keeps the same initial route and is registered on the engine's
        // messenger right after the entrypoint starts.
        routeChannel = RouteChannel(initialRoute = initialRoute)
        routeChannel.initMethodChannel(activity, engine.dartExecutor.binaryMessenger)

        // The engine is stored under engineId, and detach removes that same key.
        FlutterEngineCache
            .getInstance()
            .put(engineId, engine)

        ChannelManager.getInstance().init(engine)

    }

    override fun attach() {
        methodChannelRegister.initMethodChannel(activity, engine.dartExecutor.binaryMessenger)
    }

    /**
     * Only the channels and the cache entry are released here, and the engine itself is not
     * destroyed.
     */
    override fun detach() {
        methodChannelRegister.onDestroy()
        routeChannel.onDestroy()
        FlutterEngineCache
            .getInstance()
            .remove(engineId)
    }

    /**
     * Both channels get every result in the same order, method channels first and then routes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        methodChannelRegister.onActivityResult(requestCode, resultCode, intent)
        routeChannel.onActivityResult(requestCode, resultCode, intent)
    }
}

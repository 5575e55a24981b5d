/*
 * Creates a Flutter engine, starts Dart at an entrypoint named by engineId with the given initial
 * route, connects the route and activity channels to it, and caches it under engineId. detach()
 * unregisters both channels before removing the engine from the cache and destroying it.
 * onActivityResult forwards each result to both channels.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.manager.engine

import android.app.Activity
import android.content.Intent

import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ActivityChannel
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel.RouteChannel

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

class EngineBindings(
        private val activity: Activity,
        private val engineId: String,
        private val initialRoute: String?
) {
    /**
     * Though lazy, it is created during construction, because init calls getLazyChannel().
     */
    private val lazyChannel = lazy { ActivityChannel() }
    private val flutterEngine = FlutterEngine(activity.applicationContext)
    private val routeChannel = RouteChannel(initialRoute = initialRoute)

    private fun getLazyChannel(): ActivityChannel {
        return lazyChannel.value
    }

    fun attach() {

    }

    /**
     * Runs after the three properties above, so the engine and both channels already exist here.
     */
    init {
        // The route must be set before the entrypoint runs, or Dart opens its default route.
        // A null route is passed as an empty string.
        flutterEngine.navigationChannel.setInitialRoute(initialRoute ?: "")
        flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint(
                        FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                        /** Dart 侧入口方法 **/
                        engineId
                ))
        routeChannel.initMethodChannel(activity, flutterEngine.dartExecutor.binaryMessenger)
        getLazyChannel().initMethodChannel(activity, flutterEngine.dartExecutor.binaryMessenger)
        // The engine is cached under engineId so Flutter hosts can look up this running engine by
        // that id.
        FlutterEngineCache.getInstance().put(engineId, flutterEngine)
    }

    /**
     * The channels drop their handlers before the engine they were registered on is destroyed.
     */
    fun detach() {
        getLazyChannel().onDestroy()
        routeChannel.onDestroy()
        FlutterEngineCache.getInstance().remove(engineId)
        flutterEngine.destroy()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        getLazyChannel().onActivityResult(requestCode, resultCode, intent)
        routeChannel.onActivityResult(requestCode, resultCode, intent)
    }

}

// Plain stand-in for the Flutter embedding (a host that can't be had): no Dart VM runs. The engine
// holds the messenger (DartExecutor) whose channel registry a test uses to play the Dart side,
// the navigation channel's initial route, and the plugins added to it.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
    private final PluginRegistry plugins;
    private boolean destroyed;

    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
        this.plugins = new PluginRegistry(
                new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    /** Plugins added here get onAttachedToEngine at once, onDetachedFromEngine on destroy. */
    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin and marks the engine destroyed. */
    public void destroy() {
        plugins.removeAll();
        destroyed = true;
    }

    /** Stand-in only: whether destroy() was called. */
    public boolean isDestroyed() {
        return destroyed;
    }
}

// Plain stand-in for the Flutter embedding (a host that can't be had): the "flutter/navigation"
// channel. It keeps the initial route (shown by the stand-in FlutterFragment) and records each
// message in the messenger's getSentToDart(), as a call towards Dart.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
    public static final String CHANNEL = "flutter/navigation";

    private final MethodChannel channel;
    private String initialRoute;

    public NavigationChannel(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, CHANNEL);
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
        channel.invokeMethod("setInitialRoute", initialRoute);
    }

    /** Sent by the stand-in FlutterFragment on back; the Dart side would pop its route. */
    public void popRoute() {
        channel.invokeMethod("popRoute", null);
    }

    /** Stand-in only: the route given to setInitialRoute, or null. */
    public String getInitialRoute() {
        return initialRoute;
    }
}

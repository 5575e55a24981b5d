// Plain stand-in for the Flutter embedding (a host that can't be had): nothing executes Dart.
// The executor records the entrypoint it was asked to run and is the engine's BinaryMessenger:
// it keeps the channel name -> handler registry and the list of calls sent towards Dart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<SentCall> sentToDart = new ArrayList<>();
    private DartEntrypoint executedEntrypoint;

    /** Public so a test can also use a messenger without an engine. */
    public DartExecutor() {}

    /** Records the entrypoint; as in Flutter, a second call while one "runs" is ignored. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (executedEntrypoint == null) {
            executedEntrypoint = dartEntrypoint;
        }
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** Stand-in only: whether an entrypoint was given. */
    public boolean isExecutingDart() {
        return executedEntrypoint != null;
    }

    /** Stand-in only: the entrypoint given to executeDartEntrypoint, or null. */
    public DartEntrypoint getExecutedEntrypoint() {
        return executedEntrypoint;
    }

    @Override
    public synchronized void setChannelHandler(String channelName, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channelName);
        } else {
            handlers.put(channelName, handler);
        }
    }

    @Override
    public synchronized MethodChannel.MethodCallHandler getChannelHandler(String channelName) {
        return handlers.get(channelName);
    }

    @Override
    public synchronized void recordSentToDart(String channelName, MethodCall call) {
        sentToDart.add(new SentCall(channelName, call.method, call.arguments));
    }

    @Override
    public synchronized List<SentCall> getSentToDart() {
        return Collections.unmodifiableList(new ArrayList<>(sentToDart));
    }

    /** A Dart entrypoint: the bundle path and the Dart function name. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        @Override
        public String toString() {
            return "DartEntrypoint(" + pathToBundle + ", " + dartEntrypointFunctionName + ")";
        }
    }
}

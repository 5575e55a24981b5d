// Plain stand-in for the Flutter embedding (a host that can't be had): a named channel on a
// BinaryMessenger. setMethodCallHandler fills the messenger's channel registry, which a test
// drives with BinaryMessenger.invokeMethodOnChannel; invokeMethod only records the call (no Dart
// side answers).
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Registers the handler under this channel's name on the messenger; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setChannelHandler(name, handler);
    }

    /** Records the call in the messenger's getSentToDart(). */
    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Records the call in the messenger's getSentToDart(); a given callback gets notImplemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.recordSentToDart(name, new MethodCall(method, arguments));
        if (callback != null) {
            callback.notImplemented();
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

// Plain stand-in for the Flutter embedding (a host that can't be had): no bytes cross to a Dart
// isolate. A messenger keeps a registry of channel name -> MethodCallHandler (filled by
// MethodChannel.setMethodCallHandler) and a list of the calls the app sent towards Dart
// (MethodChannel.invokeMethod). A test plays the Dart side with invokeMethodOnChannel.
package io.flutter.plugin.common;

import android.util.Log;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public interface BinaryMessenger {

    /** Registers the handler for the channel name; null removes it. */
    void setChannelHandler(String channelName, MethodChannel.MethodCallHandler handler);

    /** The handler the app registered for the channel name, or null. */
    MethodChannel.MethodCallHandler getChannelHandler(String channelName);

    /** Records a call the app sent towards Dart. */
    void recordSentToDart(String channelName, MethodCall call);

    /** Every call the app sent towards Dart (MethodChannel.invokeMethod), oldest first. */
    List<SentCall> getSentToDart();

    /**
     * Plays Dart: calls {@code method} with {@code arguments} on the handler the app registered
     * for {@code channelName}, on the calling thread. The handler's reply (success, error or
     * notImplemented, now or later) goes to {@code result}; a second reply throws
     * IllegalStateException as in Flutter. With no handler registered, {@code result} gets
     * notImplemented (Dart's MissingPluginException) and this returns false. A RuntimeException
     * from the handler is answered as error("error", message, stack trace) when no reply was
     * sent yet. {@code result} may be null.
     */
    default boolean invokeMethodOnChannel(String channelName, String method, Object arguments,
            MethodChannel.Result result) {
        final MethodChannel.Result target = result != null ? result : new DartReply();
        MethodChannel.MethodCallHandler handler = getChannelHandler(channelName);
        if (handler == null) {
            target.notImplemented();
            return false;
        }
        final AtomicBoolean replied = new AtomicBoolean(false);
        MethodChannel.Result once = new MethodChannel.Result() {
            private void mark() {
                if (replied.getAndSet(true)) {
                    throw new IllegalStateException("Reply already submitted");
                }
            }

            @Override
            public void success(Object value) {
                mark();
                target.success(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                mark();
                target.error(errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                mark();
                target.notImplemented();
            }
        };
        try {
            handler.onMethodCall(new MethodCall(method, arguments), once);
        } catch (RuntimeException e) {
            if (replied.get()) {
                throw e;
            }
            Log.e("MethodChannel#" + channelName, "Failed to handle method call", e);
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            once.error("error", e.getMessage(), trace.toString());
        }
        return true;
    }

    /** Plays Dart like the four-argument form and returns the recorded reply. */
    default DartReply invokeMethodOnChannel(String channelName, String method, Object arguments) {
        DartReply reply = new DartReply();
        invokeMethodOnChannel(channelName, method, arguments, reply);
        return reply;
    }

    /** One call the app sent towards Dart. */
    final class SentCall {
        public final String channel;
        public final String method;
        public final Object arguments;

        public SentCall(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        public String getChannel() {
            return channel;
        }

        public String getMethod() {
            return method;
        }

        public Object getArguments() {
            return arguments;
        }

        @Override
        public String toString() {
            return channel + "#" + method + "(" + arguments + ")";
        }
    }
}

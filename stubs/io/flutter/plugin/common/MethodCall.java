// Plain stand-in for the Flutter embedding (a host that can't be had): a method name and its
// arguments, as the Dart side (here a test) sends them.
package io.flutter.plugin.common;

import java.util.Map;
import org.json.JSONObject;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The argument under key when the arguments are a Map or a JSONObject; null when there are
     * no arguments. Other argument types throw ClassCastException, as in Flutter.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        } else if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        throw new ClassCastException();
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}

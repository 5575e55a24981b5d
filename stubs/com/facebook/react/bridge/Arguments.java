// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.bridge;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Makes JS values from Java ones and Bundles from JS maps. */
public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** Nested Maps become maps, Lists and arrays become arrays, numbers become Double. */
    public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap out = new WritableNativeMap();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                out.put(e.getKey(), value(e.getValue()));
            }
        }
        return out;
    }

    public static WritableNativeArray makeNativeArray(List<?> list) {
        WritableNativeArray out = new WritableNativeArray();
        if (list != null) {
            for (Object o : list) {
                out.values.add(value(o));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object value(Object o) {
        if (o instanceof Map) {
            return makeNativeMap((Map<String, Object>) o);
        }
        if (o instanceof List) {
            return makeNativeArray((List<?>) o);
        }
        if (o instanceof Object[]) {
            return makeNativeArray(java.util.Arrays.asList((Object[]) o));
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        return o;
    }

    /** Strings, numbers (double), booleans, nested maps (Bundle) and arrays (ArrayList); null keys stay. */
    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        return bundle(readableMap.toHashMap());
    }

    @SuppressWarnings("unchecked")
    private static Bundle bundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v == null) {
                bundle.putString(e.getKey(), null);
            } else if (v instanceof String) {
                bundle.putString(e.getKey(), (String) v);
            } else if (v instanceof Double) {
                bundle.putDouble(e.getKey(), (Double) v);
            } else if (v instanceof Boolean) {
                bundle.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Map) {
                bundle.putBundle(e.getKey(), bundle((Map<String, Object>) v));
            } else if (v instanceof List) {
                bundle.putSerializable(e.getKey(), new ArrayList<>((List<?>) v));
            }
        }
        return bundle;
    }
}

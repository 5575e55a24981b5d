// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.bridge;

import java.util.HashMap;

/** An object from JS: strings, numbers (Double), booleans, null, maps and arrays. */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    /** Nested maps as HashMap, arrays as ArrayList. */
    HashMap<String, Object> toHashMap();
}

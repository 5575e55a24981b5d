// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.bridge;

import java.util.ArrayList;

/** An array from JS. */
public interface ReadableArray {
    int size();

    String getString(int index);

    /** Nested maps as HashMap, arrays as ArrayList. */
    ArrayList<Object> toArrayList();
}

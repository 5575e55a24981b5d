// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array kept in Java; elements as in WritableNativeMap. */
public class WritableNativeArray implements ReadableArray {
    final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(WritableNativeMap.plain(value));
        }
        return list;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.bridge;

/** A JS function handed to a native method; the test gives its own. */
public interface Callback {
    void invoke(Object... args);
}

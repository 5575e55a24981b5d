// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.bridge;

import android.app.Activity;

/** A native module that holds its React context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }
}

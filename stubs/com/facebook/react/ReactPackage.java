// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;

/** Registers native modules with the instance manager. */
public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}

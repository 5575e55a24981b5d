// Plain stand-in for React Native (which can't run here: only 0.20.1 is served, its bridge is native code).
// No JS runs; a test plays the JS side by calling the registered native modules' methods.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** Sends an event to the JS listeners (here: kept by the React context, see ReactContext.getEmittedEvents). */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}

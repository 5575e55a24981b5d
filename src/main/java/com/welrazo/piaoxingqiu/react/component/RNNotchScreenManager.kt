/*
 * Answers a React Native query, under the name PXQRNNotchScreenManager, on whether the current
 * activity's screen has a notch, returning {isNotchScreen: boolean}.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.welrazo.piaoxingqiu.app.util.AppUtils as NotchUtils

class RNNotchScreenManager internal constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PXQRNNotchScreenManager"
    }

    @ReactMethod
    fun getNotchScreenProperties(callback: Callback?) {
        // Without a callback nothing can receive the answer, so the notch check is skipped.
        if (callback != null) {
            val map = WritableNativeMap()
            map.putBoolean("isNotchScreen", NotchUtils.isNotchScreen(currentActivity))
            callback.invoke(map)
        }
    }
}

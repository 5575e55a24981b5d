/*
 * Forwards React Native analytics calls to NMWTrackDataApi under the name PXQRNTrackManager,
 * converting script property maps to JSON first.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.bridge.ReactConverter
import org.json.JSONObject

class RNTrackManager internal constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PXQRNTrackManager"
    }

    @ReactMethod
    fun track(event: String?, properties: ReadableMap?) {
        var map: JSONObject? = null
        // A conversion failure is only logged, and the event is still tracked with null
        // properties.
        try {
            map = ReactConverter.reactToJSON(properties)
        } catch (e: Exception) {
            LogUtils.e("Exception", e.message)
        }
        NMWTrackDataApi.track(currentActivity, event, map)
    }

    @ReactMethod
    fun track_showEntrance(showEntrance: String?) {
        // Registers showEntrance as a super property under the key showEntrance through
        // NMWTrackDataApi, instead of sending it as an event.
        NMWTrackDataApi.registerSensorDataSuperProperties(currentActivity, "showEntrance", showEntrance)
    }
}

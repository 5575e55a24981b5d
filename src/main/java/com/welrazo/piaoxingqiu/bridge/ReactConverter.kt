package com.welrazo.piaoxingqiu.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.json.JSONArray
import org.json.JSONObject

/**
 * Moves values between the React Native side and the app: JS maps to Java maps and JSON, JSON to
 * JS maps, and events to the JS listeners.
 */
object ReactConverter {

    /** Emits eventName with params on the device event emitter; nothing without a React context. */
    @JvmStatic
    fun sendEvent(reactContext: ReactContext?, eventName: String?, params: Any?) {
        reactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(eventName, params)
    }

    /**
     * The JS map as Java values: nested maps as HashMap, arrays as Object[], numbers as Double.
     * Empty for null.
     */
    @JvmStatic
    fun reactToHashMap(readableMap: ReadableMap?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        readableMap?.toHashMap()?.forEach { (key, value) -> map[key] = withArrays(value) }
        return map
    }

    private fun withArrays(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(HashMap<String, Any?>()) { it.key.toString() to withArrays(it.value) }
        is List<*> -> value.map { withArrays(it) }.toTypedArray()
        else -> value
    }

    /** The JS map as a JSON object (empty for null). */
    @JvmStatic
    fun reactToJSON(readableMap: ReadableMap?): JSONObject = JSONObject(readableMap?.toHashMap() ?: HashMap<String, Any?>())

    /** A JSON object as a JS map: objects as maps, arrays as arrays, JSON null as null. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun jsonToReact(json: JSONObject): WritableMap = Arguments.makeNativeMap(plain(json) as Map<String, Any?>)

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.opt(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.opt(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}

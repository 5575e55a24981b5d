/*
 * Converts untyped values (lists, arrays, maps, and existing org.json objects) into JSONArray and
 * JSONObject. toJsonArray and mapToJson call each other through addToJsonArray for nested values.
 * Only numbers, booleans, strings, maps, lists and arrays are kept, and other elements, including
 * nulls, are dropped. A lazily created main-looper Handler is exposed alongside.
 */
package com.welrazo.piaoxingqiu.flutter

import android.os.Handler
import android.os.Looper
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

object FlutterUtil {

    val handler by lazy { Handler(Looper.getMainLooper()) }

    fun toJsonArray(arguments: Any?): JSONArray {
        val jsonArray = JSONArray()
        if (arguments == null) {
            return jsonArray
        }

        if (arguments is List<*>) {
            arguments.forEach { arr ->
                addToJsonArray(arr, jsonArray)
            }
        } else if (arguments is Array<*>) {
            arguments.forEach { arr ->
                addToJsonArray(arr, jsonArray)
            }
        } else if(arguments is JSONArray){
            // An existing JSONArray is returned as is, and any other input type gives an empty
            // array.
            return arguments
        }
        return jsonArray
    }

    /**
     * Elements of unsupported types are skipped silently, so the result can be shorter than the
     * input.
     */
    private fun addToJsonArray(any: Any?, jsonArray: JSONArray) {
        if (any is Number) {
            jsonArray.put(any)
        } else if (any is Boolean) {
            jsonArray.put(any)
        } else if (any is String) {
            jsonArray.put(any)
        } else if (any is Map<*, *>) {
            jsonArray.put(mapToJson(any))
        } else if (any is Array<*> || any is List<*>) {
            jsonArray.put(toJsonArray(any))
        }
    }

    fun mapToJson(arguments: Any?): JSONObject {
        val jsonObject = JSONObject()
        if (arguments == null) {
            return jsonObject
        }

        if (arguments is Map<*, *>) {
            for (arg in arguments) {
                // A non-String key stops conversion and returns only the entries added before it,
                // while null keys are merely skipped.
                if (arg.key != null && arg.key !is String) {
                    return jsonObject
                }
                if (arg.key == null) continue
                // Passing through toPlainString removes exponent notation, for example a Double
                // 1.0E10 becomes the plain BigDecimal 10000000000.
                if (arg.value is Number) {
                    jsonObject.putOpt(
                        arg.key as String,
                        BigDecimal(BigDecimal(arg.value.toString()).toPlainString())
                    )
                } else if (arg.value is Boolean) {
                    jsonObject.putOpt(arg.key as String, arg.value as Boolean)
                } else if (arg.value is String) {
                    jsonObject.putOpt(arg.key as String, arg.value as String)
                } else if (arg.value is Map<*, *>) {
                    jsonObject.putOpt(arg.key as String, mapToJson(arg.value))
                } else if (arg.value is Array<*> || arg.value is List<*>) {
                    jsonObject.putOpt(arg.key as String, toJsonArray(arg.value))
                }
            }
        } else if (arguments is JSONObject) {
            // An existing JSONObject is returned unchanged, and other non-map input gives an empty
            // object.
            return arguments
        }
        return jsonObject
    }
}

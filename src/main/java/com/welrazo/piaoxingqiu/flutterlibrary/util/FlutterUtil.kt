/*
 * Converts Map, List and Array arguments into org.json JSONObject and JSONArray trees, and holds a
 * main-thread Handler. mapToJson is the public entry point; it calls the private toJsonArray and
 * addJsonValue, and they call back into each other to recurse through nested maps and collections,
 * dropping values of types they do not handle.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.util

import android.os.Handler
import android.os.Looper

import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONObject

object FlutterUtil {

    /**
     * Created on the first read of handler and bound to the main looper, so work posted to it runs
     * on the main thread.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    val handler: Handler get() = handlerLazy.value

    /**
     * 把一个参数值的 List 对象转化为 JSONArray
     */
    private fun toJsonArray(o: Any?): JSONArray {
        // Null or an unsupported type gives an empty array, and an existing JSONArray is returned
        // as is. Primitive arrays such as IntArray are not Array<*>, so they also give an empty
        // array.
        var result = JSONArray()
        if (o == null) return result
        when (o) {
            is List<*> -> {
                for (v in o) {
                    addJsonValue(v, result)
                }
            }
            is Array<*> -> {
                for (v in o) {
                    addJsonValue(v, result)
                }
            }
            is JSONArray -> {
                result = o
            }
            else -> {
                return result
            }
        }
        return result
    }

    /**
     * 解析并添加到 JSONArray
     */
    private fun addJsonValue(o: Any?, array: JSONArray) {
        // Nulls and elements of unsupported types are skipped, so the result can be shorter than
        // the input: [1, null, "a"] becomes [1,"a"].
        if (o is Number) {
            array.put(o)
        } else if (o is Boolean) {
            array.put(o)
        } else if (o is String) {
            array.put(o)
        } else if (o is Map<*, *>) {
            array.put(mapToJson(o))
        } else if (o is Array<*> || o is List<*>) {
            array.put(toJsonArray(o))
        }
    }

    /**
     * 把入参对象转换为 Json
     */
    fun mapToJson(arguments: Any?): JSONObject {
        var result = JSONObject()
        if (arguments == null) return result
        if (arguments is Map<*, *>) {
            for ((key, value) in arguments) {
                // A non-String key ends the loop and returns the entries gathered so far, while
                // null keys are only skipped.
                if (key != null && key !is String) return result
                if (key == null) continue

                // Numbers pass through their plain decimal text, so a Double 1.0E10 is stored as
                // BigDecimal 10000000000.
                if (value is Number) {
                    result.putOpt(
                        key as String,
                        BigDecimal(BigDecimal(value.toString()).toPlainString())
                    )
                } else if (value is Boolean) {
                    result.putOpt(key as String, value)
                } else if (value is String) {
                    result.putOpt(key as String, value)
                } else if (value is Map<*, *>) {
                    result.putOpt(key as String, mapToJson(value))
                } else if (value is Array<*> || value is List<*>) {
                    result.putOpt(key as String, toJsonArray(value))
                }
            }
        } else if (arguments is JSONObject) {
            result = arguments
        }
        return result
    }
}

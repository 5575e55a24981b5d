/*
 * Sends every object-to-JSON and JSON-to-object conversion through one JsonConverter, the
 * GsonHandler instance, which is fetched lazily on first use. Callers therefore depend on this
 * object and not on the parser behind it.
 */
package com.welrazo.piaoxingqiu.app.helper

import com.welrazo.piaoxingqiu.app.network.parse.GsonHandler
import com.welrazo.piaoxingqiu.app.network.parse.JsonConverter

object JsonHelper {
    private val baseJsonHelper: JsonConverter by lazy {
        GsonHandler.instance
    }

    /**
     * 对象转json字符串
     */
    fun convertObject2String(obj: Any?): String? {
        return baseJsonHelper.convertObject2String(obj)
    }

    /**
     * 字符串转对象
     */
    fun <T> convertString2Object(json: String?, cls: Class<T>?): T? {
        // A null or empty string returns null without calling the converter.
        if (null == json || json.isEmpty()) {
            return null
        }
        return baseJsonHelper.convertString2Object(json, cls)
    }

    /**
     * 字符串转列表
     */
    fun <T> convertString2List(json: String?, cls: Class<T>): List<T>? {
        // Asks the converter for a MutableList whose type parameter is cls.
        return baseJsonHelper.convertString2TemplateObject(
            json,
            MutableList::class.java,
            cls
        )
    }
}

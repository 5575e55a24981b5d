/*
 * Forwards JSON conversion to GsonHandler.instance, which is fetched lazily on first use; the
 * plugin uses it to turn channel arguments into a parameter object.
 */
package com.weltavan.shopping_flutter

import com.weltavan.shopping_flutter.parse.GsonHandler

object JsonHelper {
    private val baseJsonHelper by lazy {
        GsonHandler.instance
    }

    fun convertObject2String(obj: Any?): String? {
        return baseJsonHelper.convertObject2String(obj)
    }

    fun <T> convertString2Object(json: String?, cls: Class<T>?): T? {
        // Null or empty text returns null without reaching the handler.
        if (json.isNullOrEmpty()) return null
        return baseJsonHelper.convertString2Object(json, cls)
    }

    fun <T> convertString2List(json: String?, cls: Class<T>): List<T>? {
        return baseJsonHelper.convertString2TemplateObject(json, MutableList::class.java, cls)
    }
}

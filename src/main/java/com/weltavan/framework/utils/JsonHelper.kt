/*
 * Forwards JSON conversions to the GsonHandler instance, which is fetched on first use and then
 * reused.
 */
package com.weltavan.framework.utils

import com.weltavan.framework.network.parse.GsonHandler
import json.JsonConverter
import kotlin.Lazy

object JsonHelper {
    private val baseJsonHelper: Lazy<JsonConverter> = lazy { GsonHandler.instance }

    fun convertObject2String(obj: Any?): String? {
        return baseJsonHelper.value.convertObject2String(obj)
    }

    fun <T> convertString2List(json: String?, cls: Class<T>): MutableList<T>? {
        // Passes MutableList as the raw type and cls as its element type.
        return baseJsonHelper.value.convertString2TemplateObject(json, MutableList::class.java, cls)
    }

    fun <T> convertString2Object(json: String?, c: Class<T>?): T? {
        // Null or empty input returns null without calling the converter.
        return if (json.isNullOrEmpty()) null
        else baseJsonHelper.value.convertString2Object(json, c)
    }
}

package com.welrazo.piaoxingqiu.app.network.parse

/**
 * Turns beans into JSON text and back; [GsonHandler] is the one in use.
 */
interface JsonConverter {
    fun convertObject2String(obj: Any?): String?

    fun <T> convertString2Object(json: String?, clazz: Class<T>?): T?

    /** A JSON array as a [templateClass] (a list) of [cls] elements. */
    fun <T> convertString2TemplateObject(json: String?, templateClass: Class<*>, cls: Class<T>): List<T>?
}

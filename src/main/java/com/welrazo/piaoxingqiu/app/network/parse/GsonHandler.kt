/*
 * Converts objects to JSON and back through one shared Gson, which the companion exposes next to a
 * lazily built singleton handler. The conversions never throw: serializing null gives an empty
 * string, and both parsing methods return null when Gson fails.
 */
package com.welrazo.piaoxingqiu.app.network.parse

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 串行化 json串转为相应java bean对象或java bean对象转化为json串
 */
@NBSInstrumented
class GsonHandler private constructor() : JsonConverter {

    companion object {
        private val TAG = GsonHandler::class.java.toString()

        /**
         * Both values are built on first access, and Kotlin's default synchronized lazy keeps
         * concurrent first calls down to one instance each.
         */
        private val instanceLazy by lazy {
            GsonHandler()
        }

        private val gsonLazy by lazy {
            Gson()
        }

        val instance: GsonHandler
            get() = instanceLazy

        val gson: Gson
            get() = gsonLazy

    }

    /**
     * java bean 转 Json 字符串
     */
    override fun convertObject2String(obj: Any?): String? {
        // A null input is only logged here, and the Elvis below then returns an empty string.
        obj ?: Log.e(TAG, "params object is null")
        return obj?.let {
            gson.toJson(obj)
        } ?: ""
    }

    /**
     * java bean json串转java 对象
     */
    override fun <T> convertString2Object(json: String?, clazz: Class<T>?): T? {
        return try {
            gson.fromJson<T>(json, clazz)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null

        }

    }

    /**
     * java bean json串转模板数据 j对象
     */
    override fun <T> convertString2TemplateObject(json: String?, templateClass: Class<*>, cls: Class<T>): List<T>? {
        var list: List<T>? = null
        try {
            // With templateClass List::class.java this builds List<cls>, so Gson keeps the element
            // type that erasure would lose.
            val type = TypeToken.getParameterized(templateClass, cls).type
            list = gson.fromJson<Any?>(json, type) as List<T>?
        } catch (ex: Exception) {
            LogUtils.e(TAG, "解析失败", ex)
        }

        return list
    }

}

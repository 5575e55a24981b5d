/*
 * Implements JsonConverter with one lazily created Gson, serializing objects to JSON and parsing
 * JSON into a plain class or a parameterized type such as List<T>. Parse exceptions are caught and
 * reported as null.
 */
package com.weltavan.shopping_flutter.parse

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrazo.piaoxingqiu.app.network.parse.JsonConverter

class GsonHandler private constructor() : JsonConverter {
    companion object {
        private val tag = GsonHandler::class.java.toString()

        val instance: GsonHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GsonHandler()
        }

        val gson: Gson by lazy {
            Gson()
        }
    }

    override fun convertObject2String(obj: Any?): String? {
        //NOTE:把对象转换成字符串
        return if (obj == null) {
            Log.e(tag, "params object is null")
            ""
        } else {
            gson.toJson(obj)
        }
    }


    override fun <T> convertString2Object(json: String?, cls: Class<T>?): T? {
        //NOTE:把json串转成对象
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            // Any parse failure is printed and turned into a null result.
            e.printStackTrace()
            null
        }
    }

    override fun <T> convertString2TemplateObject(
        json: String?,
        templateClass: Class<*>,
        cls: Class<T>
    ): List<T>? {
        return try {
            // Builds templateClass<cls>, for example List and User give List<User>, and the parsed
            // value is returned unchecked as List<T>.
            val type = TypeToken.getParameterized(templateClass, cls).type
            gson.fromJson(json, type)
        } catch (e: Exception) {
            Log.e(tag, "解析失败", e)
            null
        }
    }

}

/*
 * Implements JsonHandler on one shared, lazily created Gson, turning objects into JSON and JSON
 * back into an object or a list. Nothing throws: null input serializes to an empty string, and
 * parse failures return null.
 */
package com.weltavan.framework.network.parse

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import json.JsonHandler
import com.weltavan.android.utility.utils.app.LogUtils as LogUtil

class GsonHandler: JsonHandler {

    companion object{

        private val TAG = GsonHandler::class.java.toString()

        val instance: GsonHandler by lazy { GsonHandler() }

        val gson: Gson by lazy { Gson() }
    }

    override fun convertObject2String(params: Any?): String? {
        return params?.let { gson.toJson(it)}?: run {
            Log.e(TAG, "params object is null")
            ""
        }
    }

    override fun <T : Any?> convertString2Object(json: String?, clazz: Class<T>?): T? {
        try{
            // Malformed JSON or a type mismatch is caught and printed, and the method then returns
            // null.
            return  gson.fromJson(json, clazz)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    override fun <T : Any?> convertString2TemplateObject(
        json: String?,
        templateClass: Class<*>,
        cls: Class<T>
    ): MutableList<T>?{
        var list:MutableList<T>?
        try {
            // Builds List<cls> at runtime, e.g. cls = SiteEn gives List<SiteEn>, so elements come
            // back typed rather than as maps.
            val type = TypeToken.getParameterized(MutableList::class.java, cls).type
            list = gson.fromJson(json, type)
        }catch (e: Exception){
            LogUtil.e(TAG,"解析失败",e)
            return null
        }
        return list
    }
}

/*
 * Holds the audience property templates for an order and turns them into a JSON array, one object
 * per template, carrying its OID, key, name, sequence and value.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import com.weltavan.android.utility.utils.app.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class AudienceEn : Serializable {
    var desc: String? = null
    var audience: MutableList<AudienceTemplateEn>? = null
    var audienceTemplates: MutableList<AudienceTemplateEn>? = null
    var index: Int = 0

    val valueJSONArray: JSONArray?
        get() {
            // Returns null instead of an empty array when there are no templates.
            if (audienceTemplates == null || audienceTemplates!!.size == 0) {
                return null
            }
            val ja = JSONArray()
            for (et in audienceTemplates!!) {
                val jo = JSONObject()
                // A failed put is only logged, and the partly filled object is still appended.
                try {
                    jo.put("propertyOID", et.propertyOID)
                    jo.put("propertyKey", et.propertyKey)
                    jo.put("propertyName", et.propertyName)
                    jo.put("sequence", et.sequence)
                    jo.put("propertyValue", et.propertyValue)
                } catch (e: Exception) {
                    LogUtils.e("Exception", e.message)
                }

                ja.put(jo)
            }
            return ja
        }
}

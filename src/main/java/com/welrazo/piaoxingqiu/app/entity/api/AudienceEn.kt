/*
 * An audience entry with a description and template lists; valueJSONArray converts
 * audienceTemplates into the JSON array form of their property fields.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.weltavan.android.utility.utils.app.LogUtils
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class AudienceEn : Serializable{

    var index: Int = 0
    var desc: String? = null
    var audienceTemplates: List<AudienceTemplateEn>? = null

    var audience: List<AudienceTemplateEn>? = null

    /**
     * Returns null when the list is null or empty, otherwise one object per template in list
     * order.
     */
    val valueJSONArray: JSONArray?
        get() {
            if (audienceTemplates == null || audienceTemplates!!.size == 0) {
                return null
            }
            val jsonArray = JSONArray()
            for (audienceTemplate in audienceTemplates!!) {

                val jsonObject = JSONObject()
                // In org.json, putting a null value removes the key, so absent strings are left
                // out of the object; any exception is logged and the object is still appended.
                try {
                    jsonObject.put("propertyOID", audienceTemplate.propertyOID)
                    jsonObject.put("propertyKey", audienceTemplate.propertyKey)
                    jsonObject.put("propertyName", audienceTemplate.propertyName)
                    jsonObject.put("sequence", audienceTemplate.sequence)
                    jsonObject.put("propertyValue", audienceTemplate.propertyValue)
                } catch (e: Exception) {
                    LogUtils.e("Exception", e.message)
                }

                jsonArray.put(jsonObject)
            }
            return jsonArray
        }

}

/*
 * Holds a city site choice. It converts the site to and from org.json objects and to a map for
 * other consumers, and writes tracking fields through mergeTrackInfo. The cityId getter and the
 * map both turn null into "", but jsonObject and mergeTrackInfo pass nulls through.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.weltavan.android.utility.utils.StringUtils
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class SiteEn : Serializable {
    private var cityId: String? = null
    var cityName: String? = null
    var provinceName: String? = null
        private set
    var posterURL: String? = null
    var isSelected: Boolean = false

    fun getCityId(): String {
        return cityId ?: ""
    }

    fun setCityId(cityId: String?) {
        this.cityId = cityId
    }

    /**
     * Prefers cityName. If cityName is null or empty, provinceName is used instead, and that may
     * be null itself.
     */
    val name: String?
        get() {
            return if (StringUtils.isNotEmpty(cityName)) cityName else provinceName
        }

    /**
     * True only when both cityId and cityName are non-empty. The province is not checked.
     */
    val isSiteNotEmpty: Boolean
        get() = !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)

    val jsonObject: JSONObject
        get() {
            val jo = JSONObject()
            // Any exception is swallowed and the partly filled object is still returned.
            // org.json's put with a null value removes the key, so null fields are left out.
            try {
                jo.put("cityId", cityId)
                jo.put("cityName", cityName)
                jo.put("provinceName", provinceName)
            } catch (e: Exception) {
            }

            return jo
        }

    @Throws(JSONException::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("siteOID", cityId)
        jsonObject.put("siteCityName", cityName)
    }

    /**
     * Null fields become "" so the map never holds nulls. LinkedHashMap keeps the insertion order
     * shown.
     */
    fun toJsonMap(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["cityId"] = cityId ?: ""
        map["cityName"] = cityName ?: ""
        map["provinceName"] = provinceName ?: ""
        map["isSelected"] = isSelected
        return map
    }

    companion object SiteEnParser {
        @JvmStatic
        fun parseJsonObject(jo: JSONObject): SiteEn? {
            val siteEn = SiteEn()
            try {
                // getString throws when a key is missing, so the whole parse returns null if any
                // of the three keys is absent. For example, a jsonObject built while provinceName
                // was null leaves that key out and parses back to null.
                siteEn.cityId = jo.getString("cityId")
                siteEn.cityName = jo.getString("cityName")
                siteEn.provinceName = jo.getString("provinceName")
            } catch (e: Exception) {

                return null
            }

            return siteEn
        }
    }


}

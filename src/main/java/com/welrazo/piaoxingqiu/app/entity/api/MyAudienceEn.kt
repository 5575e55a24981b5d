/*
 * Describes one saved audience member with identity document data, selection flags and display
 * helpers. Instances come from Gson or from an Intent's extras via fromIntent, and can be written
 * out as JSON or as tracking fields.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.content.Intent
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.app.util.StringUtil
import org.json.JSONObject
import java.io.Serializable

class MyAudienceEn : Serializable {
    var id: String? = null

    var userId: String? = null

    var realName: String? = null

    @SerializedName(value = "idType", alternate = ["name"])
    var idType: String? = null

    var idNo: String? = null

    var age: Double = 0.0

    @SerializedName(value = "description", alternate = ["desc"])
    var description: String? = null

    var choosed: Boolean = false

    /** 是否可以被点击(不可以灰化) */
    var enabled: Boolean = false

    /** 业务线 */
    val bizCode: String = "FHL_M"

    val encryptIdNo: String?
        get() = StringUtil.unicodeToIdCard(idNo)

    val idInfo: String
        get() = description + "  " + encryptIdNo

    /**
     * Only ID_CARD holders younger than 16 qualify, e.g. age 15.5 passes and 16.0 does not.
     */
    val isAvailable: Boolean
        get() = age < 16 && idType == "ID_CARD"

    /**
     * Copies the identity fields into the tracking object; the record id goes under
     * userAudiencesId, and a null value removes that key.
     */
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("realName", realName)
        jsonObject.put("userId", userId)
        jsonObject.put("userAudiencesId", id)
        jsonObject.put("idNo", idNo)
        jsonObject.put("idType", idType)
    }

    fun toJsonString(): String {
        // Returns an empty string when conversion yields null.
        return JsonHelper.convertObject2String(this) ?: ""
    }

    companion object {
        /**
         * A null Intent or a missing extra leaves each field at its default: null, 0.0 or false.
         */
        fun fromIntent(data: Intent?): MyAudienceEn = MyAudienceEn().apply {
            id = data?.getStringExtra("id")
            idNo = data?.getStringExtra("idNo")
            age = data?.getDoubleExtra("age", 0.0) ?: 0.0
            realName = data?.getStringExtra("realName")
            description = data?.getStringExtra("description")
            idType = data?.getStringExtra("idType")
            choosed = data?.getBooleanExtra("choosed", false) ?: false
            enabled = data?.getBooleanExtra("enabled", false) ?: false
        }
    }
}

package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class EnsureOrderAgreementEn : Serializable {
    var orderAgreementOID: String? = null
    var agreementUrl: String? = null
    var agreementName: String? = null

    /**
     * Writes the three fields into the caller's object; a JSONException reaches the caller, and
     * null fields remove their keys.
     */
    @Throws(JSONException::class)
    fun trackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("orderAgreementOID", orderAgreementOID)
        jsonObject.put("agreementUrl", agreementUrl)
        jsonObject.put("agreementName", agreementName)
    }
}

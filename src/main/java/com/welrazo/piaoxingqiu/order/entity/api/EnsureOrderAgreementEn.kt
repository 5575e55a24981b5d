/*
 * Carries the order agreement's OID, link and title, and trackBaseInfo copies these three values
 * into a tracking JSON object under the same key names.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import java.io.Serializable
import org.json.JSONObject

class EnsureOrderAgreementEn : Serializable {

    var orderAgreementOID: String? = null
    var agreementUrl: String?  = null
    var agreementName: String? = null

    fun trackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("orderAgreementOID", orderAgreementOID)
        jsonObject.put("agreementUrl", agreementUrl)
        jsonObject.put("agreementName", agreementName)
    }
}

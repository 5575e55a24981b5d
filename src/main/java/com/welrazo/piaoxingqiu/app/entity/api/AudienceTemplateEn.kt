/*
 * One audience property field; AudienceEn's JSON carries only its OID, key, name, sequence and
 * value.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class AudienceTemplateEn : Serializable {
    var propertyOID: String? = null
    var propertyKey: String? = null
    var propertyName: String? = null
    var sequence: Int = 0
    var placeholder: String? = null
    var propertyValue: String? = null
    var options: List<String>? = null
    var required: Boolean = false
}

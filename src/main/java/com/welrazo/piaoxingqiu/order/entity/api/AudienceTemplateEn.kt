/*
 * Describes one audience property to collect: its identity and label, hint, allowed options,
 * display order, entered value and whether it is required.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import java.io.Serializable

class AudienceTemplateEn : Serializable {
    var propertyOID: String? = null
    var propertyKey: String? = null
    var propertyName: String? = null
    var placeholder: String? = null
    var options: List<String>? = null
    var sequence: Int = 0 //顺序
    var propertyValue: String? = null
    var required: Boolean = false
}

/*
 * Holds a contact name and phone. isNull is true only when both are null or empty, so a
 * whitespace-only name still counts as present.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import java.io.Serializable

class ContactEn : Serializable {
    var contactName: String? = null
    var contactPhone: String? = null

    val isNull: Boolean
        get() = (contactName == null || contactName!!.isEmpty()) && (contactPhone == null || contactPhone!!.isEmpty())
}

/*
 * Wraps a PaymentType as a selectable payment choice and copies its display name at construction.
 * The type is serialized under the JSON key name.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.PaymentType

import java.io.Serializable

class PaymentTypeEn(type: PaymentType) : Serializable {
    var displayName: String? = type.displayName
    @SerializedName("name")
    val type: PaymentType? = type
    val color: String? = null
    var desc: String? = null
    /**
     * Starts unchecked.
     */
    var isChecked: Boolean? = false
}

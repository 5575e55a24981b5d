/*
 * Wraps a PaymentType as one payment option. displayName starts as the type's own name, the type
 * serializes under paymentProduct, and desc, color and isChecked start as null, null and false.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import java.io.Serializable

class PaymentTypeEn(type: PaymentType) : Serializable {

    @field:SerializedName(value = "paymentProduct")
    val type: PaymentType? = type

    var displayName: String? = type.displayName

    var desc: String? = null

    var color: String? = null
        private set

    var isChecked: Boolean? = false

}

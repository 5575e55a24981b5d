/*
 * Payment data returned by the server. The getters turn it into a result, a success flag or the
 * options for the payment library. paymentProduct picks the path. For DOOOLY, paymentInfoMap holds
 * "success" and "info"; otherwise the map or paymentInfo becomes the payment data.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.weltavan.android.libpay.LibPay
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import java.io.Serializable
import org.json.JSONObject

class PaymentEn : Serializable {
    var paymentProduct: String? = null
    var paymentInfo: String? = null
    var paymentInfoMap: Map<String, Any>? = null

    val paymentResult: String?
        get() = if (isDooolyPayment) {
            if (paymentInfoMap == null) null else paymentInfoMap!![KEY_INFO] as? String
        } else {
            ""
        }

    val isDooolyPayment: Boolean
        get() = PaymentType.DOOOLY.name == paymentProduct

    val isSuccessPay: Boolean
        get() {
            return if (isDooolyPayment) {
                // True only when the map holds exactly Boolean TRUE under "success"; a string
                // "true" gives false.
                paymentInfoMap != null && java.lang.Boolean.TRUE == paymentInfoMap!![KEY_SUCCESS]
            } else {
                false
            }
        }

    val payOptions: LibPay.Options?
        get() {
            // An empty or null paymentInfo selects WeChat. Otherwise paymentInfo is taken as
            // Alipay data.
            val isWeChat = TextUtils.isEmpty(paymentInfo)
            var options: LibPay.Options? = null
            if (isWeChat) {
                // Returns null for DOOOLY or when there is no map, so callers must handle a null
                // result.
                if (!isDooolyPayment && paymentInfoMap != null) {
                    options = LibPay.Options("weixin")
                    options.weixinData = JSONObject(paymentInfoMap!!)
                }
            } else {
                options = LibPay.Options("Alipay")
                options.alipayData = paymentInfo
            }
            return options
        }

    companion object {
        private const val KEY_SUCCESS = "success"
        private const val KEY_INFO = "info"
    }
}

/*
 * Shared entity constants: order, order-code and seat type strings, TypeEn values for payment and
 * show tags, and a lookup from payment-method strings to PaymentType.
 */
package com.welrazo.piaoxingqiu.app.entity

import com.welrazo.piaoxingqiu.app.entity.api.TypeEn

object AppEntityConstants {
    const val ORDER_TYPE_SEAT_TICKET = "SEAT_TICKET_ORDER" //选座票订单
    const val ORDER_TYPE_RANDOM_TICKET = "RANDOM_TICKET_ORDER" //随机票订单

    const val ORDER_CODE_TYPE_ORDER_CODE = "ORDER_CODE" //订单码
    const val ORDER_CODE_TYPE_TICKET_CODE = "TICKET_CODE" //票码

    const val SEAT_TYPE_SEAT = "SEAT"
    const val SEAT_TYPE_WHEELCHAIR = "WHEELCHAIR"
    const val SEAT_TYPE_NO_SEAT = "NO_SEAT"

    // 支付方式
    val TRANSACTION_NO_PAYMENT: TypeEn = TypeEn(1)

    //标签状态
    val SHOW_TAGS_STATUS_DISCOUNT: TypeEn = TypeEn("DISCOUNT", "折")
    val SHOW_TAGS_STATUS_CHAOZHI: TypeEn = TypeEn("CHAOZHI", "超值")

    /**
     * Anonymous HashMap filled by its init block, with keys that spell the matching PaymentType
     * names. DOOOLY has no entry, so a lookup for it returns null. The declared Map type hides put
     * from callers.
     */
    val PAYMENT_MAP: Map<String, PaymentType> = object : HashMap<String, PaymentType>() {
        init {
            put("WEIXIN_APP", PaymentType.WEIXIN_APP)
            put("ALIPAY_APP", PaymentType.ALIPAY_APP)
            put("ALIPAY_ZHIMA_CREDIT_APP", PaymentType.ALIPAY_ZHIMA_CREDIT_APP)
            put("ALIPAY_PCREDIT", PaymentType.ALIPAY_PCREDIT)
        }
    }

}

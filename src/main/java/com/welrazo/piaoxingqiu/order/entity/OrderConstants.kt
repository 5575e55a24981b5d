package com.welrazo.piaoxingqiu.order.entity

import com.welrazo.piaoxingqiu.app.entity.DeliverMethodEnum
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn

/**
 * Codes the order form sends: payment kinds, the express delivery, order kinds.
 */
object OrderConstants {
    /** No payment chosen yet; the payment dialog picks one after the order exists. */
    @JvmField
    val PAYMENT_UNDEFINED = TypeEn("待选择", "UNDEFINED", 0)

    /** Nothing to pay (a coupon covers the total). */
    @JvmField
    val PAYMENT_CASH = TypeEn("无需支付", "CASH", 1)

    @JvmField
    val DELIVERY_EXPRESS = TypeEn(DeliverMethodEnum.EXPRESS.displayName, DeliverMethodEnum.EXPRESS.name, DeliverMethodEnum.EXPRESS.code)

    @JvmField
    val ORDER_TYPE_COMMON = TypeEn("普通订单", "COMMON", 1)

    @JvmField
    val ORDER_TYPE_RESERVE = TypeEn("预售订单", "RESERVE", 2)
}

package com.welrazo.piaoxingqiu.app.entity

import com.welrazo.piaoxingqiu.app.entity.api.TypeEn

/**
 * Codes of the order states and delivery methods the app tells apart (the `code` of the
 * order's `orderStatus` and `deliverMethod`).
 */
object OrderStatusConfig {
    @JvmField
    val ORDER_STATUS_UNPAID = TypeEn("待支付", 1)

    @JvmField
    val ORDER_STATUS_CANCEL = TypeEn("已取消", 3)

    /** The order waits for an additional payment (additionalOffer). */
    @JvmField
    val ORDER_STATUS_COMPENSATING = TypeEn("待补款", 9)

    @JvmField
    val DELIVERY_EXPRESS = TypeEn("快递送票", DeliverMethodEnum.EXPRESS.code)
}

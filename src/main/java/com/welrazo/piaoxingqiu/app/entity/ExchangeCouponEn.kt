/*
 * Serializable holder for a coupon exchange's outcome flag and its message.
 */
package com.welrazo.piaoxingqiu.app.entity

import java.io.Serializable

class ExchangeCouponEn : Serializable {

    /**
     * 兑换结果
     */
    var result: Boolean = false

    /**
     * 兑换结果提示语
     */
    var msg: String? = null
}

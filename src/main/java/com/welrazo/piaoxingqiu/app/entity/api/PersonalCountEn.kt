/*
 * Carries a count paired with a coupon status.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class PersonalCountEn : Serializable {
    val count: Int = 0
    val couponStatus: CouponStatusEnum? = null
}

/*
 * Serializable holder pairing a coupon status with a count, both readable but privately settable.
 */
package com.welrazo.piaoxingqiu.user.entity.api

import com.welrazo.piaoxingqiu.app.entity.api.CouponStatusEnum
import java.io.Serializable

class PersonalCountEn : Serializable {
    var couponStatus: CouponStatusEnum? = null
        private set

    var count = 0
        private set
}

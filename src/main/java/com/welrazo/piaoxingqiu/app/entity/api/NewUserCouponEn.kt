/*
 * Carries display texts and an amount label for coupon offers to new and returning users; the
 * texts are read-only outside the class.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewUserCouponEn: Serializable {
    /** 领取标题 */
    var successTitle: String? = null
        private set

    /** 老用户标题 */
    var oldUserTitle: String? = null
        private set

    var firstDisplay: String? = null
        private set

    var secondDisplay: String? = null
        private set

    /** 老用户可领取金额 */
    var oldDisplay: String? = null
        private set


    /** 领券顶部banner地址 */
    @SerializedName("obtainNewCouponUrl")
    var imgUrl: String? = null
}

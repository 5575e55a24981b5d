/*
 * Coupon types, each with a numeric code, a type string equal to the constant name and a Chinese
 * display name.
 */
package com.welrazo.piaoxingqiu.app.entity.api

/**
 * 优惠券的类型
 */
enum class CouponTypeEnum (val code: Int, val type: String, val displayName: String) {

    REDUCTION(2, "REDUCTION", "满减券"),  // 满减券
    CASH(3, "CASH", "现金券"),            // 现金券
    DISCOUNT(7, "DISCOUNT", "折扣券"),    //折扣券
    FULL_DISCOUNT(9, "FULL_DISCOUNT", "满折券"); // 满折券

}

package com.priberel.piaoxinqiu.coupon.preorder.view

import com.welrazo.piaoxingqiu.app.entity.api.CouponVO

/**
 * Gives the coupon chosen in the order's coupon list, or null when none is chosen.
 */
interface CouponSelectCallback {
    fun getSelectCoupon(): CouponVO?
}

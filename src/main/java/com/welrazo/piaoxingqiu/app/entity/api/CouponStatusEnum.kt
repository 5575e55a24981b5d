package com.welrazo.piaoxingqiu.app.entity.api

/**
 * 优惠券的状态
 */
enum class CouponStatusEnum {
    /**
     * CouponVO status checks compare against these; a null status matches none of them.
     */
    AVAILABLE,//优惠券可用
    USED,//已使用
    EXPIRED,//已过期
    PENDING//待生效
}

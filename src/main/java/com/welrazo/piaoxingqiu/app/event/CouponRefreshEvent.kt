package com.welrazo.piaoxingqiu.app.event

/**
 * Posted on the EventBus when the user's coupons changed (one exchanged or obtained), so the
 * coupon lists on screen reload.
 */
class CouponRefreshEvent

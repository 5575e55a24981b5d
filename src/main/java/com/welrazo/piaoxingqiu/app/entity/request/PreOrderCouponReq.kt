/*
 * Immutable serializable data class describing seat plans, show, price and quantity; session and
 * seat parameters may be null.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable
import java.math.BigDecimal

data class PreOrderCouponReq(val seatPlanIds: List<String>,
                             val showId: String,
                             val price: BigDecimal,
                             val showSessionId: String?,
                             val qty: Int,
                             val seatParams: List<SeatParam>?): Serializable

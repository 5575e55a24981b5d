/*
 * Serializable request wrapping a list of coupon code strings.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

class ExchangeCouponReq(val codes: List<String>) : Serializable

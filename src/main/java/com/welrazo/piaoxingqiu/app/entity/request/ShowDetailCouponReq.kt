/*
 * Paged request for a show's coupons; offset defaults to 0, length to 20.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

data class ShowDetailCouponReq(val showId: String,
                               val offset: Int = 0,
                               val length: Int = 20) : Serializable

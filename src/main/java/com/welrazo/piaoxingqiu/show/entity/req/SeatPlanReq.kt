/*
 * Same data as SeatPlanParam with the count before the price, used by ComboActivityPriceReq.
 */
package com.welrazo.piaoxingqiu.show.entity.req

import java.io.Serializable
import java.math.BigDecimal

class SeatPlanReq(val seatPlanId: String,
                  val seatPlanNum: Int,
                  /**
                   * 座位的原价
                   */
                  val originalPrice: BigDecimal?) : Serializable

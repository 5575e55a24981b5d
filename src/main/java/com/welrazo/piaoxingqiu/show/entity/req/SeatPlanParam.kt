/*
 * One seat plan in a price request: its id, its original price if known, and its count.
 */
package com.welrazo.piaoxingqiu.show.entity.req

import java.io.Serializable
import java.math.BigDecimal

class SeatPlanParam(val seatPlanId: String,
                    /**
                     * 座位的原价
                     */
                    val originalPrice: BigDecimal?,
                    val seatPlanNum: Int) : Serializable

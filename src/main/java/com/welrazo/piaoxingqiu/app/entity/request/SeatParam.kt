/*
 * Seat concrete ids for one seat plan; seatIdType becomes "TICKET" when omitted.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

data class SeatParam(val seatPlanId: String?,
                     val seatConcreteIdList: List<String>,
                     val seatIdType: String = "TICKET")
: Serializable

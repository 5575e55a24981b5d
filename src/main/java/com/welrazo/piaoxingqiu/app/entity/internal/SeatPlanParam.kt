/*
 * Serializable, mutable holder for one seat plan's order data: plan, combo and channel ticket ids,
 * names, original price, quantity and item type.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.api.ComboTypeEnum
import java.io.Serializable
import java.math.BigDecimal

class SeatPlanParam(
    var seatPlanId: String?,
    var comboBaseId: String?,
    var channelTicketId: String?,
    var comboBaseItemPriceVoList: List<*>?,
    var seatPlanName: String?,
    var comboActivityId: String?,
    var originalPrice: BigDecimal?,
    var comboActivityItemId: String?,
    var comboActivityName: String?,
    var qty: Int,
    var itemType: ComboTypeEnum?
) : Serializable

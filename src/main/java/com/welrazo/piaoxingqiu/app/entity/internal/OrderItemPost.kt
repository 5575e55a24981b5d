/*
 * Turns the base class's selected show, session, seat plan, price result and count into the
 * request objects used to place an order. Every getter reads that inherited state at the moment it
 * is called, so results change as the selection changes. validateDataForOrder checks the selection
 * against the seat plan's buy limit and sale price. buildTicketSeatsParam, seatPlans and
 * createComboOrderParam then each package the same selection into a different request shape.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.ComboTypeEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.request.BaseRequest
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderTicketReq
import com.welrazo.piaoxingqiu.app.entity.request.PreTicketsReq
import com.welrazo.piaoxingqiu.app.entity.request.SeatParam
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.math.BigDecimal

class OrderItemPost(showEn: ShowEn?) : IOrderItemPost(showEn) {

    /**
     * A missing seat plan counts as SINGLE, because a null isCombo fails the == true test.
     */
    override val comboType: String get() {
        return if (seatPlanEn?.isCombo == true) ComboTypeEn.COMBO.name else ComboTypeEn.SINGLE.name
    }

    override val showSessionId: String? get() {
        return showSessionEn?.sessionId
    }

    override val seatPlanId: String? get() {
        return seatPlanEn?.getSeatPlanId()
    }

    /**
     * Gives zero until calculatePriceEn is set, so callers can do arithmetic without a null check.
     */
    override val discountPrices: BigDecimal get() {
        return calculatePriceEn?.discountPrice() ?: BigDecimal.ZERO
    }

    override val discountPricesInfo: PriceVO? get() {
        return calculatePriceEn?.discountPriceInfo()
    }

    override val totalOriginalPrice: BigDecimal get() {
        return calculatePriceEn?.originalPrice() ?: BigDecimal.ZERO
    }

    override val seatParams: List<SeatParam>? get() {
        return null
    }

    /**
     * Combo show and session ids win over the base ones when the seat plan carries them. For
     * example, a comboShowId of "c1" is sent as showId even if the base showId is "s9". The result
     * always holds exactly one entry.
     */
    override val seatPlans: List<PreOrderTicketReq> get() {
        val seatPlans = PreOrderTicketReq()
        val showId = seatPlanEn?.comboShowId ?: showId
        val sessionId = seatPlanEn?.comboShowSessionId ?: showSessionEn?.sessionId
        seatPlans.showId = showId
        seatPlans.showSessionId = sessionId
        seatPlans.itemType = comboType
        seatPlans.seatPlanId = seatPlanEn?.getSeatPlanId()
        seatPlans.ticketId = ticketSeat?.ticketId
        seatPlans.ticketPrice = originalPrice
        seatPlans.qty = count
        return listOf(seatPlans)
    }

    /**
     * With no seat plan, this gives a one-element list holding "" rather than an empty list.
     */
    override val seatPlanIds: List<String> get() {
        return mutableListOf(seatPlanEn?.getSeatPlanId() ?: "")
    }

    /**
     * Local copies let the null checks smart-cast the inherited properties.
     */
    override fun validateDataForOrder(): Boolean {
        val showEn = showEn
        val seatPlanEn = seatPlanEn
        val showSessionEn = showSessionEn
        if (showEn == null || seatPlanEn == null || showSessionEn == null) {
            return false
        }
        if (!seatPlanEn.isCanBuy(showSessionEn)) {
            return false
        }
        // For example, with canBuyCount 4, a count of 5 fails, while 0 to 4 pass this check.
        val canBuyNumber: Int = seatPlanEn.canBuyCount
        if (count < 0) {
            return false
        } else if (count > canBuyNumber) {
            return false
        }
        // Passing every earlier check still depends on the sale price, as judged by PriceHelper.
        return PriceHelper.isZeroPositiveNumber(seatPlanEn.salePrice)
    }

    /**
     * Uses the base showId and showSessionId without the combo overrides applied in seatPlans.
     */
    override fun buildTicketSeatsParam(): BaseRequest? {
        val preTableReq = PreTicketsReq()
        preTableReq.qty = count
        preTableReq.showId = showId
        preTableReq.showSessionId = showSessionId
        preTableReq.isCombo = seatPlanEn?.isCombo == true
        preTableReq.seatPlanId = seatPlanEn?.getSeatPlanId()
        return preTableReq
    }

    /**
     * Also returns null before a price has been calculated, since price.itemType is needed. The
     * result always has one session holding one seat plan.
     */
    override fun createComboOrderParam(): ComboModelParam? {
        val showEn = showEn
        val sessionEn = showSessionEn
        val planEn = seatPlanEn
        val price = calculatePriceEn
        if (null == showEn || null == sessionEn || null == planEn || null == price) return null
        return ComboModelParam(
            showEn.showName,
            showEn.venueName,
            showEn.cityName,
            showEn.getShowId(),
            mutableListOf(
                SessionParam(
                    sessionEn.limitation,
                    sessionEn.sessionId,
                    sessionEn.sessionName,
                    listOf(
                        SeatPlanParam(
                            planEn.getSeatPlanId(),
                            planEn.comboBaseId,
                            planEn.channelTicketId,
                            planEn.comboBaseItemPriceVoList,
                            planEn.seatPlanName,
                            planEn.comboActivityId,
                            planEn.originalPrice,
                            planEn.comboActivityItemId,
                            planEn.activityName,
                            count,
                            price.itemType
                        )
                    )
                )
            )
        )
    }

    override val comboBaseId: String? get() {
        return seatPlanEn?.comboBaseId
    }

    /**
     * Returns 0 when no seat plan is selected.
     */
    fun getMaxBuyCount(): Int {
        return seatPlanEn?.canBuyCount ?: 0
    }
}

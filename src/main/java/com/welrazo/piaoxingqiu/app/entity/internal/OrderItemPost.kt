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

    override fun getComboType(): String {
        // A missing seat plan or a null isCombo counts as SINGLE, not COMBO.
        return if (seatPlanEn?.isCombo == true) ComboTypeEn.COMBO.name else ComboTypeEn.SINGLE.name
    }

    override fun getShowSessionId(): String? {
        return showSessionEn?.sessionId
    }

    override fun getSeatPlanId(): String? {
        return seatPlanEn?.seatPlanId
    }

    override fun getDiscountPrices(): BigDecimal {
        // Zero rather than null when no price calculation is present yet.
        return calculatePriceEn?.discountPrice() ?: BigDecimal.ZERO
    }

    override fun getDiscountPricesInfo(): PriceVO? {
        return calculatePriceEn?.discountPriceInfo()
    }

    override fun getTotalOriginalPrice(): BigDecimal {
        return calculatePriceEn?.originalPrice() ?: BigDecimal.ZERO
    }

    override fun getSeatParams(): List<SeatParam>? {
        return null
    }

    override fun getSeatPlans(): List<PreOrderTicketReq> {
        val seatPlans = PreOrderTicketReq()
        // A combo plan orders under its own combo show and session ids; otherwise this item's show
        // and session are used.
        val showId = seatPlanEn?.comboShowId ?: showId
        val sessionId = seatPlanEn?.comboShowSessionId ?: showSessionEn?.sessionId
        seatPlans.showId = showId
        seatPlans.showSessionId = sessionId
        seatPlans.itemType = getComboType()
        seatPlans.seatPlanId = seatPlanEn?.seatPlanId
        seatPlans.ticketId = ticketSeat?.ticketId
        seatPlans.ticketPrice = originalPrice
        seatPlans.qty = count
        // Always a one-element list: this item carries exactly one seat plan.
        return listOf(seatPlans)
    }

    override fun getSeatPlanIds(): List<String> {
        // A missing seat plan id yields [""], so the list is never empty.
        return mutableListOf(seatPlanEn?.seatPlanId ?: "")
    }

    override fun validateDataForOrder(): Boolean {
        // Local copies of the mutable properties allow smart casts after the null checks below.
        val showEn = showEn
        val seatPlanEn = seatPlanEn
        val showSessionEn = showSessionEn
        if (showEn == null || seatPlanEn == null || showSessionEn == null) {
            return false
        }
        if (!seatPlanEn.isCanBuy(showSessionEn)) {
            return false
        }
        val canBuyNumber: Int = seatPlanEn.canBuyCount
        // A count of zero passes; only negative counts or counts above canBuyCount fail, e.g. 5
        // with canBuyCount 4.
        if (count < 0) {
            return false
        } else if (count > canBuyNumber) {
            return false
        }
        return PriceHelper.isZeroPositiveNumber(seatPlanEn.salePrice)
    }

    override fun buildTicketSeatsParam(): BaseRequest? {
        val preTableReq = PreTicketsReq()
        preTableReq.qty = count
        preTableReq.showId = showId
        preTableReq.showSessionId = getShowSessionId()
        preTableReq.isCombo = seatPlanEn?.isCombo == true
        preTableReq.seatPlanId = seatPlanEn?.seatPlanId
        return preTableReq
    }

    override fun createComboOrderParam(): ComboModelParam? {
        val showEn = showEn
        val sessionEn = showSessionEn
        val planEn = seatPlanEn
        val price = calculatePriceEn
        // All four must be present, otherwise no combo parameter is built.
        if (null == showEn || null == sessionEn || null == planEn || null == price) return null
        return ComboModelParam(
            showEn.showName,
            showEn.venueName,
            showEn.cityName,
            showEn.showId,
            listOf(
                SessionParam(
                    sessionEn.limitation,
                    sessionEn.sessionId,
                    sessionEn.sessionName,
                    listOf(
                        SeatPlanParam(
                            planEn.seatPlanId,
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

    override fun getComboBaseId(): String? {
        return seatPlanEn?.comboBaseId
    }

    fun getMaxBuyCount(): Int {
        // Zero when no seat plan is selected.
        return seatPlanEn?.canBuyCount ?: 0
    }
}

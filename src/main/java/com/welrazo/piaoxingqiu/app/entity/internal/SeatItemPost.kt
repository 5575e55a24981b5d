package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.ComboTypeEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.request.BaseRequest
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderTicketReq
import com.welrazo.piaoxingqiu.app.entity.request.SeatParam
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.math.BigDecimal

class SeatItemPost(show: ShowEn?) : IOrderItemPost(show) {
    private var mChoseSeat: ChoseSeatHybridEn? = null
    private var count = 1
    fun setChoseSeat(choseSeat: ChoseSeatHybridEn?) {
        mChoseSeat = choseSeat
    }

    // Merges ticket params that share a seat plan into one SeatParam
    override fun getSeatParams(): List<SeatParam>? {
        // Merges ticket params by seat plan id; nothing chosen or no params gives an empty list,
        // never null.
        val result: MutableList<SeatParam> = ArrayList()
        val params = mChoseSeat?.buildTicketParams()
        if (params != null) {
            for (ticketParam in params) {
                var addSeat = true
                for (seatParam in result) {
                    if (seatParam.getSeatPlanId() == ticketParam.getSeatPlanId()) {
                        addSeat = false
                        // Seat ids of a later param with the same plan id are added to the list of
                        // the first one; if that list is null, they are dropped.
                        seatParam.getSeatConcreteIdList()?.addAll(ticketParam.getTicketSeatIds())
                    }
                }
                if (addSeat) {
                    result.add(SeatParam(ticketParam.getSeatPlanId(), ticketParam.getTicketSeatIds()))
                }
            }
        }
        return result
    }

    override fun buildTicketSeatsParam(): BaseRequest? {
        return mChoseSeat?.buildSeatsParam()
    }

    override fun getComboType(): String {
        return mChoseSeat?.getComboType() ?: ComboTypeEn.SINGLE.name
    }

    override fun getSeatPlans(): List<PreOrderTicketReq>? {
        return mChoseSeat?.buildTicketParams()
    }

    override fun setCount(count: Int) {
        this.count = count
    }

    override fun getCount(): Int {
        // Reports the chosen seats' qty, so it is 0 while nothing is chosen.
        return getQty()
    }

    override fun getShowSessionId(): String? {
        // The chosen seat's session id wins; the session entity is used only when there is none.
        return mChoseSeat?.getSessionId() ?: getShowSessionEn()?.getSessionId()
    }

    override fun getTotalOriginalPrice(): BigDecimal {
        // With no seats chosen, both totals are zero rather than null.
        return mChoseSeat?.getTotalOriginalPrice() ?: BigDecimal.ZERO
    }

    override fun getDiscountPrices(): BigDecimal {
        return mChoseSeat?.getSalePrices() ?: BigDecimal.ZERO
    }

    override fun getSeatPlanId(): String? {
        return mChoseSeat?.getSeatPlanId() ?: getSeatPlanEn()?.getSeatPlanId()
    }

    override fun getSeatPlanIds(): List<String> {
        return mChoseSeat?.getSeatPlanIds() ?: emptyList()
    }

    fun getTicketId(): String? {
        return mChoseSeat?.getTicketId()
    }

    override fun getDiscountPricesInfo(): PriceVO? {
        return if (getCalculatePriceEn() != null) {
            getCalculatePriceEn()!!.discountPriceInfo()
        } else null
    }

    override fun getComboBaseId(): String? {
        return if (getSeatPlanEn() != null) {
            getSeatPlanEn()!!.getComboBaseId()
        } else null
    }

    /**
     * Seat orders never build a combo order param.
     */
    override fun createComboOrderParam(): ComboModelParam? {
        return null
    }

    fun getQty(): Int {
        return if (mChoseSeat != null) mChoseSeat!!.getQty() else 0
    }

    fun getDisplayOriginalPrice(): String {
        return PriceHelper.getDisplayPrice(if (mChoseSeat != null) mChoseSeat!!.getTotalOriginalPrice() else null)
    }

    /**
     * Order is valid only with show, seat plan and session set, the plan buyable for that session,
     * count in 0..canBuyCount and a sale price accepted by PriceHelper.isZeroPositiveNumber.
     */
    override fun validateDataForOrder(): Boolean {
        if (getShowEn() == null) return false
        if (getSeatPlanEn() == null) return false
        if (getShowSessionEn() == null) return false
        if (!getSeatPlanEn()!!.isCanBuy(getShowSessionEn())) return false
        val canBuyCount = if (getSeatPlanEn() != null) getSeatPlanEn()!!.getCanBuyCount() else 0
        if (getCount() < 0) return false
        // With canBuyCount 6, a qty of 6 passes and 7 fails; a qty of 0 passes.
        if (getCount() > canBuyCount) return false
        val salePrice: BigDecimal? = getSeatPlanEn()?.getSalePrice()
        return PriceHelper.isZeroPositiveNumber(salePrice)
    }
}

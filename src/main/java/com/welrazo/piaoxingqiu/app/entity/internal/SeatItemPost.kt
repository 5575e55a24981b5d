/*
 * Turns a chosen-seat selection into the order item that IOrderItemPost describes. setChoseSeat
 * must be called before the seat, price, quantity and id properties give real values. Until then
 * they fall back to the inherited session and seat-plan data, or to zero, empty or SINGLE
 * defaults. Price info and combo base id always come from the inherited calculatePriceEn and
 * seatPlanEn, and validateDataForOrder checks those inherited objects against count before an
 * order is placed.
 */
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
    fun setChoseSeat(choseSeat: ChoseSeatHybridEn?) {
        mChoseSeat = choseSeat
    }

    // Merges ticket params that share a seat plan into one SeatParam
    override val seatParams: List<SeatParam>? get() {
        // Each ticket is matched by seatPlanId against the entries built so far, so order of first
        // appearance is kept: tickets (A,[1]), (B,[2]), (A,[3]) give A with [1,3], then B with
        // [2]. A null selection or null ticket list yields an empty list, never null.
        val result: MutableList<SeatParam> = ArrayList()
        val params = mChoseSeat?.buildTicketParams()
        if (params != null) {
            for (ticketParam in params) {
                var addSeat = true
                for (seatParam in result) {
                    if (seatParam.seatPlanId == ticketParam.seatPlanId) {
                        addSeat = false
                        (seatParam.seatConcreteIdList as? MutableList<String>)?.addAll(ticketParam.ticketSeatIds)
                    }
                }
                if (addSeat) {
                    result.add(SeatParam(ticketParam.seatPlanId, ticketParam.ticketSeatIds))
                }
            }
        }
        return result
    }

    override fun buildTicketSeatsParam(): BaseRequest? {
        return mChoseSeat?.buildSeatsParam()
    }

    /**
     * Falls back to the SINGLE constant's name when no seat is chosen or the selection reports no
     * combo type.
     */
    override val comboType: String get() {
        return mChoseSeat?.getComboType() ?: ComboTypeEn.SINGLE.name
    }

    override val seatPlans: List<PreOrderTicketReq>? get() {
        return mChoseSeat?.buildTicketParams()
    }

    /**
     * Reads always go through getQty(), so count is the chosen seat's quantity, or 0 when no seat
     * is chosen.
     */
    override var count: Int = 1
        get() = getQty()
        set(value) {
            field = value
        }

    /**
     * Prefers the chosen seat's session id, then the inherited session's id, and is null if
     * neither has one.
     */
    override val showSessionId: String? get() {
        return mChoseSeat?.sessionId ?: showSessionEn?.sessionId
    }

    override val totalOriginalPrice: BigDecimal get() {
        return mChoseSeat?.getTotalOriginalPrice() ?: BigDecimal.ZERO
    }

    override val discountPrices: BigDecimal get() {
        return mChoseSeat?.getSalePrices() ?: BigDecimal.ZERO
    }

    override val seatPlanId: String? get() {
        return mChoseSeat?.getSeatPlanId() ?: seatPlanEn?.getSeatPlanId()
    }

    override val seatPlanIds: List<String> get() {
        return mChoseSeat?.getSeatPlanIds() ?: emptyList()
    }

    fun getTicketId(): String? {
        return mChoseSeat?.getTicketId()
    }

    override val discountPricesInfo: PriceVO? get() {
        return if (calculatePriceEn != null) {
            calculatePriceEn!!.discountPriceInfo()
        } else null
    }

    override val comboBaseId: String? get() {
        return if (seatPlanEn != null) {
            seatPlanEn!!.comboBaseId
        } else null
    }

    override fun createComboOrderParam(): ComboModelParam? {
        return null
    }

    fun getQty(): Int {
        return if (mChoseSeat != null) mChoseSeat!!.getQty() else 0
    }

    fun getDisplayOriginalPrice(): String {
        return PriceHelper.getDisplayPrice(if (mChoseSeat != null) mChoseSeat!!.getTotalOriginalPrice() else null)
    }

    override fun validateDataForOrder(): Boolean {
        if (showEn == null) return false
        if (seatPlanEn == null) return false
        if (showSessionEn == null) return false
        if (!seatPlanEn!!.isCanBuy(showSessionEn)) return false
        // seatPlanEn was checked non-null above, so this is its canBuyCount; for example,
        // canBuyCount 4 with a chosen quantity of 5 fails here, while 0 with no seat chosen passes
        // the range check.
        val canBuyCount = if (seatPlanEn != null) seatPlanEn!!.canBuyCount else 0
        if (count < 0) return false
        if (count > canBuyCount) return false
        // The last gate is the plan's sale price as judged by PriceHelper.isZeroPositiveNumber,
        // and a null salePrice is passed to it unchanged.
        val salePrice: BigDecimal? = seatPlanEn?.salePrice
        return PriceHelper.isZeroPositiveNumber(salePrice)
    }
}

/*
 * Holds an order in progress for the submit form, built from the show, session, seat plan, price
 * calculation and count. Subclasses supply the combo-specific ids, prices, validation and request
 * builders. The concrete helpers here turn those shared fields into order items, display rows,
 * tracking fields and buy-state flags, so the fields should be set before the helpers are called.
 * When no session is set, reading showSessionEn gives an empty session, so callers never see null
 * there.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.entity.api.CalculatePriceEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderItemEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.entity.request.BaseRequest
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderTicketReq
import com.welrazo.piaoxingqiu.app.entity.request.SeatParam
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal

/**
 * 提交表单中保存的信息
 */
abstract class IOrderItemPost(val showEn: ShowEn?) : Serializable {

    // 单场票详情，未设置时返回空的场次对象
    var showSessionEn: ShowSessionEn? = null
        get() = field ?: ShowSessionEn()
    var ticketSeat: TicketSeatVo? = null

    var calculatePriceEn: CalculatePriceEn? = null
    /**
     * Ticket quantity, 1 by default. It becomes qty in order items and tracking, and the count in
     * the display row. Subclasses may override it.
     */
    open var count = 1
    var seatPlanEn: SeatPlanEn? = null

    abstract val discountPricesInfo: PriceVO?

    /**
     * 优惠
     */
    abstract val discountPrices: BigDecimal

    /**
     * 总价
     */
    abstract val totalOriginalPrice: BigDecimal

    abstract val showSessionId: String?

    /**
     * 票的id
     */
    abstract val seatPlanId: String?

    /**
     * 多个票的id
     */
    abstract val seatPlanIds: List<String>

    abstract val comboType: String

    /**
     * 获取连票基础票id
     */
    abstract val comboBaseId: String?

    /**
     * 生产订单使用
     */
    abstract fun createComboOrderParam(): ComboModelParam?

    /**
     * 构造生成ticketSeats预览的参数
     */
    abstract fun buildTicketSeatsParam(): BaseRequest?

    abstract val seatParams: List<SeatParam>?

    abstract val seatPlans: List<PreOrderTicketReq>?

    /**
     * 数据校验。用于下单时。
     */
    abstract fun validateDataForOrder(): Boolean
    /**
     * Builds an order item from the shared fields: qty from count, the name from the show and then
     * the session, and the original price from the seat plan.
     */
    fun generateOrderItem(): OrderItemEn {
        val item = OrderItemEn()
        item.qty = count
        if (showEn != null) {
            item.showName = showEn.showName
        }
        // The session getter never yields null, so this block always runs, and its showName
        // replaces the one taken from showEn even when it is null.
        if (showSessionEn != null) {
            item.showName = showSessionEn?.showName
            item.showTime = showSessionEn?.showTime
            item.setSessionName(showSessionEn?.sessionName)
            item.showSessionId = showSessionEn?.sessionId
        }
        if (seatPlanEn != null) {
            val seatPlanEn = seatPlanEn!!
            item.originalPrice = seatPlanEn.originalPrice
        }
        return item
    }

    /**
     * The seat plan's original price, or zero when no seat plan is set. Tracking reports this
     * value.
     */
    val originalPrice: BigDecimal
        get() = seatPlanEn?.originalPrice ?: BigDecimal.ZERO

    val showId: String?
        get() = showEn?.getShowId()

    /**
     * Prefers a non-empty session show name. A null or empty one falls back to the show's name,
     * and to null when there is no show.
     */
    fun getShowName(): String? {
        val session = showSessionEn
        if (session != null) {
            val name = session.showName
            if (name != null && name.length > 0) {
                return name
            }
        }
        return if (showEn != null) {
            showEn.showName
        } else null
    }

    val isSingleTicket: Boolean
        get() {
            // True only when a price calculation exists and its item type reports single. A
            // missing calculation or item type gives false.
            if (calculatePriceEn != null) {
                val comboTypeEnum = calculatePriceEn!!.itemType
                if (comboTypeEnum != null && comboTypeEnum.isSingle()) {
                    return true
                }
            }
            return false
        }

    /**
     * Checks the session's lack flag first, then asks the seat plan with the session. With no flag
     * and no seat plan the result is false.
     */
    fun isLakeTicket(): Boolean {
        if (showSessionEn?.isLackTicket == true) {
            return true
        }
        return seatPlanEn?.isLakeTicket(showSessionEn) == true
    }
    val isFree: Boolean
        get() = showEn != null && showEn.isFree

    /**
     * False without a seat plan; otherwise the plan decides, given the current session, which may
     * be the empty one.
     */
    val isCanBuy: Boolean
        get() = seatPlanEn != null && seatPlanEn!!.isCanBuy(showSessionEn)

    val isPending: Boolean
        get() = if (showSessionEn != null) {
            showSessionEn!!.isSessionPending
        } else false

    /**
     * With org.json, putting a null id removes that key instead of storing it, so a missing
     * session or seat plan id leaves no entry.
     */
    @Throws(Exception::class)
    fun mergeTrackTicketInfo(jsonObject: JSONObject) {
        jsonObject.put("showSessionOID", showSessionId)
        if (showSessionEn != null) {
            jsonObject.put("showTime", showSessionEn!!.showTime)
        }
        jsonObject.put("seatPlanOID", seatPlanId)
        jsonObject.put("originalPrice", originalPrice)
        jsonObject.put("qty", count)
    }

    /**
     * The rows of the chosen tickets on the confirm screen: the seat plan (name or price) with the
     * count, and its comment.
     */
    open fun buildSeatPlanDisplay(): MutableList<ChoseSeatDisplayEn> {
        // With no seat plan there are no rows. For example, a plan shown as VIP with count 2 and
        // no unit yields "VIP x2张".
        val plan = seatPlanEn ?: return mutableListOf()
        return mutableListOf(ChoseSeatDisplayEn().apply {
            seatPlanNameOrPrice = plan.getSeatPlanNameOrOriginalPrice() + " x" + count + (plan.seatPlanUnit ?: "张")
            ticketGroupSeatDescOrComment = plan.comments
        })
    }

    /** Whether the tickets sit together; tickets of one seat plan bought at once do. */
    open fun isSameGroup(): Boolean = true

    /**
     * False when there is no show; otherwise the show decides.
     */
    fun supportChooseSeat(): Boolean {
        return if (showEn == null) {
            false
        } else showEn.supportChooseSeat()
    }
}

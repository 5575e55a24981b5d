/*
 * Turns a seat selection into order and seat requests in one of three shapes: combo packages when
 * isCombo is set, stand tickets when comboStandItems holds entries, and single tickets otherwise.
 * buildTicketParams, buildSeatsParam, getQty, getSalePrices, getSeatPlanIds and
 * getTotalOriginalPrice all test these cases in that order, so the same list drives requests,
 * counts and prices. Ticket requests merge entries that share a key, while seat requests keep one
 * group per entry. Both kinds of request take the show id and sessionId stored here.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.google.gson.annotations.SerializedName
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.entity.ComboTypeEn
import com.welrazo.piaoxingqiu.app.entity.api.ChoseSeatEn
import com.welrazo.piaoxingqiu.app.entity.request.BaseRequest
import com.welrazo.piaoxingqiu.app.entity.request.ComboGroup
import com.welrazo.piaoxingqiu.app.entity.request.ComboItem
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderTicketReq
import com.welrazo.piaoxingqiu.app.entity.request.PreTicketsSeatReq
import java.io.Serializable
import java.math.BigDecimal

/**
 * Most fields have no public setters here; Gson reads sessionId from either the "t_sessionId" or
 * the "sessionId" JSON key.
 */
class ChoseSeatHybridEn : Serializable {
    @field:SerializedName(value = "t_sessionId", alternate = ["sessionId"])
    var sessionId: String? = null
        private set
    var sessionName: String? = null
        private set
    private var t_showId: String? = null
    private var t_seatPlanId: String? = null
    private var tickets: List<ChoseSeatEn>? = null
    private var discountPrice: BigDecimal? = null
    private var comboItems: List<ComboEn>? = null
    private var comboStandItems: List<ComboEn>? = null
    private var isCombo: Boolean = false
    private var isSameRow: Boolean = false

    /**
     * 组装并且获取下单的充网络请求的对象
     */
    fun buildTicketParams(): List<PreOrderTicketReq>? {
        // isCombo wins even when comboStandItems is also filled, so stand entries are used only
        // when isCombo is false.
        return when {
            isCombo -> buildComboTicketParams()
            ArrayUtils.isNotEmpty(comboStandItems) -> buildStandTicketParams()
            else -> buildSingleTicketParams()
        }
    }

    /**
     * 构造单品票的请求对象
     */
    private fun buildSingleTicketParams(): List<PreOrderTicketReq>? {
        // Groups tickets by getTicketParamKey so that each key yields one request; for example,
        // two tickets of qty 1 that share a key give one request with qty 2 and both
        // ticketSeatIds. Output order follows the HashMap, not the ticket list, and a null tickets
        // list returns null.
        val ticketReq = tickets?.let {
            val hashMap = HashMap<String, PreOrderTicketReq>(it.size)
            it.forEach { en ->
                val order = hashMap[en.getTicketParamKey()]
                // Only the first ticket of a key sets ticketId, seatPlanId and price; later
                // tickets add only their qty and seat id.
                val req: PreOrderTicketReq = if (order == null) {
                    PreOrderTicketReq().apply {
                        qty = en.qty
                        showId = t_showId
                        showSessionId = sessionId
                        ticketId = en.channelTicketId
                        itemType = getComboType()
                        seatPlanId = en.seatPlanId
                        ticketPrice = en.getPrice()
                    }
                } else {
                    order.apply { qty += en.qty }//同一个座位图及价格下多张票
                }
                // A ticket without a ticketSeatId still adds to qty but not to ticketSeatIds.
                en.ticketSeatId?.also {
                    req.ticketSeatIds.add(it)
                }
                // This is needed for the first ticket of a key; for later tickets it stores the
                // same object again.
                hashMap[en.getTicketParamKey()] = req
            }
            return@let hashMap.values.toList()
        }
        return ticketReq
    }

    /**
     * 构造套票的请求对象
     */
    private fun buildComboTicketParams(): List<PreOrderTicketReq>? {
        val request = comboItems?.let {
            // Entries are keyed by channelTicketId, with a null id mapped to "", so all entries
            // lacking an id share one request; LinkedHashMap keeps first-seen order.
            val hashMap = LinkedHashMap<String, PreOrderTicketReq>(it.size)
            it.forEach { comboEn ->
                val order = hashMap[comboEn.channelTicketId ?: ""]
                val req: PreOrderTicketReq = if (order == null) {
                    PreOrderTicketReq().apply {
                        showId = comboEn.comboShowId
                        showSessionId = comboEn.comboShowSessionId
                        ticketId = comboEn.channelTicketId ?: ""
                        itemType = comboEn.getComboType()
                        seatPlanId = comboEn.comboSeatPlanId
                        ticketPrice = comboEn.originalComboPrice
                    }
                } else {
                    order//同一个套票类型下多份套票
                }
                // Each entry becomes one ComboItem holding its comboId and the seat ids of its
                // zoneSeatInfos, with null seat ids dropped; a null zoneSeatInfos passes null.
                req.comboItems.add(ComboItem(comboEn.comboId, comboEn.zoneSeatInfos?.map { if (it.ticketSeatId == null) "" else it.ticketSeatId!! }?.filter { it.isNotEmpty() }))
                // qty counts combo entries, not seats or ComboEn.qty; for example, three entries
                // with one channelTicketId give qty 3 even if each holds two seats.
                req.qty = req.comboItems.size//套票购票数就是你这个级别下的所有组合票总数
                hashMap[comboEn.channelTicketId ?: ""] = req
            }
            return@let hashMap.values.toList()
        }
        return request
    }

    /**
     * 构造看台单品票的请求对象
     */
    private fun buildStandTicketParams(): List<PreOrderTicketReq>? {
        val request = comboStandItems?.let {
            // Uses the same grouping as the combo path, but stand entries carry no ComboItem;
            // zoneConcreteId and price come from the first entry of each channelTicketId.
            val hashMap = LinkedHashMap<String, PreOrderTicketReq>(it.size)
            it.forEach { comboEn ->
                val order = hashMap[comboEn.channelTicketId ?: ""]
                val req: PreOrderTicketReq = if (order == null) {
                    PreOrderTicketReq().apply {
                        showId = comboEn.comboShowId
                        showSessionId = comboEn.comboShowSessionId
                        ticketId = comboEn.channelTicketId ?: ""
                        zoneConcreteId = comboEn.getStandZoneConcreteId()
                        itemType = comboEn.getComboType()
                        seatPlanId = comboEn.comboSeatPlanId
                        ticketPrice = comboEn.originalComboPrice
                    }
                } else {
                    order
                }
                // Adds up entry quantities; for example, entries of qty 2 and 3 under one id add 2
                // + 3 = 5 to the request's starting qty.
                req.qty += comboEn.qty
                hashMap[comboEn.channelTicketId ?: ""] = req
            }
            return@let hashMap.values.toList()
        }
        return request
    }

    /**
     * 组装座位列表
     */
    fun buildSeatsParam(): BaseRequest {
        return when {
            isCombo -> buildComboSeatsParam()
            ArrayUtils.isNotEmpty(comboStandItems) -> buildComboStandSeatsParam()
            else -> buildSingleSeatsParam()
        }
    }

    /**
     * 组装单品座位列表
     */
    private fun buildSingleSeatsParam(): BaseRequest {
        // Single tickets go into seatList as one seat request per ticket, unmerged; a null tickets
        // list leaves seatList null.
        return PreTicketsSeatReq().apply {
            fillCommonParams(this)
            seatList = tickets?.map { it.buildSeatReq() }
        }
    }

    /**
     * 组装看台套票的座位列表
     */
    private fun buildComboStandSeatsParam(): BaseRequest {
        // Adds one ComboGroup per stand entry, built from zoneInfoVOList, with no merging by
        // channelTicketId as buildStandTicketParams does.
        return PreTicketsSeatReq().apply {
            fillCommonParams(this)
            comboStandItems?.forEach {
                this.comboGroups.add(ComboGroup().apply {
                    comboSeatPlanId = it.comboSeatPlanId
                    items = it.zoneInfoVOList?.map { it.buildSeatReq() }
                })
            }
        }
    }

    /**
     * 组装套票（普通）的座位列表
     */
    private fun buildComboSeatsParam(): BaseRequest {
        // Adds one ComboGroup per combo entry, built from zoneSeatInfos; unlike the ticket
        // requests, entries are not merged.
        return PreTicketsSeatReq().apply {
            fillCommonParams(this)
            comboItems?.forEach {
                this.comboGroups.add(ComboGroup().apply {
                    comboSeatPlanId = it.comboSeatPlanId
                    items = it.zoneSeatInfos?.map { it.buildSeatReq() }
                })
            }
        }
    }

    /**
     * 当前选座的票品类型（套票或单品）
     */
    fun getComboType(): String {
        // Only isCombo is checked, so the stand path reports SINGLE here; stand requests take
        // their type from each ComboEn instead.
        return if (isCombo) ComboTypeEn.COMBO.name else ComboTypeEn.SINGLE.name
    }

    /**
     * 当前的总的选座数量
     */
    fun getQty(): Int {
        // Each case matches the qty set by its ticket request path: the entry count for combos,
        // and summed qty for stand and single tickets; a null list gives 0.
        return when {
            isCombo -> {
                comboItems?.size ?: 0
            }
            ArrayUtils.isNotEmpty(comboStandItems) -> {
                comboStandItems?.map { it.qty }?.sum() ?: 0
            }
            else -> {
                tickets?.map { it.qty }?.sum() ?: 0
            }
        }
    }

    /**
     * 填充公用的演出及场次的id信息
     * @param req
     */
    private fun fillCommonParams(req: PreTicketsSeatReq) {
        req.showId = t_showId
        req.showSessionId = sessionId
    }

    /**
     * 获取总的结算价格
     */
    fun getSalePrices(): BigDecimal {
        // Sums settlement prices starting from zero; a null list gives BigDecimal.ZERO, and each
        // entry's comboPrice is expected to be non-null.
        return when {
            isCombo -> {
                comboItems?.map { it.comboPrice }?.fold(BigDecimal.ZERO, { acc, bigDecimal ->
                    acc.add(bigDecimal)
                }) ?: BigDecimal.ZERO
            }
            ArrayUtils.isNotEmpty(comboStandItems) -> {
                comboStandItems?.map { it.comboPrice }?.fold(BigDecimal.ZERO, { acc, bigDecimal -> acc + bigDecimal!! })
                        ?: BigDecimal.ZERO
            }
            else -> {
                // Single tickets use getTotalPrice here, while getTotalOriginalPrice uses
                // getOriginalPrice.
                tickets?.map { it.getTotalPrice() }?.fold(BigDecimal.ZERO, { acc, bigDecimal ->
                    acc.add(bigDecimal)
                }) ?: BigDecimal.ZERO
            }
        }
    }

    /**
     * 座位图ID
     */
    fun getSeatPlanId(): String? {
        // A non-empty t_seatPlanId wins; otherwise the first ticket's seatPlanId is used, or ""
        // when tickets is empty or null; combo entries are not consulted.
        if (t_seatPlanId.isNullOrEmpty().not()) {
            return t_seatPlanId
        }
        return if (ArrayUtils.isNotEmpty(tickets)) tickets?.get(0)?.seatPlanId else ""
    }

    /**
     * 得到座位图的ID，如果是套票的话，很可能会得到多个座位图的ID
     */
    fun getSeatPlanIds(): List<String> {
        // Null plan ids are dropped but duplicates are kept; for example, two combos on one plan
        // add that id twice.
        val ids = mutableListOf<String>()
        when {
            isCombo -> ids.addAll(comboItems?.mapNotNull { it1 -> it1.comboSeatPlanId } ?: mutableListOf())
            ArrayUtils.isNotEmpty(comboStandItems) -> ids.addAll(comboStandItems?.mapNotNull { it1 -> it1.comboSeatPlanId } ?: mutableListOf())
            else -> ids.addAll(tickets?.mapNotNull { it1 -> it1.seatPlanId } ?: mutableListOf())
        }
        return ids
    }

    /**
     * 得到单品票的票ID
     */
    fun getTicketId(): String? {
        // Reads only the first ticket's ticketSeatId, and gives null when tickets is null.
        return tickets?.get(0)?.ticketSeatId
    }

    /**
     * 总的原价
     */
    fun getTotalOriginalPrice(): BigDecimal {
        return when {
            // Uses the same case order as getSalePrices but sums prices without discounts; every
            // entry must carry a non-null price.
            isCombo -> comboItems?.map { it.originalComboPrice }?.fold(BigDecimal.ZERO, { acc, bigDecimal ->
                acc + bigDecimal!!
            }) ?: BigDecimal.ZERO
            ArrayUtils.isNotEmpty(comboStandItems) -> comboStandItems?.map { it.originalComboPrice }?.fold(BigDecimal.ZERO, { acc, bigDecimal -> acc + bigDecimal!! })
                    ?: BigDecimal.ZERO
            else -> tickets?.map { it.getOriginalPrice() }?.fold(BigDecimal.ZERO, { acc, bigDecimal ->
                acc + bigDecimal!!
            }) ?: BigDecimal.ZERO
        }
    }

    /**
     * One selected package or stand entry; the combo path reads zoneSeatInfos and counts entries,
     * while the stand path reads zoneInfoVOList and qty.
     */
    class ComboEn : Serializable {
        var comboId: String? = null//套票的级别ID
        var channelTicketId: String? = null//渠道票的ID
        var comboShowId: String? = null
        var comboShowSessionId: String? = null
        var isCombo: Boolean = false//是否是组合套票
        var comboPrice: BigDecimal? = null//结算价（全部优惠后的结算价格）
        var originalComboPrice: BigDecimal? = null//原价（不带任何优惠的原价）
        var comboSeatPlanId: String? = null//套票所属的座位图ID
        var zoneSeatInfos: MutableList<ChoseSeatEn>? = null//选择的具体的座位集合
            private set
        var zoneInfoVOList: MutableList<ChoseSeatEn>? = null//看台座位列表
            private set
        var qty: Int = 0//套票的类型选票数

        fun getComboType(): String {
            return if (isCombo) ComboTypeEn.COMBO.name else ComboTypeEn.SINGLE.name
        }

        /**
         * Only the first stand seat's zoneConcreteId is used; an empty or null list gives "".
         */
        fun getStandZoneConcreteId(): String? {
            return if (ArrayUtils.isNotEmpty(zoneInfoVOList)) {
                zoneInfoVOList!!.get(0).zoneConcreteId
            } else {
                ""
            }
        }
    }
}

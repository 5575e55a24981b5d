/*
 * Holds one ticket order as read from API JSON through Gson field names, and derives the display,
 * payment, map and tracking values that screens need from it. Status checks compare the code of
 * orderStatus or deliverMethod with OrderStatusConfig constants. The item list, map marker,
 * tracking merges and several helpers all read the first entry of getItems as the order's main
 * item. Transactions and unpaid ids feed getTransactionOID, and seat codes are flattened into one
 * list for display. Transient flags hold local state that neither Gson nor Java serialization
 * writes.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.AppEntityConstants
import com.welrazo.piaoxingqiu.app.entity.OrderStatusConfig
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONObject

class OrderEn : Serializable {
    /**
     * Gson fills this from the key orderOID or, failing that, from orderId, and mergeTrackInfo
     * writes it back under orderOID.
     */
    @SerializedName(alternate = ["orderId"], value = "orderOID")
    var orderId: String? = null //可能是orderId或者orderOID
    @JvmField
    var orderNumber: String? = null
    var firstShowName: String? = null
    var firstVenueName: String? = null
    @SerializedName(alternate = ["displayShowTime"], value = "showTimeDesc")
    var displayShowTime: String? = null
    var address: String? = null
    var cityName: String? = null
        private set
    private var locationName: String? = null
    var qty = 0
    var total: BigDecimal? = null //金额
    /**
     * Read only through getReserveTime, which turns null into 0, so an order without this value
     * counts as expired.
     */
    private var reserveTime: Long? = null //保存过期时间
    /**
     * The JSON key is orderDetailState; isCancel, isUnpaid and isCompensating compare only its
     * code, so a null status makes all three false.
     */
    @SerializedName("orderDetailState")
    var orderStatus: TypeEn? = null
    var price //价格
            : BigDecimal? = null
    var orderStatusDesc: String? = null
        private set
    var seatPlanId: String? = null
    var showId: String? = null
    private var items: MutableList<OrderItemEn>? = null
    private var simpleItemList: MutableList<OrderItemEn>? = null
    var payTotal: BigDecimal? = null
        private set //金额
    var orderCreateTime: String? = null
    private var transactions: List<TransactionEn>? = null
    var paymentDesc: String? = null //"支付信息"
        private set
    var unPaidTransactionIds: List<String>? = null //"交易号"
    var firstSessionName: String? = ""
    var firstShowId: String? = ""
    var firstSessionId: String? = ""
    var cellphone //收货人电话
            : String? = null
    var receiver //收货人名字
            : String? = null
    var deliverMethod //取票方式
            : TypeEn? = null
    var deliverAddress //配送地址
            : String? = null
    var deliverPhone //配送电话
            : String? = null
    var additionalOffer: BigDecimal? = null
        private set
    var structuredAudiences //购票人
            : List<MyAudienceEn>? = null
    var parentId: String? = ""
    var displayPosterURL: String? = null
    var briefSessionTime: String? = null //简单的日期时间
        private set
    private var cancelOrderLimitTab: String? = null //(限制退票)
    var seatPlanUnit: String? = null //商品单位
    var hasChildren = false
    private var itemChangeTypeList: MutableList<DateDelayItemEn>? = null
    var identityId: String? = null
    var expressNo //快递单号
            : String? = null
    var presentIngCount = 0
    var priceItems: List<PriceDetailEn>? = null
        private set
    var permanent = false
    @Transient
    var isLocalHistory = false
    private var groupSeatPlanSeatCodes: MutableList<GroupSeatPlanSeatCode>? = null //预约场次出票码信息

    var enabled = false
    private var pickTicketLng //取票点经度
            : String? = null
    private var pickTicketLat //取票点纬度
            : String? = null
    private var pickTicketAddress //取票点地址
            : String? = null
    private var picketTicketDesc //取票点名称
            : String? = null
    var express: TypeEn? = null
    /** The operations the order allows now (pay, cancel, e-ticket, express). */
    var orderOperations: List<OperationEn>? = null

    /**
     * Marked transient, so Gson skips it by default and Java serialization does not write it; it
     * resets to false on every parse.
     */
    @Transient
    var isSnapUp = false

    val isCancel: Boolean
        get() = orderStatus != null && orderStatus!!.code == OrderStatusConfig.ORDER_STATUS_CANCEL.code
    val isUnpaid: Boolean
        get() = orderStatus != null && orderStatus!!.code == OrderStatusConfig.ORDER_STATUS_UNPAID.code
    val isCompensating: Boolean
        get() = orderStatus != null && orderStatus!!.code == OrderStatusConfig.ORDER_STATUS_COMPENSATING.code

    val isExpire: Boolean
        get() {
            // The !! cannot throw because getReserveTime never returns null; a value of 0 or
            // below, including a missing one, means expired.
            val reserveTime = getReserveTime()!!
            return reserveTime <= 0
        }

    val isDateChangeOrDelay: Boolean
        get() = itemChangeTypeList != null && !itemChangeTypeList!!.isEmpty()
    @Transient
    var hasCanceledYet = false// 是否已经标记
    /**
     * Only the first change or delay entry is shown; any further entries are ignored by the three
     * getters below.
     */
    val dateChangeItem: DateDelayItemEn?
        get() {
            if (isDateChangeOrDelay) {
                itemChangeTypeList?.let {
                    return it[0]
                }
            }
            return null
        }
    val dateChangeTitle: String?
        get() {
            if (isDateChangeOrDelay) {
                dateChangeItem?.let {
                    return it.title
                }
            }
            return null
        }
    /**
     * Falls back to displayShowTime both when there is no change entry and when the entry has no
     * content, so callers always get the usual time text at least.
     */
    val dateChangeContent: String?
        get() {
            if (isDateChangeOrDelay) {
                dateChangeItem?.let {
                    return it.content ?: displayShowTime
                }
            }
            return displayShowTime
        }

    fun getReserveTime(): Long? {
        return reserveTime ?: 0
    }

    /**
     * Wraps a non-empty limit in full-width parentheses for appending to a label; null or empty
     * gives an empty string.
     */
    fun getCancelOrderLimitTab(): String? {
        return if (TextUtils.isEmpty(cancelOrderLimitTab)) {
            ""
        } else "（$cancelOrderLimitTab）"
    }

    /**
     * Prefers the full items list, then simpleItemList, and only when both are null or empty
     * stores a new empty list in items. Later calls then return that same list, so addOrderItem
     * adds to it. When simpleItemList holds entries, addOrderItem adds to simpleItemList instead.
     */
    fun getItems(): MutableList<OrderItemEn> {
        if (items != null && (items as MutableList<OrderItemEn>).isNotEmpty())
            return items as MutableList<OrderItemEn>

        if (simpleItemList != null && (simpleItemList as MutableList<OrderItemEn>).isNotEmpty())
            return simpleItemList as MutableList<OrderItemEn>

        items = java.util.ArrayList<OrderItemEn>()
        return items as MutableList<OrderItemEn>
    }

    val trackOrderItemEn: OrderItemEn?
        get() = orderItemEn

    /**
     * Null when the order has no items. getItems is called twice here, but the second call returns
     * the list the first one chose.
     */
    val orderItemEn: OrderItemEn?
        get() = if (getItems().isNotEmpty()) getItems()[0] else null

    fun isExpress(): Boolean {
        return deliverMethod != null && deliverMethod!!.code == OrderStatusConfig.DELIVERY_EXPRESS.code
    }

    /**
     * An explicitly set title wins, then the status display name, then an empty string, so the
     * getter never returns null.
     */
    var orderStatusTitle: String? = null
        get() = field ?: orderStatus?.displayName ?: ""

    /**
     * Example: with qty 2 and seatPlanUnit null, the result is the ticket_qty_total text, then 2,
     * then the coupon_unit text.
     */
    fun getQtyWithUnit(): String {
        return getString(R.string.ticket_qty_total) + qty + (seatPlanUnit
                ?: getString(R.string.coupon_unit))
    }

    val totalPriceWithUnit: String
        get() = PriceHelper.getFormatPriceWithSymbol(total)

    val payTotalWithUnit: String
        get() = PriceHelper.getFormatPriceWithSymbol(payTotal)

    /**
     * Uses the transaction picked by transactionPayment. Only when there are no transactions does
     * it use the first unpaid transaction id, and an empty string when there are none.
     */
    fun getTransactionOID(): String? {
        val transaction = transactionPayment
        if (transaction != null)
            return transaction.transactionOID
        return if (ArrayUtils.isNotEmpty(unPaidTransactionIds)) unPaidTransactionIds!![0] else ""
    }

    //返回第一个未支付的交易记录，没有则返回第一条
    private val transactionPayment: TransactionEn?
        get() {
            // A null or empty transaction list gives null, which sends getTransactionOID on to
            // unPaidTransactionIds.
            if (transactions != null) {
                for (transactionEn in transactions!!) {
                    if (transactionEn.transactionStatus != null && transactionEn.transactionStatus!!.code == AppEntityConstants.TRANSACTION_NO_PAYMENT.code)
                        return transactionEn
                }
                return if (transactions != null && transactions!!.isNotEmpty()) transactions!![0] else null
            }
            return null
        }

    /**
     * String templates write a null part as the text null, so both parts are expected to be set.
     */
    val addressAndLocation: String
        get() = "$locationName $address"

    val posterUrl: String
        get() = PosterImageHelper.getPosterUrl(displayPosterURL, PosterImageHelper.POSTER.NORMAL)

    /**
     * Returns null when the order has no item, or when neither the pickup point nor the venue has
     * both coordinates. A complete pickup pair always wins over venue coordinates.
     */
    fun getMapMarker(): MapMarker? {
        val itemEn = orderItemEn
        if (itemEn == null) {
            LogUtils.d(OrderEn::class.java.simpleName, "getMapMarker(): itemEn is null")
            return null
        }
        if ((StringUtils.isEmpty(itemEn.venueLat) || StringUtils.isEmpty(itemEn.venueLng)) && (StringUtils.isEmpty(pickTicketLng) || StringUtils.isEmpty(pickTicketLat))) {
            LogUtils.d(OrderEn::class.java.simpleName, "getMapMarker(): lat or lng is empty")
            return null
        } else {
            // Double.parseDouble throws on text that is not a number; the catch logs it and the
            // method returns null instead of a marker.
            try {
                // 坐标点都存在
                val isToUseTicketPickPoint = !TextUtils.isEmpty(pickTicketLng) && !TextUtils.isEmpty(pickTicketLat)
                //  取票点或场馆坐标至少有一组完整
                val isEitherOfThemSet = (!TextUtils.isEmpty(pickTicketLng) && !TextUtils.isEmpty(pickTicketLat)) ||
                        (!TextUtils.isEmpty(itemEn.venueLat) && !TextUtils.isEmpty(itemEn.venueLng))

                // Example: pickTicketLat "39.9" and pickTicketLng "116.4" give a marker at 39.9,
                // 116.4 labelled as a pickup point. Its title is picketTicketDesc and its snippet
                // is empty.
                val mapMarker =
                        MapMarker(
                                if (isToUseTicketPickPoint) java.lang.Double.parseDouble(pickTicketLat) else if (TextUtils.isEmpty(itemEn.venueLat)) 0.0 else java.lang.Double.parseDouble(itemEn.venueLat),
                                if (isToUseTicketPickPoint) java.lang.Double.parseDouble(pickTicketLng) else if (TextUtils.isEmpty(itemEn.venueLng)) 0.0 else java.lang.Double.parseDouble(itemEn.venueLng),
                                pickTicketAddress, picketTicketDesc,
                                0.0, 0.0)

                // The label prefix, title and snippet all switch on the same flag, so pickup-point
                // and venue text are never mixed in one marker.
                mapMarker.pickTicketType = if (isToUseTicketPickPoint) "取票点：" else "场馆名："
                mapMarker.title = if (isToUseTicketPickPoint) picketTicketDesc else itemEn.venueName
                mapMarker.snippet = if (isToUseTicketPickPoint) "" else itemEn.venueAddress

                //    若取票点和场馆地址都不为空，则mapMarker的showNavigation为true；
                //                      反之都无值则为false，但有其中一个值，则为true
                mapMarker.isShowNavigation = isEitherOfThemSet

                // The id is the venue id even when the marker shows the pickup point.
                mapMarker.id = itemEn.venueId
                return mapMarker
            } catch (e: Exception) {
                LogUtils.e("Exception", e.message)
            }

            return null
        }
    }

    /**
     * Both name and phone must be non-empty before receiver details count as present.
     */
    val isSupportReceiver: Boolean
        get() = !TextUtils.isEmpty(receiver) && !TextUtils.isEmpty(cellphone)

    /**
     * Appends to whichever list getItems returns, which creates an empty items list first when
     * needed.
     */
    fun addOrderItem(orderItemEn: OrderItemEn) {
        getItems().add(orderItemEn)
    }

    /**
     * Adds order and main-item fields to a tracking payload. org.json's put removes a key when the
     * value is null, so absent fields drop out rather than appearing as null. The showStatus key
     * carries the session id.
     */
    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("orderOID", orderId)
        jsonObject.put("orderNumber", orderNumber)
        val itemEn = orderItemEn
        if (itemEn != null) {
            jsonObject.put("showOID", itemEn.showId)
            jsonObject.put("showName", itemEn.showName)
            jsonObject.put("showTime", itemEn.showTime)
            jsonObject.put("showStatus", itemEn.showSessionId)
        }
    }

    /**
     * The show id comes from this order's showId field, and only the name and time come from the
     * first item.
     */
    @Throws(Exception::class)
    fun mergeTrackShowInfo(jsonObject: JSONObject) {
        jsonObject.put("showOID", showId)
        val itemEn = orderItemEn
        if (itemEn != null) {
            jsonObject.put("showName", itemEn.showName)
            jsonObject.put("showTime", itemEn.showTime)
        }
    }

    /**
     * 合并场馆相关日志信息
     */
    @Throws(Exception::class)
    fun mergeTrackVenueInfo(jsonObject: JSONObject) {
        val itemEn = orderItemEn
        if (itemEn != null) {
            jsonObject.put("venueOID", itemEn.venueId)
            jsonObject.put("venueName", itemEn.venueName)
            jsonObject.put("address", itemEn.venueAddress)
            // Joining with an empty string turns a null coordinate into the text null, so the lat
            // and lng keys are still written.
            jsonObject.put("lat", itemEn.venueLat + "")
            jsonObject.put("lng", itemEn.venueLng + "")
        }
    }

    /**
     * Flattens the groups in order: the group's own entry from buildSeatPlanSeatCodeInfo, if any,
     * then each of its seats. Every seat is flagged to show the session time exactly when its
     * group is a combo. Example: groups with 2 and 1 seats that both build an entry give 5
     * elements. With no groups it returns an empty list, never null.
     */
    fun getOrderSeatPlanSeats(): List<SeatPlanSeatCodeInfoEn>? {
        val seatPlanSeats: MutableList<SeatPlanSeatCodeInfoEn> = ArrayList()
        groupSeatPlanSeatCodes?.forEach {
            val seatPlanSeatCodeInfo = it.buildSeatPlanSeatCodeInfo()
            if (seatPlanSeatCodeInfo != null) seatPlanSeats.add(seatPlanSeatCodeInfo)
            it.orderSeatPlanSeats?.forEach { seat ->
                seat.isShowSessionTime = it.isCombo
                seatPlanSeats.add(seat)
            }
        }

        return seatPlanSeats
    }
}

/*
 * Holds a locked order's data and gives null-safe views of it for display and tracking. Fields
 * marked with SerializedName read JSON keys into differently named private backing fields. The
 * public properties turn null backing values into empty strings. The two merge methods write into
 * a JSONObject supplied by the caller, and the unpaid variant adds show time, quantity and price
 * figures to the basic keys.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class OrderLockEn : Serializable {
    /**
     * Read through getUnPaidTransactionIds, which swaps null for a new empty list on each call
     * without storing it.
     */
    private var unPaidTransactionIds: List<String>? = null
    var total: Int = 0
        private set
    var cutPrice: Int = 0
        private set
    var qty: Int = 0
        private set
    /**
     * Kept as a raw number: originalPriceInfo formats it for display, while
     * mergeUnpaidOrderTrackInfo sends it unformatted.
     */
    private var originalPrice: Int = 0
    var countDownNumber: Long = 0
        private set
    @field:SerializedName("showName")
    private var showNameValue: String? = null
    @field:SerializedName("showId")
    private var showIdValue: String? = null
    @field:SerializedName("showTime")
    private var showTimeValue: String? = null
    @field:SerializedName("orderId")
    private var orderIdValue: String? = null
    @field:SerializedName("orderNumber")
    private var orderNumberValue: String? = null
    @field:SerializedName("seatPlanUnitName")
    private var seatPlanUnitNameValue: String? = null
    private var zoneName: String? = null
    private var row: Int? = null
    private var endSeatNo: Int = 0
    private var seatDesc: String? = null
    private var orderStatus: String? = null
    /**
     * A stored null reads back as an empty string.
     */
    var originalPriceComment: String? = null
        get() = if (field == null) "" else field
        private set

    val orderId: String
        get() = if (orderIdValue == null) "" else orderIdValue!!

    val orderNumber: String
        get() = if (orderNumberValue == null) "" else orderNumberValue!!

    val showName: String
        get() = if (showNameValue == null) "" else showNameValue!!

    val showTime: String
        get() = if (showTimeValue == null) "" else showTimeValue!!

    fun getUnPaidTransactionIds(): List<String>? {
        return if (unPaidTransactionIds == null) ArrayList() else unPaidTransactionIds!!
    }

    val unitName: String
        get() = if (seatPlanUnitNameValue == null) "" else seatPlanUnitNameValue!!

    /**
     * A non-empty zoneName marks the order as having a seat-specific ticket.
     */
    private val isSeatTicket: Boolean
        get() = StringUtils.isNotEmpty(zoneName)

    /**
     * Null and empty seatDesc both give an empty string, so the result is never null despite the
     * nullable type.
     */
    val seatTicketInfo: String?
        get() {
            return if (TextUtils.isEmpty(seatDesc)) {
                ""
            } else seatDesc

        }

    /**
     * Zero means no original price and gives an empty string. Any other value is followed by a
     * fixed suffix, so 120 becomes "120" plus that suffix.
     */
    val originalPriceInfo: String
        get() {
            return if (originalPrice == 0) {
                ""
            } else "$originalPrice\u5143"

        }

    val showId: String
        get() = if (showIdValue == null) "" else showIdValue!!


    fun setShowId(showId: String?) {
        this.showIdValue = showId
    }

    fun setShowName(showName: String?) {
        this.showNameValue = showName
    }


    fun mergeOrderTrackInfo(jsonObject: JSONObject) {
        try {
            // Android's JSONObject.put removes the key when the value is null, so a missing
            // identifier leaves no entry rather than a null one.
            jsonObject.put("orderOID", orderIdValue)
            jsonObject.put("orderNumber", orderNumberValue)
            jsonObject.put("showOID", showIdValue)
            jsonObject.put("showName", showNameValue)
        } catch (e: JSONException) {
            LogUtils.e("error", "e:$e")
        }
    }

    fun mergeUnpaidOrderTrackInfo(jsonObject: JSONObject) {
        try {
            jsonObject.put("orderOID", orderIdValue)
            jsonObject.put("orderNumber", orderNumberValue)
            jsonObject.put("showOID", showIdValue)
            jsonObject.put("showName", showNameValue)
            jsonObject.put("showTime", showTimeValue)
            // Quantity, total and original price go in as raw ints, not as the formatted
            // originalPriceInfo.
            jsonObject.put("qty", qty)
            jsonObject.put("total", total)
            jsonObject.put("originalPrice", originalPrice)
        } catch (e: JSONException) {
            LogUtils.e("error", "e:$e")
        }
    }
}

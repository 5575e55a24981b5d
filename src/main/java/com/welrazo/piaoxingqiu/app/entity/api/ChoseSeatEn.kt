/*
 * Holds one chosen ticket or seat and turns its fields into strings, requests and prices. Many
 * properties have private setters, so outside this class they can be filled only through
 * reflection, such as the Gson mapping that the @SerializedName annotations target. addTicketIds
 * and addTicketGroupSeatDesc take an accumulated value and return it with this entry's data added,
 * so callers can thread one string through several entries. buildSeatReq turns the entry into a
 * SeatReq. The price getters multiply a unit price by qty.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.request.SeatReq
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.io.Serializable
import java.math.BigDecimal

class ChoseSeatEn : Serializable, Cloneable {
    var id: String? = null
        private set
    var seatPlanId: String? = null
    var seatPlanName: String? = null
        private set(value) {
            field = value
        }
    var ticketSeatIds: String? = null
    var ticketPrice: BigDecimal? = null
    @SerializedName(value = "ticketId")
    var ticketId: String? = null
    var channelTicketId: String? = null
        private set(value) {
            field = value
        }
    var areaDesc: String? = null
        private set(value) {
            field = value
        }
    var colorValue: String? = null
        private set(value) {
            field = value
        }
    var ticketSeatDesc: String? = null
        private set(value) {
            field = value
        }
    /**
     * Read from the JSON key "ticketQty" and defaults to 1; no method here uses it, since the
     * price getters multiply by qty instead.
     */
    @SerializedName(value = "ticketQty")
    var standQty = 1
    var qty = 1
    var ticketSeatId: String? = null
        private set(value) {
            field = value
        }
    var zoneConcreteId: String? = null
        private set(value) {
            field = value
        }
    /**
     * Used only as the fallback text in getPhysicalSeat.
     */
    private var comments: String? = null
    /**
     * A unit price that is exposed only through getOriginalPrice, getAmountWithUnit and
     * getTicketFingerprintForDisplay.
     */
    private var originalPrice: BigDecimal? = null

    /**
     * Transient, so Java serialization skips it and Gson skips it under its default settings.
     */
    @Transient
    var ticketGroupSeatDesc: String? = null

    /**
     * 拼接座位描述
     */
    fun addTicketGroupSeatDesc(desc: String?): String? {
        // Joins with a full-width comma, so desc "A1" and ticketSeatDesc "A2" give "A1，A2". If
        // either side is empty the other is returned, and if both are empty desc comes back as
        // passed, null included.
        var desc1 = desc
        return if (!TextUtils.isEmpty(desc1) && !TextUtils.isEmpty(ticketSeatDesc)) {
            "$desc1，$ticketSeatDesc"
        } else {
            if (!TextUtils.isEmpty(ticketSeatDesc)) {
                ticketSeatDesc
            } else desc1
        }
    }

    fun addTicketIds(ticketIds: String?): String? {
        var ticketIds1 = ticketIds
        return if (!TextUtils.isEmpty(ticketIds1) && !TextUtils.isEmpty(ticketSeatId)) {
            // Splits on commas so an id already in the list is not added twice: "s1,s2" with
            // ticketSeatId "s2" stays "s1,s2", while "s3" gives "s1,s2,s3".
            if (!ticketIds1!!.split(",").contains(ticketSeatId!!)) {
                "$ticketIds1,$ticketSeatId"
            } else {
                ticketIds1
            }
        } else if (TextUtils.isEmpty(ticketIds1) && !TextUtils.isEmpty(ticketSeatId)) {
            ticketSeatId
        } else {
            // Reached when ticketSeatId is empty, so the input comes back unchanged.
            ticketIds1
        }
    }

    fun buildSeatReq(): SeatReq {
        val seatReq = SeatReq()
        // A seat id wins. Without one the request falls back to the zone with type "zone", and
        // itemId stays null if zoneConcreteId is null too.
        if (!TextUtils.isEmpty(ticketSeatId)) {
            seatReq.itemId = ticketSeatId
            seatReq.type = "seat"
        } else {
            seatReq.itemId = zoneConcreteId
            seatReq.type = "zone"
        }
        seatReq.seatPlanId = seatPlanId
        // The request's ticketId comes from channelTicketId, not from this class's ticketId field.
        seatReq.ticketId = channelTicketId
        return seatReq
    }

    /**
     * Formats originalPrice times qty, so 180 with qty 2 formats 360. Gives "" when there is no
     * original price.
     */
    fun getAmountWithUnit(): String {
        var multiplyResult: String
        if (originalPrice != null) {
            multiplyResult = PriceHelper.getFormatPriceWithSymbol(originalPrice!!.multiply(BigDecimal(qty)))
        } else {
            multiplyResult = ""
        }
        return multiplyResult
    }
    /**
     * Returns the total for qty rather than the unit price, and zero when originalPrice is null.
     */
    fun getOriginalPrice(): BigDecimal {
        var multiplyResult: BigDecimal?
        if (originalPrice != null) {
            multiplyResult = originalPrice!!.multiply(BigDecimal(qty))
        } else {
            multiplyResult = BigDecimal(0)
        }
        return multiplyResult
    }

    /**
     * Prefers the seat description and falls back to comments when it is null or empty.
     */
    fun getPhysicalSeat(): String? {
        return if (!TextUtils.isEmpty(ticketSeatDesc)) ticketSeatDesc else comments
    }

    /**
     * Unit price, with null treated as zero.
     */
    fun getPrice(): BigDecimal {
        return if (ticketPrice == null) BigDecimal(0) else ticketPrice!!
    }


    //ticketId + seatPlanId
    fun getTicketParamKey(): String {
        // Concatenates with no separator, so "t1" and "p2" give "t1p2"; both empty give "".
        val key = StringBuilder()
        if (!TextUtils.isEmpty(ticketId)) {
            key.append(ticketId)
        }
        if (!TextUtils.isEmpty(seatPlanId)) {
            key.append(seatPlanId)
        }
        return key.toString()
    }

    fun getTicketFingerprintForDisplay(): String {
        val builder = StringBuilder()
        // Uses the unit originalPrice, not multiplied by qty, only when there is no seatPlanName;
        // areaDesc follows after a space, as in "VIP A区".
        if (TextUtils.isEmpty(seatPlanName)) {
            builder.append(PriceHelper.getFormatPriceWithSymbol(originalPrice))
        } else {
            builder.append(seatPlanName)
        }
        if (!TextUtils.isEmpty(areaDesc)) {
            builder.append(" ")
            builder.append(areaDesc)
        }
        return builder.toString()
    }

    /**
     * ticketPrice 100 with qty 3 gives 300, and null gives 0; unlike getOriginalPrice this uses
     * ticketPrice.
     */
    fun getTotalPrice(): BigDecimal {
        return ticketPrice?.multiply(BigDecimal(qty)) ?: BigDecimal(0)
    }

    /**
     * Tests only for null, so an empty ticketSeatDesc still counts as having a seat.
     */
    fun hasSeat(): Boolean {
        //是否是有座
        return ticketSeatDesc != null
    }

    /**
     * Object.clone copies fields shallowly. Every field here is a String, BigDecimal or Int, all
     * immutable, so reassigning a copy's fields leaves the original unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ChoseSeatEn {
        return super.clone() as ChoseSeatEn
    }
}

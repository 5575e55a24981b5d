/*
 * Holds one show as parsed from API JSON and derives display values from its raw fields: a time
 * label, poster URIs, price text, status flags, colours and a map marker. The SerializedName
 * alternates let "venueOID", "cityOID" and "backendCategory" fill the same properties as
 * "venueId", "cityId" and "showType". Every status flag compares showDetailStatus
 * case-insensitively against a fixed code. The mergeTrack methods copy fields into a
 * caller-supplied JSONObject, and mergeTrackDetailInfo runs mergeTrackBaseInfo first, so detail
 * records also carry the base keys. Several getters read app resources through AppDelegate, so the
 * application must be initialised before they are used.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.weltavan.android.utility.utils.StringUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.SeatPickType
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.math.BigDecimal
import org.json.JSONObject

open class ShowEn : IndexEn(99) {

    // Raw value; the public accessors below replace an empty id with ""
    private var showId: String? = null

    fun getShowId(): String? = if (!TextUtils.isEmpty(showId)) showId else ""

    /**
     * A null argument is ignored, so this setter cannot clear the id back to null. An empty string
     * is stored and reads back as "".
     */
    fun setShowId(id: String?) {
        id?.let {
            showId = id
        }
    }

    var showName: String? = null
    private var posterUrl: String? = null
    var siteId: String? = null
        private set
    var siteName: String? = null
        private set

    @SerializedName(alternate = ["venueOID"], value = "venueId")
    var venueId: String? = null
    @JvmField
    var venueName: String? = null
    @JvmField
    var venueAddress: String? = null
    /**
     * Both coordinates default to 0.0, and isSupportLookMap reads a zero on either axis as missing
     * coordinates.
     */
    var venueLat: Double = 0.toDouble()
    var venueLng: Double = 0.toDouble()
        private set
    var firstShowTime: String? = null
    var lastShowTime: String? = null
    var latestShowTime: String? = null
    var discount: Double? = null

    // Raw value; getPosterColor() reads it before the fallback below is applied
    private var posterStartColor: String? = null

    /**
     * Only null falls back to the resource string; an empty value is returned as is, although
     * getPosterColor treats empty the same as null.
     */
    fun getPosterStartColor(): String {
        return posterStartColor
            ?: getString(R.string.color_undefined)
    }

    /**
     * As with the start colour, only null is replaced by the resource string.
     */
    var posterEndColor: String? = null

        get() {
            return field
                ?: getString(R.string.color_undefined)
        }
        private set
    var cityName: String? = null
        private set
    var remindId: String? = null

    var content: String? = null
    var supportSeatPicking: Boolean = false
        private set
    var supportSeatPickingQiangPiao: Boolean = false
        private set
    var sessions: List<ShowSessionEn>? = null
    //true表示长期有效的show，false表示短期的show
    var isPermanent: Boolean? = false
    var isDesignatedSales: Boolean = false
        private set
    /**
     * Relative duration that saleTimeCountdownDate adds to receivedAt. For example, receivedAt
     * 5000 and a countdown of 60000 give a date of 65000 on the elapsedRealtime() base.
     */
    var saleTimeCountdown: Long = 0
        private set

    /** The moment the show was received, on the SystemClock.elapsedRealtime() base. */
    @Transient
    private var receivedAt: Long = android.os.SystemClock.elapsedRealtime()

    /** When the sale starts on the elapsedRealtime() base, or null when there is nothing to count down. */
    val saleTimeCountdownDate: Long?
        get() = if (saleTimeCountdown > 0) receivedAt + saleTimeCountdown else null
    var saleTime: Long = 0
    var sessionTime: String? = null
    var saleShowSessionId: String? = null
        private set
    var isFree: Boolean = false
    var fromIndex = -1
    private var minOriginalPriceInfo: PriceVO? = null
    private var maxOriginalPriceInfo: PriceVO? = null
    var minOriginalPrice: BigDecimal? = null
        private set
    var seatPlanURL: String? = null
        get() = if (field == null) "" else field
    var supportVr: Boolean = false

    var showDate: String? = null
    var showDuration: String? = null
        private set
    var showTags: List<ShowLabelEn>? = null
        private set
    var miniAppPurchasePath: String? = null
        private set
    @SerializedName(alternate = ["cityOID"], value = "cityId")
    var cityOID: String? = null
        private set

    @SerializedName(alternate = ["backendCategory"], value = "showType")
    var showType: ShowTypeEn? = null
        private set

    private var seatPickType: SeatPickType? = null

    private var showDetailStatus: String? = null
    @Transient
    var calendarDescription: String = ""

    val showTime: String?
        get() {
            // Takes the first case that matches: showDate, then sessionTime for permanent shows,
            // then the placeholder if firstShowTime is empty, then "A～B" when lastShowTime is set
            // and differs from firstShowTime "A", then latestShowTime, and otherwise the
            // placeholder.
            when {
                StringUtils.isNotEmpty(showDate) -> return showDate
                isPermanent == true && StringUtils.isNotEmpty(sessionTime) -> return sessionTime
                StringUtils.isEmpty(firstShowTime) -> return "时间待定"
                lastShowTime != null && firstShowTime != lastShowTime -> return "$firstShowTime\uff5e$lastShowTime"
                StringUtils.isNotEmpty(latestShowTime) -> return latestShowTime
                else -> return "时间待定"
            }
        }

    val bigPosterUri: Uri
        get() = PosterImageHelper.getPosterUri(posterURL, PosterImageHelper.POSTER.BIG)

    val normalPosterUri: Uri
        get() = PosterImageHelper.getPosterUri(posterURL, PosterImageHelper.POSTER.NORMAL)

    /**
     * For cityName "X" and venueName "Y" this gives "X | Y". With no city it gives just the venue
     * name, or "" when that is also null.
     */
    val cityBothVenueName: String
        get() = if (!cityName.isNullOrEmpty()) {
            "$cityName | $venueName"
        } else {
            venueName ?: ""
        }

    /**
     * JSONObject.put can throw JSONException. Putting a null value removes the key, so null fields
     * leave no entry.
     */
    @Throws(Exception::class)
    fun mergeTrackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("showOID", showId)
        showType?.run {
            jsonObject.put("showType", this.code)
            jsonObject.put("showType_displayName", this.displayName)
        }
        jsonObject.put("showName", showName)
        // showStatus is never null, because a missing status reads as "CANCELED".
        jsonObject.put("showStatus", ShowStatusHelper.getDisplayName(showStatus))
        jsonObject.put("latestShowTime", latestShowTime)
        jsonObject.put("showCityName", cityName)
    }

    @Throws(Exception::class)
    fun mergeTrackDetailInfo(jsonObject: JSONObject) {
        mergeTrackBaseInfo(jsonObject)
        // Name and address are joined with no separator, and each null part becomes empty.
        jsonObject.put("venue", venueName.orEmpty() + venueAddress.orEmpty())
        jsonObject.put("venueOID", venueId)
        jsonObject.put("firstShowTime", firstShowTime)
        jsonObject.put("lastShowTime", lastShowTime)
        jsonObject.put("discount", discount)
        jsonObject.put("supportSeatPicking", supportSeatPicking)
        jsonObject.put("supportVR", supportVr)
    }

    @Throws(Exception::class)
    fun mergeTrackVenueInfo(jsonObject: JSONObject) {
        jsonObject.put("venueOID", venueId)
        jsonObject.put("venueName", venueName)
        jsonObject.put("address", venueAddress)
        // Coordinates are written as strings, so 0.0 becomes "0.0".
        jsonObject.put("lat", "" + venueLat)
        jsonObject.put("lng", "" + venueLng)
    }

    val priceWithSymbol: CharSequence
        get() = PriceHelper.getDisplayPrice(minOriginalPriceInfo, maxOriginalPriceInfo, isFree)


    /**
     * Returns null for zero or one show, and otherwise formats the count into the resource string.
     * The count is read from "onSaleShowCount".
     */
    val showCountStrInVenue: String?
        get() = if (showCountInVenue <= 1) {
            null
        } else String.format(getString(R.string.show_count_in_venue_d), showCountInVenue)

    /**
     * A null seatPickType gives false.
     */
    fun supportChooseSeat(): Boolean {
        return SeatPickType.SUPPORT_SEAT === seatPickType
    }

    @SerializedName("onSaleShowCount")
    var showCountInVenue: Long = 0

    /**
     * A null status makes each of these flags false, while showStatus reports "CANCELED" for the
     * same case.
     */
    val isPending: Boolean
        get() = "PENDING".equals(showDetailStatus, ignoreCase = true)

    val isCountDown: Boolean
        get() = "COUNTDOWN".equals(showDetailStatus, ignoreCase = true)

    val isPreSale: Boolean
        get() = "PRE_SALE".equals(showDetailStatus, ignoreCase = true)

    val isOnSale: Boolean
        get() = "ON_SALE".equals(showDetailStatus, ignoreCase = true)

    val isDelay: Boolean
        get() = "DELAY".equals(showDetailStatus, ignoreCase = true)

    val isLakeTicket: Boolean
        get() = "LACK_OF_TICKET".equals(showDetailStatus, ignoreCase = true)

    val isSoldOut: Boolean
        get() = "SOLD_OUT".equals(showDetailStatus, ignoreCase = true)

    val isCancel: Boolean
        get() = "CANCELED".equals(showDetailStatus, ignoreCase = true)

    val isCompleted: Boolean
        get() = "COMPLETED".equals(showDetailStatus, ignoreCase = true)

    val isDesignatedSale: Boolean
        get() = isDesignatedSales

    /**
     * These marketing-tag checks are exact and case-sensitive, and a null type matches none of
     * them.
     */
    val isCommonText: Boolean
        get() = TextUtils.equals("COMMON_TEXT", marketingTagsType)

    val isCouponText: Boolean
        get() = TextUtils.equals("COUPON_TEXT", marketingTagsType)

    val isImage: Boolean
        get() = TextUtils.equals("IMAGE", marketingTagsType)

    val posterURL: String
        get() = if (posterUrl != null) posterUrl!! else ""

    private var marketingTagsType: String? = null
    val posterURI: Uri
        get() = PosterImageHelper.getPosterUri(posterURL, PosterImageHelper.POSTER.ORIGIN)

    val showStatus: String
        get() = if (showDetailStatus != null) showDetailStatus!! else "CANCELED"

    @Transient
    val margin: List<Int> = mutableListOf(0, 24, 0, 0)

    @Transient
    var firstMarginTop: Int = 20

    /**
     * Same as priceWithSymbol, except that the minimum price is first restyled with
     * withStyleShowDetail; a null minimum stays null.
     */
    val showDetailPriceWithSymbol: CharSequence
        get() = PriceHelper.getDisplayPrice(minOriginalPriceInfo?.withStyleShowDetail(), maxOriginalPriceInfo, isFree)

    val mapMarker: MapMarker
        get() {
            // A new marker is built on each access, so changing it does not change this show.
            val markerBean = MapMarker(venueLat, venueLng)
            markerBean.pickTicketType = "场馆名："
            markerBean.title = venueName
            markerBean.snippet = venueAddress
            markerBean.id = venueId
            return markerBean
        }

    fun hasTicket(): Boolean {
        // True for the same three statuses as isOnSale, isPreSale and isDelay combined.
        return "ON_SALE".equals(showDetailStatus, ignoreCase = true) || "PRE_SALE".equals(showDetailStatus, ignoreCase = true) || "DELAY".equals(showDetailStatus, ignoreCase = true)
    }

    @Transient
    var isShowIndex: Boolean = false

    val discountTenths: Float
        get() {
            // Converts the discount ratio to tenths, so 0.8 becomes 8.0. A null value, or one
            // outside the open range 0 to 1, returns 10.
            if (discount == null) return 10F
            return when {
                discount!! >= 1 -> 10F
                discount!! <= 0 -> 10F
                else -> BigDecimal(discount!! * 10).toFloat()
            }
        }

    val isSupportLookMap: Boolean
        get() = venueLng != 0.0 && venueLat != 0.0 && StringUtils.isNotEmpty("" + venueLng)

    /**
     * A null or empty colour uses the colour resource. Color.parseColor throws for strings it
     * cannot read, and that case falls back to the same resource.
     */
    @ColorInt
    fun getPosterColor(): Int {
        return if (posterStartColor.isNullOrEmpty()) {
            ContextCompat.getColor(
                AppDelegate.getApplication(),
                R.color.color_undefined
            )
        } else {
            try {
                Color.parseColor(posterStartColor)
            } catch (e: Exception) {
                ContextCompat.getColor(
                    AppDelegate.getApplication(),
                    R.color.color_undefined
                )
            }
        }
    }

}

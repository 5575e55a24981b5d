/*
 * Holds one ticket-wallet entry as the API delivers it, with JSON keys mapped to properties (one
 * renamed through SerializedName), and is Serializable so the whole object can be passed between
 * components. Many nullable flags and titles have custom getters that return false, zero, empty or
 * a fixed default text instead of null. Computed properties build display strings, poster colors
 * and feature switches from the raw fields, and several of them look only at the first entry of
 * ticketCodeAndSeats. The provide methods turn the entry into a map marker or a calendar show for
 * other screens.
 */
package com.welrazo.piaoxingqiu.ticket.entity.api

import android.graphics.Color
import android.net.Uri

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.DateDelayItemEn
import com.welrazo.piaoxingqiu.app.entity.api.LocationEn
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper

import java.io.Serializable

class TicketCabinEn : Serializable {
    var address: String? = null  //地址
    var announcementVO: NoticeEn? = null  //通告信息
    var entireShowTimeDesc: String? = null
    var enabled: Boolean = false
    var entranceCodeIds: List<String>? = null
    var entranceTime: String? = null  //入场时间
    var entranceTips: String? = null
    var id: String? = null  //票夹条目ID
    /**
     * This getter returns false when the field is null, so callers never see null even though the
     * backing field can hold it; the other Boolean getters below follow the same pattern.
     */
    var isCanPresent: Boolean? = null  //是否  可转赠
        get() = field ?: false
    /**
     * Read only by isSupportCalendar, where a null value counts as not general.
     */
    private var isGeneral: Boolean? = null  //是否是普通票
    var orderIds: List<String>? = null
    var orderStatus: String? = null
    var postImageUrl: String? = null    //海报地址
    var posterUrl: String? = null    //海报地址
    var presentIngCount: Int? = 0  //正在赠送中的票的数量
    var needRealName: Boolean? = null
        get() = field ?: false
    var rerecordIdentityCollectionStatus: Boolean? = null    //实名信息收集
        get() = field ?: false
    var rerecordIdentityStatus: Boolean? = null  //是否需要身份证信息
        get() = field ?: false
    var sessionName: String? = null  //场次名称
    var sessionTime: String? = null  //场次时间
    /**
     * When the field is null, the getter returns a built-in fixed title instead;
     * showBeginTitleDesc and showPlaceTitleDesc below do the same.
     */
    var showAudienceCountTitleDesc: String? = null  //观演人数标题，默认“观演人数”
        get() = field ?: "\u89c2\u6f14\u4eba\u6570"
    var showBeginTitleDesc: String? = null  //演出开始时间描述
        get() = field ?: "\u6f14\u51fa\u65f6\u95f4"
    /**
     * The zero default makes isShowBeginReserveTime false when the field is null.
     */
    var showBeginReserveTimeMillis: Long? = null   //开始预约时间 毫秒数
        get() = field ?: 0L
    var showDateDesc: String? = null  //日期展示
    var showDateDescPart1: String? = null
    var showDateDescPart2: String? = null
    var showDurationDesc: String? = null  //演出时长
    /**
     * Returns an empty string rather than null when the field is null.
     */
    var showId: String? = null  //演出ID
        get() = field ?: ""
    var showName: String? = null  //演出名称
    var showNoteItems: List<AudienceNoteEn>? = null
    var showPlaceTitleDesc: String? = null  //演出地址描述
        get() = field ?: "\u6f14\u51fa\u5730\u5740"
    var showReservationCodeButton: Boolean? = null
        get() = field ?: false
    var showReservationEntranceButton: Boolean? = null
        get() = field ?: false
    var showTimeDesc: String? = null  //时间描述
    var showTimestamp: Long? = null  //演出时间
    var startTime: Long? = 0  //开始时间
    var endTime: Long? = 0   //结束时间
    var ticketCodeAndSeats: MutableList<TicketCodeAndSeatInfoVO>? = null
    var ticketForm: String? = null
    var weatherInfo: WeatherEn? = null //天气
    var watched: Boolean? = null   //是否看过
        get() = field ?: false

    var bizId: String? = null
    var venueId: String? = null   //场馆id
    var venueName: String? = null
    var venueAddressLatitude: String? = null
    var venueAddressLongitude: String? = null
    var showPickUpCode: Boolean? = null //是否展示取票码
        get() = field ?: false
    var entryDesc: String? = null  //入场描述
    var entranceDesc: String? = null
    var entranceMethod: String? = null

    @Deprecated("entryDesc")
    var deliverDesc: String? = null  //快递描述信息
    var deliverPhone: String? = null  //快递联系方式
    var deliverAddress: String? = null  //快递地址
    @Deprecated("venueAddressLongitude")
    var location: LocationEn? = null

    var showETicketButton: Boolean? = null   //是否展示电子票兑换按钮
        get() = field ?: false
    var showPaperTicketButton: Boolean? = null //是否展示纸质票兑换按钮
        get() = field ?: false

    var dynamicCodeTip: DynamicCodeTip? = null  //动态码显示

    var detailTicketButtonName : String? = null //详情按钮名称

    var itemChangeTypeList: List<DateDelayItemEn>? = null  //状态变更列表

    var title: String? = null
    var type: String? = null


    var backGroundColorEnd: String? = null
    var backGroundColorStart: String? = null
    @SerializedName("onSaleShowCount")
    var showCountInVenue: Long = 0     //服务器字段onSaleShowCount
    @Deprecated("attendanceCount")
    var audienceCount: Int? = null
        get() = field ?: 0    //观演人次
    var attendanceCount: Int = 0        //演出人次
    var availableTicketForReservationCount: Int = 0        //可预约票数量
    var showTimeAlias: String? = null
    var showTimeAliasVisible: Boolean? = null
        get() = field ?: false

    /**
     * Only a positive count produces text; zero or a negative count gives an empty string, so the
     * label can be bound without a check.
     */
    val attendanceCountDesc
        get() = if (attendanceCount > 0) {//(*人)
            "${attendanceCount}人"
        } else ""

    /**
     * Indexing 0 is safe because isDateChangeOrDelay is true only for a non-empty list; otherwise
     * the result is null.
     */
    val dateChangeItem: DateDelayItemEn?
        get() = if (this.isDateChangeOrDelay) itemChangeTypeList?.get(0) else null

    val dateChangeTitle: String?
        get() = if (this.isDateChangeOrDelay) dateChangeItem?.title else null

    val dateChangeContent: String?
        get() = if (this.isDateChangeOrDelay) dateChangeItem?.content else null

    /**
     * Walks three nested levels (code entries, their seat-plan groups, then each group's seats)
     * and adds every seat's getQty(), skipping null lists at any level. For example, seats with
     * quantities 2 and 1 total 3 and give the count label, while a total of zero gives an empty
     * string.
     */
    val digitalCodeQtyDesc: String
        get() {
            var digitalCodeQty = 0
            ticketCodeAndSeats?.let {
                it.forEach {
                    it.groupSeatPlanSeatCodes?.forEach {
                        it.orderSeatPlanSeats?.forEach {
                            digitalCodeQty += it.getQty()
                        }
                    }
                }
            }
            return if (digitalCodeQty > 0) "共${digitalCodeQty}张" else ""
        }


    /**
     * True only when dynamic codes are on, pos is a valid index into ticketCodeAndSeats, and that
     * entry is waiting to take effect or still unchecked. A negative or too-large pos, a null or
     * empty list, or a null dynamicCodeTip all give false.
     */
    fun isRefreshNow(pos: Int): Boolean {
        if (dynamicCodeTip?.dynamicCode == true) {
            ticketCodeAndSeats?.let {
                if (it.isNotEmpty() && pos >= 0 && pos < it.size) {
                    if (it[pos].isWaitToEffective || it[pos].isUnchecked) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @get:ColorInt
    val posterEndColor: Int
        get() = try {
            Color.parseColor(backGroundColorEnd)
        } catch (e: Exception) {
            ContextCompat.getColor(AppDelegate.application, R.color.color_undefined)
        }

    /**
     * The private posterURL getter passes an empty string instead of null to the helper.
     */
    val normalPosterUri: Uri
        get() = PosterImageHelper.getPosterUri(posterURL, PosterImageHelper.POSTER.NORMAL)

    val normalPosterUri2: Uri
        get() = PosterImageHelper.getPosterUri(postImageURL, PosterImageHelper.POSTER.NORMAL)

    /**
     * True unless the entry is a general ticket or already watched; a null isGeneral counts as not
     * general.
     */
    val isSupportCalendar: Boolean
        get() = !(isGeneral == true || watched == true)

    private val calendarDescription: String
        get() {
            var description = showDateDescPart1 ?: ""
            showDateDescPart2?.let {
                description += " $it"
            }
            return description
        }

    private val postImageURL: String
        get() = postImageUrl ?: ""

    private val posterURL: String
        get() = posterUrl ?: ""

    /**
     * A count of one or less gives null, so the label can be hidden. Larger counts are formatted
     * into the string resource; for example, 3 fills the placeholder with 3.
     */
    val showCountStrInVenue: String?
        get() = if (showCountInVenue <= 1) null else getString(R.string.show_count_in_venue_d).format(showCountInVenue)
    val availableTicketForReservationCountDesc: String
        get() = if (availableTicketForReservationCount > 0) {//(*张)
            "(${availableTicketForReservationCount}张)"
        } else ""

    @get:ColorInt
    val posterStartColor: Int
        get() = try {
            Color.parseColor(backGroundColorStart)
        } catch (e: Exception) {
            ContextCompat.getColor(AppDelegate.application, R.color.color_undefined)
        }

    @Deprecated("address")
    var venueAddress: String? = null //详细地址

    /**
     * A null list is treated like an empty one.
     */
    val isDateChangeOrDelay: Boolean
        get() = itemChangeTypeList?.isNotEmpty() ?: false




    /**
     * Only the first code entry decides, and a null or empty list means unsupported; the two
     * digital-code checks below follow the same rule.
     */
    val isSupportQrCode: Boolean
        get() = ticketCodeAndSeats?.let { if(it.isNotEmpty()) it[0].isSupportQrCode() else false} ?: false

    /**
     * Needs QR support on the first entry and the dynamic-code flag; a null dynamicCodeTip counts
     * as off.
     */
    val isSupportDynamicQrCode: Boolean
        get() = isSupportQrCode && (dynamicCodeTip?.dynamicCode ?: false)

    val isSupportDigitalCode: Boolean
        get() = ticketCodeAndSeats?.let { if(it.isNotEmpty()) it[0].isSupportDigitalCode() else false} ?: false

    val isSupportDigitalCodeOrIdentityNumber: Boolean
        get() = ticketCodeAndSeats?.let { if(it.isNotEmpty()) it[0].isSupportDigitalCodeOrIdentityNumber() else false} ?: false

    /**
     * Unlike the first-entry checks, this scans every entry and returns true at the first one that
     * is unchecked and supports a digital code.
     */
    val isSupportChangeDigitalStatus: Boolean
        get() {
            ticketCodeAndSeats?.forEach {
                if (it.isUnchecked && it.isSupportDigitalCode()) {
                    return true
                }
            }
            return false
        }

    /**
     * The elvis operator binds before the comparison, so a null list counts as zero codes; the
     * result is true only with two or more entries.
     */
    val isMoreCodes: Boolean
        get() = ticketCodeAndSeats?.size ?: 0 > 1

    val isShowBeginReserveTime: Boolean
        get() = (showBeginReserveTimeMillis ?: 0L) > 0L

    /**
     * Needs both coordinate strings and a show that has not been watched; provideMapMarker relies
     * on this before it dereferences them.
     */
    val isSupportMap: Boolean
        get() = !(venueAddressLatitude == null || venueAddressLongitude == null || watched == true)

    /**
     * The coordinates are converted to doubles only after isSupportMap has confirmed both are
     * non-null. The marker takes the venue name as its title and the address as its snippet.
     */
    fun provideMapMarker(): MapMarker? =
            if (isSupportMap) MapMarker(venueAddressLatitude!!.toDouble(), venueAddressLongitude!!.toDouble()).apply {
                title = this@TicketCabinEn.venueName
                snippet = this@TicketCabinEn.address
            } else null

    /**
     * Each call builds a new ShowEn for the calendar. A missing showTimestamp becomes 0 for
     * saleTime, and the description comes from the joined date parts.
     */
    fun provideCalendarShow(): ShowEn = ShowEn().apply {
        showName = this@TicketCabinEn.showName
        venueAddress = this@TicketCabinEn.address
        venueName = this@TicketCabinEn.venueName
        saleTime = this@TicketCabinEn.showTimestamp ?: 0L

        calendarDescription = this@TicketCabinEn.calendarDescription
    }
}

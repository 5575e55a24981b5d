/*
 * Holds one ticket's data as filled from JSON by Gson and derives display flags, texts and helper
 * objects from those fields. Most code-type flags look only at the first entry of
 * ticketCodeAndSeatInfoVOS, while the digital-code total and isSupportChangeDigitalStatus walk
 * every entry. Map and calendar availability depend on location, watched and isGeneral;
 * provideMapMarker and provideCalendarShow copy fields into MapMarker and ShowEn. The count text
 * and the poster color fallbacks read resources through getString and BaseApp.instance, so those
 * getters need the application to be initialised.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import java.io.Serializable

class TicketCabinEn : Serializable {
    /**
     * 准备入场开始时间
     */
    var showBeginTitleDesc: String? = null


    /**
     * 演出开始时间
     */
    var showBeginReserveTimeMillis: Long? = null
        get() {
            // A missing value reads as 0, so callers never see null here.
            return field ?: 0
        }

    /**
     * 准备入场结束时间
     */
    var entireShowTimeDesc: String? = null

    /**
     * 围观结束时间之前数据统计组件展示标题
     */
    var showAudienceCountTitleDesc: String? = null

    /**
     * 围观人数
     */
    var audienceCount: Int? = null
        get() {
            // Null reads as 0, so audienceCountDesc takes its empty-string branch for both a
            // missing and a zero count.
            return field ?: 0
        }


    /**
     * 准入须知条目
     */
    var showNoteItems: List<AudienceNoteEn>? = null

    /**
     * 入场方式Entrance mode
     */
    var entranceMethod: String? = null

    var entranceTime: String? = null

    var entryDesc: String? = null

    /**
     * 演出封面H5 的 URL
     */
    var posterUrl: String? = null

    /**
     * 同1张门票码,是会刷新的类型，则是true。开关。
     */
    var dynamicCodeTip: DynamicCodeTip? = null
        /**
         * The setter is private, so outside this class only reflection-based deserialization such
         * as Gson fills this field.
         */
        private set

    /**
     * 多场馆，多场次的票务
     */
    @SerializedName("onSaleShowCount")
    var showCountInVenue: Long = 0

    /**
     * 是否支持查看地图
     */
    fun isSupportMap(): Boolean {
        // A usable location is required, and a watched ticket never shows the map; watched maps
        // null to false, so a missing flag still allows it.
        return location?.isAvailableLocation() == true && watched != true
    }

    /**
     * 入场提示语
     */
    var entranceTips: String? = null

    /**
     * 提货点介绍
     */
    var deliverDesc: String? = null

    /**
     * 是否支持添加到日历
     */
    val isSupportCalendar: Boolean
        get() {
            // Both flags are compared with != true, so null isGeneral and null watched still allow
            // adding to the calendar.
            return isGeneral != true && watched != true
        }

    /**
     * 是否支持二维码
     */
    val isSupportQrCode: Boolean
        get() {
            // Only the first ticket decides for the whole list; later entries are ignored, and a
            // null or empty list gives false.
            if (ticketCodeAndSeatInfoVOS?.isNotEmpty() == true) {
                return ticketCodeAndSeatInfoVOS?.get(0)?.isSupportQrCode() ?: false
            }

            return false
        }

    /**
     * 是否支持数字码
     */
    fun isSupportDigitalCode(): Boolean {
        // Same first-entry rule as isSupportQrCode.
        if (ticketCodeAndSeatInfoVOS?.isNotEmpty() == true) {
            return ticketCodeAndSeatInfoVOS?.get(0)?.isSupportDigitalCode() ?: false
        }

        return false
    }

    /**
     * 是否支持数字码或者身份证号
     */
    fun isSupportDigitalCodeOrIdentityNumber(): Boolean {
        if (ticketCodeAndSeatInfoVOS?.isNotEmpty() == true) {
            return ticketCodeAndSeatInfoVOS?.get(0)?.isSupportDigitalCodeOrIdentityNumber()
                    ?: false
        }

        return false
    }

    var entranceDesc: String? = null

    var location: LocationEn? = null

    var ticketCodeAndSeatInfoVOS: List<TicketCodeAndSeatInfoVO>? = null

    var itemChangeTypeList: List<DateDelayItemEn>? = null
        private set

    /**
     * 是否改期/延期
     */
    val isDateChangeOrDelay: Boolean
        get() {
            // A null list makes the safe call yield null, and null == false is false, so null and
            // empty both give false; only a non-empty list gives true.
            return itemChangeTypeList?.isNullOrEmpty() == false
        }


    /**
     * 获取改期的内容
     */
    fun getDateChangeContent(): String? {
        // Title and content both come from the first change item and are null when there is no
        // change.
        return if (isDateChangeOrDelay) getDateChangeItem()?.content else null
    }


    fun getDateChangeTitle(): String? {
        return if (isDateChangeOrDelay) getDateChangeItem()?.title else null
    }

    fun getDateChangeItem(): DateDelayItemEn? {
        // The guard keeps get(0) from running on an empty list; only index 0 is ever used.
        return if (isDateChangeOrDelay) itemChangeTypeList?.get(0) else null
    }

    /**
     * 是否为广义票 true：广义票
     */
    private var isGeneral: Boolean? = null

    /**
     * 是否观看过
     */
    var watched: Boolean? = null
        get() {
            return field ?: false
        }

    /**
     * 对应联票的多个id
     */
    var orderIds: List<String>? = null

    /**
     * 背景渐变开始色
     */
    private var backGroundColorStart: String? = null

    /**
     * 背景渐变结束色
     */
    private var backGroundColorEnd: String? = null

    /**
     * 演出ID
     */
    var showId: String? = null

    /**
     * 场次ID
     */
    var sessionId: String? = null

    /**
     * 订单状态
     */
    var orderStatus: String? = null

    /**
     * 演出名称
     */
    var showName: String? = null

    /**
     * 场馆id
     */
    @SerializedName(
        value = "venueId",
        alternate = ["venueOID"]
    )
    /**
     * Gson accepts either the venueId or the venueOID key for this field.
     */
    var venueId: String? = null

    /**
     * 场馆名称
     */
    var venueName: String? = null

    /**
     * 场馆地址
     */
    var venueAddress: String? = null

    /**
     * 演出时间
     */
    var showTimeDesc: String? = null

    var showDateDesc: String? = null

    var showDateDescPart1: String? = null

    var showDateDescPart2: String? = null

    /**
     * 演出{上午，中午，下午，晚上}场 兜底
     */
    var showTimeAlias: String? = null

    /**
     * 演出{上午，中午，下午，晚上}场 是否可见
     */
    var showTimeAliasVisible: Boolean? = null
        get() {
            // A missing flag reads as false, so the alias stays hidden.
            return field ?: false
        }


    /**
     * 演出时间时间戳
     */
    var showTimestamp: Long? = null

    /**
     * 演出时长
     */
    var showDurationDesc: String? = null

    /**
     * 场馆地址title描述
     */
    var showPlaceTitleDesc: String? = null

    /**
     * 场次名称
     */
    var sessionName: String? = null

    /**
     * 场次时间
     */
    var sessionTime: String? = null

    val showCountStrInVenue: String?
        get() {
            // Counts of 0 or 1 give null so nothing is shown; for example 3 formats the
            // show_count_in_venue_d string with 3.
            return if (this.showCountInVenue <= 1) {
                null
            } else {
                String.format(getString(R.string.show_count_in_venue_d), this.showCountInVenue)
            }
        }

    /**
     * 出票详情页文本
     */
    var detailTicketButtonName: String? = null

    /**
     * 最新公告
     */
    var announcementVO: NoticeEn? = null


    /**
     * 最新天气信息
     */
    var weatherInfo: WeatherEn? = null


    /**
     * 同1张门票码,是否刷新
     */
    fun isRefreshNow(pos: Int): Boolean {
        // Only an explicit true dynamic-code flag can allow a refresh.
        if (dynamicCodeTip?.dynamicCode != true) {
            return false
        }

        val ticketList = ticketCodeAndSeatInfoVOS ?: return false

        // The bounds check returns false instead of throwing; for example with 2 tickets, pos 1
        // gives true only if that ticket is unchecked, and pos 2 or -1 gives false.
        if (ticketList.isNotEmpty() && pos >= 0 && pos < ticketList.size && ticketList[pos].isUnchecked) {
            return true
        }

        return false
    }

    /**
     * 日历显示的描述
     */
    private val calendarDescription: String
        get() {
            // Parts are joined with a space; part1 null and part2 "20:00" gives " 20:00" with a
            // leading space, and both null give "".
            var timeDescription = ""
            showDateDescPart1?.let {
                timeDescription += it
            }
            showDateDescPart2?.let {
                timeDescription += " $it"
            }
            return timeDescription
        }


    fun provideCalendarShow(): ShowEn {
        return ShowEn().apply {
            showName = this@TicketCabinEn.showName
            venueAddress = this@TicketCabinEn.venueAddress
            venueName = this@TicketCabinEn.venueName
            // A missing timestamp becomes 0 for saleTime.
            saleTime = this@TicketCabinEn.showTimestamp ?: 0
            calendarDescription = this@TicketCabinEn.calendarDescription
        }
    }


    fun provideMapMarker(): MapMarker? {
        // isSupportMap already requires a non-null location at this point, and the marker takes
        // the venue name and address as its texts.
        if (isSupportMap()) {
            return MapMarker(
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
                .apply {
                    title = venueName
                    snippet = venueAddress
                }
        }
        return null
    }

    /**
     * 数字码总数量
     */
    val digitalCodeQtyDesc: String
        get() {
            // Adds getQty of every seat in every seat group of every ticket, skipping null lists
            // at any level; for example two tickets with one seat of quantity 2 each give "共4张",
            // and a total of 0 gives "".
            var digitalCodeQty = 0
            ticketCodeAndSeatInfoVOS?.let {
                for (vo in ticketCodeAndSeatInfoVOS!!) {
                    val groupSeatPlanSeatCodes = vo?.groupSeatPlanSeatCodes
                    groupSeatPlanSeatCodes?.let {
                        for (seatCode2 in it) {
                            seatCode2.orderSeatPlanSeats?.let {
                                for (seat in it) {
                                    digitalCodeQty += seat.getQty()
                                }
                            }
                        }
                    }
                }
            }

            return if (digitalCodeQty > 0) "共" + digitalCodeQty + "张" else ""
        }

    /**
     * 是否多个座位
     */
    val isMoreCodes: Boolean
        get() = (ticketCodeAndSeatInfoVOS?.size ?: 0) > 1

    /**
     * 围观人数
     */
    val audienceCountDesc: String
        get() = if (audienceCount != null && audienceCount!! > 0) {
            // For example 25 gives "25人"; null or 0 gives "".
            audienceCount.toString() + "人"
        } else {
            ""
        }

    /**
     * 是否支持动态二维码
     */
    fun isSupportDynamicQrCode(): Boolean {
        // Needs QR support on the first ticket and an explicit true dynamic-code flag.
        return if (!isSupportQrCode) {
            false
        } else dynamicCodeTip?.dynamicCode == true
    }

    fun isShowBeginReserveTime(): Boolean {
        // Because the getter already maps null to 0, this is true only for a positive time.
        return (showBeginReserveTimeMillis ?: 0) > 0
    }

    /**
     * 是否有检录票码支持切数字码的
     */
    fun isSupportChangeDigitalStatus(): Boolean {
        // Unlike isSupportDigitalCode, this checks every entry and returns true at the first one
        // that is both unchecked and digital-code capable.
        ticketCodeAndSeatInfoVOS?.let {
            for (ticketInfo in ticketCodeAndSeatInfoVOS!!) {
                if (ticketInfo.isUnchecked && ticketInfo.isSupportDigitalCode()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * A null posterUrl reaches the helper as "" through posterURL.
     */
    val normalPosterUri: Uri
        get() = PosterImageHelper.getPosterUri(posterURL, PosterImageHelper.POSTER.NORMAL)

    private val posterURL: String
        get() = posterUrl ?: ""

    /**
     * 背景渐变从开始色
     */
    @get:ColorInt
    val posterStartColor: Int
        get() {
            // A null or malformed color string makes parseColor throw, and any exception falls
            // back to the color_undefined resource, which needs BaseApp.instance.
            return try {
                Color.parseColor(backGroundColorStart)
            } catch (e: Exception) {
                ContextCompat.getColor(BaseApp.instance, R.color.color_undefined)
            }

        }

    /**
     * 背景渐变从结束色
     */
    @get:ColorInt
    val posterEndColor: Int
        get() {
            // Same fallback rule as posterStartColor, applied to the end color.
            return try {
                Color.parseColor(backGroundColorEnd)
            } catch (e: Exception) {
                ContextCompat.getColor(BaseApp.instance, R.color.color_undefined)
            }

        }
}

/*
 * Holds one show session read through Gson, which accepts either of two JSON keys for the id,
 * limit and seat plans. The raw sessionStatus string is compared without regard to case by several
 * flags, and hasTicket combines them into the buy check. The seat plans' qty values are summed by
 * qty(), and increase uses that sum so the selected count never goes past limitation.
 * mergeTrackInfo copies the id and name into a caller's tracking JSON.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import com.weltavan.android.utility.utils.ArrayUtils
import java.io.Serializable
import org.json.JSONObject

/**
 * 场次
 */
class ShowSessionEn : Serializable {
    @SerializedName(value = "showSessionId", alternate = ["sessionId"])
    private var showSessionId: String? = null
    var sessionName: String? = null
    /**
     * Falls back to "" when neither id key was present, so callers never get null.
     */
    val sessionId: String
        get() = showSessionId ?: ""
    var showName: String? = null
        private set
    /**
     * 开始时间的字符串表示
     */
    var showTime: String? = null
    /**
     * 开始时间的长整型表示
     */
    var beginDateTime: Long = 0
        private set
    var venueName: String? = null

    /**
     * 场次状态：ON_SALE-发售, DELAY-延期, SOLD_OUT-售罄, PRE_SALE-预售, LACK_OF_TICKET-['LACK_OF_TICKET'], CANCELED-取消售卖
     */
    private var sessionStatus: String? = null

    /** 当前限购门票数量*/
    @SerializedName(value = "limitation", alternate = ["sessionCountLimit"])
    var limitation: Int = 0
        private set

    /** 永久有效  */
    var isPermanent = false
        private set

    //兼容
    @SerializedName(value = "seatPlans", alternate = ["comboActivitySeatPlanItemVOS"])
    var seatPlans: List<SeatPlanEn>? = null
        private set

    /**
     * 标签
     */
    var saleTags: List<SaleTagTypeEn>? = null
        private set

    /**
     * 场次日历标签
     */
    private var calendarSaleTags: List<CalendarDescEn.DateDescListBean>? = null

    /**
     * 活动标签
     */
    var activityTipInfoList: List<ActivityTip>? = null
        private set

    /**
     * Volatile so that a change to the selection flag made on one thread is seen by other threads.
     */
    @Volatile
    var isSelect: Boolean = false

    fun qty(): Int {
        // Sums qty over all seat plans, so plans holding 1 and 2 give 3. A null or empty list
        // gives 0.
        return if (seatPlans.isNullOrEmpty()) 0 else seatPlans!!.map { it.qty }.sum()
    }

    fun hasTicket(): Boolean {
        // Sold out is excluded first. Only ON_SALE, PRE_SALE and DELAY count as having tickets, so
        // LACK_OF_TICKET, CANCELED, PENDING or a null status give false.
        return !isSaleOut && ("ON_SALE".equals(sessionStatus, ignoreCase = true) ||
                "PRE_SALE".equals(sessionStatus, ignoreCase = true) ||
                "DELAY".equals(sessionStatus, ignoreCase = true))
    }

    fun increase(seatPlan: SeatPlanEn): Boolean {
        // The total across plans is checked, not this plan alone: with limitation 4 and a total of
        // 3, one more is added, and at 4 it returns false. The default limitation of 0 blocks
        // every increase.
        if (limitation > qty() && seatPlan.canBuy()) {
            seatPlan.qty++
            return true
        }
        return false
    }

    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("showSessionOID", showSessionId)
        jsonObject.put("sessionName", sessionName)
    }

    /**
     * Only the first calendar tag is used. A null or empty list gives null.
     */
    val calendarTag: CalendarDescEn.DateDescListBean?
        get() = if (ArrayUtils.isNotEmpty(calendarSaleTags)) {
            calendarSaleTags!![0]
        } else null

    fun isSupportCalendarTag(): Boolean {
        return ArrayUtils.isNotEmpty(calendarSaleTags)
    }

    fun isItemCanClick(): Boolean {
        return !isSaleOut
    }

    val isSaleOut: Boolean
        get() = "SOLD_OUT".equals(sessionStatus, ignoreCase = true)

    val isLackTicket: Boolean
        get() = "LACK_OF_TICKET".equals(sessionStatus, ignoreCase = true)

    val isCanBuy: Boolean
        get() = hasTicket()

    val isSessionDelay: Boolean
        get() = "DELAY".equals(sessionStatus, ignoreCase = true)

    val isSessionPending: Boolean
        get() = "PENDING".equals(sessionStatus, ignoreCase = true)

    val isSessionCancel: Boolean
        get() = "CANCELED".equals(sessionStatus, ignoreCase = true)
}

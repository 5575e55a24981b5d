/*
 * Holds the current search filter: category and sort values with their display names, plus a start
 * and end date. A date of 0 or less counts as unset. The date helpers check which ends are set,
 * then pick a display label or turn each date into a request string.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.DateUtil as DateUtils

import java.io.Serializable

/**
 * description：API 过滤条件
 */
class ApiFilterEn : Serializable {

    /**
     * 品类展示名
     */
    var showTypeDisplayName = ""

    /**
     * 排序展示名
     */
    var showSortDisplayName = ""

    /**
     * 品类
     */
    var showType = ""

    /**
     * 排序
     */
    var showSort = ""

    /**
     * 开始日期
     */
    var startDate = 0L

    /**
     * 结束日期
     */
    var endDate = 0L

    /**
     * 日期条目索引
     */
    var datePosition = 0

    /**
     * 是否全部日期
     */
    fun isTotalDate(): Boolean {
        return startDate <= 0 && endDate <= 0
    }

    /**
     * 是否选择了开始日期
     */
    fun hasStartDate(): Boolean {
        return startDate > 0
    }

    /**
     * 是否选择了结束日期
     */
    fun hasEndDate(): Boolean {
        return endDate > 0
    }

    /**
     * 获取日期格式化文字
     */
    fun getDateFormat(): String {
        // Picks the label by which ends are set: with neither set it returns the choose-date
        // string resource, with one set it returns that date's month-day, and with both set it
        // returns "start-end".
        if (isTotalDate()) {
            return BaseApp.instance.getString(R.string.search_choose_date)
        }
        if (startDate <= 0) {
            return DateUtils.stampToMonthDay(endDate)
        }
        if (endDate <= 0) {
            return DateUtils.stampToMonthDay(startDate)
        }
        return "${DateUtils.stampToMonthDay(startDate)}-${DateUtils.stampToMonthDay(endDate)}"
    }


    /**
     * 获取开始日期字符串
     * 规则：开始日期小于等于0，则是空
     *
     */
    fun getStartDateStr(): String {
        // A stamp of 1234 returns "1234"; an unset stamp returns an empty string rather than "0".
        if (startDate <= 0) {
            return ""
        }
        return startDate.toString()
    }

    /**
     * 获取结束日期字符串
     * 规则：结束日期小于等于0，则是空
     *
     */
    fun getEndDateStr(): String {
        if (endDate <= 0) {
            return ""
        }
        return endDate.toString()
    }
}

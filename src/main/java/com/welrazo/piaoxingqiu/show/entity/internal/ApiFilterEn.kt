/*
 * Holds one filter state: type, sort, a date range and a list position. A start or end timestamp
 * of zero or less means that bound is unset, and dateFormat turns the two bounds into a label.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.DateUtil

import java.io.Serializable

/**
 * 筛选器实体
 */
class ApiFilterEn : Serializable {
    var showTypeDisplayName: String = ""
    var showSortDisplayName: String = ""
    var showType: String = ""
    var showSort: String = ""
    var startDate: Long = 0
    var endDate: Long = 0
    var datePosition: Int = 0
    val dateFormat: String
        get() {
            val date: String
            // With neither bound set, the label comes from a string resource. With one bound set,
            // it is that bound's month-day. With both set, it is the two month-days joined by a
            // hyphen.
            date = if (this.isTotalDate) {
                AppDelegate.getApplication().getString(R.string.search_choose_date)
            } else {
                if (this.startDate <= 0) {
                    DateUtil.stampToMonthDay(this.endDate)
                } else if (this.endDate <= 0) {
                    DateUtil.stampToMonthDay(this.startDate)
                } else {
                    val start = DateUtil.stampToMonthDay(this.startDate)
                    val end = DateUtil.stampToMonthDay(this.endDate)
                    "$start-$end"
                }
            }
            return date
        }

    fun hasStartDate(): Boolean {
        return this.startDate > 0
    }

    fun hasEndDate(): Boolean {
        return this.endDate > 0
    }

    /**
     * 是否是选择全部日期
     */
    val isTotalDate: Boolean
        get() = this.startDate <= 0 && this.endDate <= 0

    fun getStartDateStr(): String {
        // An unset bound gives an empty string rather than "0" or a negative number.
        return if (this.startDate <= 0) "" else this.startDate.toString()
    }

    fun getEndDateStr(): String {
        return if (this.endDate <= 0) "" else this.endDate.toString()
    }

    /**
     * Every field is a String, Long or Int, so the copy shares no mutable state with this filter.
     */
    fun shallowCopy(): ApiFilterEn {
        val en = ApiFilterEn()
        en.showTypeDisplayName = showTypeDisplayName
        en.showSortDisplayName = showSortDisplayName
        en.showType = showType
        en.showSort = showSort
        en.startDate = startDate
        en.endDate = endDate
        en.datePosition = datePosition

        return en
    }
}

/*
 * Holds the selected search filters: show type, sort and date range, each with display text. Date
 * bounds of 0 or less count as unset, and the getters derive labels and request strings from that
 * rule.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

import android.text.TextUtils
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.DateUtil as DateUtils
import java.io.Serializable

class SearchFilterEn : Serializable {
    var position: Int = 0
    var showType = ""
    var showTypeDisplayName = ""
    var showSort = ""
    var showSortDisplayName = ""
    var startDate: Long = 0L
    var endDate: Long = 0L

    /**
     * Both unset gives the choose-date string, one unset formats only the other, and both set
     * gives "start-end".
     */
    val dateFormat: String
        get() = when {
            isTotalDate() -> BaseApp.instance.getString(R.string.search_choose_date)
            startDate <= 0 -> DateUtils.formatDate(endDate)
            endDate <= 0 -> DateUtils.formatDate(startDate)
            else -> "${DateUtils.formatDate(startDate)}-${DateUtils.formatDate(endDate)}"
        }

    fun hasStartDate() = startDate > 0L

    fun hasEndDate() = endDate > 0L

    /**
     * 是否选择全部时间
     */
    fun isTotalDate() = startDate <= 0L && endDate <= 0L

    fun isTotalShowType() = TextUtils.isEmpty(showType)

    fun isTotalShowSort() = TextUtils.isEmpty(showSort)

    /**
     * Empty when unset, otherwise the raw Long as decimal text.
     */
    val startDateStr: String
        get() = if (startDate <= 0)
            ""
        else
            startDate.toString()

    val endDateStr: String
        get() = if (endDate <= 0)
            ""
        else
            endDate.toString()

}

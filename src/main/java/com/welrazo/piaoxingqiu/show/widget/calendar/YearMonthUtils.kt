package com.welrazo.piaoxingqiu.show.widget.calendar

import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay

/** Comparisons of calendar days that take nulls (a null never equals anything). */
object YearMonthUtils {
    fun isEqualsYearMonth(one: YearMonthDay?, other: YearMonthDay?): Boolean = one != null && one.equalsYearMonth(other)

    fun isEqualsYearMonthDay(one: YearMonthDay?, other: YearMonthDay?): Boolean = one != null && one.equalsYearMonthDay(other)

    fun getFristDayForMonth(day: YearMonthDay): YearMonthDay = YearMonthDay(day.year, day.month, 1)
}

package com.welrazo.piaoxingqiu.app.calendar

import java.util.Calendar

/**
 * The month grid of the calendars: weeks start on Monday, row 0 holds the weekday names and the days
 * fill rows 1 onward (month 0-based, as in Calendar).
 */
object CalendarMonthUtils {
    private val WEEKDAYS = arrayOf("一", "二", "三", "四", "五", "六", "日")

    fun getWeekdayStr(): Array<String> = WEEKDAYS

    fun getMonthDays(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** Column (0 = Monday) and row (1 = first week) of the day in its month. */
    fun getCoordinateDayWithMonth(day: YearMonthDay): IntArray {
        val index = firstDayColumn(day.year, day.month) + day.day - 1
        return intArrayOf(index % 7, index / 7 + 1)
    }

    /** The number of week rows the month takes. */
    fun getWeekdaysInMonth(year: Int, month: Int): Int = (firstDayColumn(year, month) + getMonthDays(year, month) + 6) / 7

    private fun firstDayColumn(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }
}

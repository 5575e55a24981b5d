package com.welrazo.piaoxingqiu.app.calendar

/**
 * Supplies the day a calendar shows as selected; null keeps the calendar's own selection.
 */
interface OnDaySelectedListener {
    fun getSelectedDay(): YearMonthDay?
}

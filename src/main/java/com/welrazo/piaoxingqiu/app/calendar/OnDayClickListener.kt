package com.welrazo.piaoxingqiu.app.calendar

/**
 * Told of the day clicked in a calendar (month 0-based, as in Calendar).
 */
interface OnDayClickListener {
    fun onDayClick(year: Int, month: Int, day: Int)
}

package com.welrazo.piaoxingqiu.show.view.buy.presenter

import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import java.util.Locale

/** The days the sessions start on, in order, one per date. */
fun sessionDays(sessions: List<ShowSessionEn>?): MutableList<YearMonthDay> {
    val days = ArrayList<YearMonthDay>()
    sessions.orEmpty().sortedBy { it.beginDateTime }.forEach { session ->
        val day = YearMonthDay(session.beginDateTime)
        if (days.none { it.equalsYearMonthDay(day) }) days.add(YearMonthDay(day.year, day.month, day.day))
    }
    return days
}

/** The day as the sessions endpoint takes it: yyyy-MM-dd. */
fun dayParam(day: YearMonthDay?): String? =
    day?.let { String.format(Locale.US, "%04d-%02d-%02d", it.year, it.month + 1, it.day) }

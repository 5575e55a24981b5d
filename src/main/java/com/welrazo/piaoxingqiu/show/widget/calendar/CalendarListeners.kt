package com.welrazo.piaoxingqiu.show.widget.calendar

import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay

/** Told of the day cell clicked in a month page (null when the cell has no day). */
interface OnDayClickListener {
    fun onDayClick(yearMonthDay: YearMonthDay?)
}

/** Told of the new selection of a calendar pager: one day, or the list of selected days. */
interface OnSelectedDayListener<T> {
    fun onSelectedDay(t: T)
}

/** Told when the pager moves to another month page. */
interface OnCalendarViewChangedListener {
    fun onCalenderViewChanged(position: Int)
}

/** Builds the text of a day cell; the view adds the tag line (session tag, today, festival) below it. */
interface CalendarItemTextBuilder {
    fun buildItemText(day: YearMonthDay?, selected: Boolean): CharSequence?
}

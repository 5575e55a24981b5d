/*
 * Shows the session days of a buy screen and reports the day the user picks. initDayList must run
 * first, with a day list in date order and one entry per date. It decides between the horizontal
 * chip row and the month calendar, whose view is inflated from the stub only the first time it is
 * needed and reused after that. Chips and calendar both report picks through onDayPicked, which
 * stores the day, redraws the chips and calls the listener.
 */
package com.welrazo.piaoxingqiu.show.view.buy.calendar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.helper.CalendarTagHelper
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.BuyLayoutBuyHeaderCalendarBinding
import com.welrazo.piaoxingqiu.show.databinding.ShowBuyCalendarDayItemBinding
import com.welrazo.piaoxingqiu.show.widget.calendar.MTLCommonMonthCalendarViewPager
import com.welrazo.piaoxingqiu.show.widget.calendar.OnSelectedDayListener

/**
 * The day picker of the buy screens: the days that have sessions as a row of day chips or, when there
 * are more than [DAY_LIST_MAX] of them, as a month calendar (inflated from the stub) where only those
 * days can be picked. A pick goes to the listener.
 */
class BuyDayListController(
    private val activity: Activity,
    private val titleTv: TextView,
    private val dayRecyclerView: RecyclerView,
    private val calendarViewStub: ViewStub,
    private val listener: DaySelectListener
) {
    interface DaySelectListener {
        fun selectDay(yearMonthDay: YearMonthDay?)
    }

    /**
     * The days in the order given; both the chip row and the calendar are built from this list.
     */
    private val days = ArrayList<YearMonthDay>()
    /**
     * Chips compare against this day by date, not by identity.
     */
    private var selectedDay: YearMonthDay? = null
    private var calendarView: MTLCommonMonthCalendarViewPager? = null
    private val dayAdapter = DayAdapter()

    init {
        dayRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        dayRecyclerView.adapter = dayAdapter
    }

    /** Shows the days (in order, one per date); initDay, if given, starts selected. */
    fun initDayList(sessions: List<ShowSessionEn>?, dayList: List<YearMonthDay>?, initDay: YearMonthDay?) {
        days.clear()
        dayList?.let { days.addAll(it) }
        // The initial day is looked up in the list, so a day without sessions leaves nothing
        // selected.
        selectedDay = days.firstOrNull { it.equalsYearMonthDay(initDay) }
        CalendarTagHelper.instance.setSessionCalendarTag(sessions)
        titleTv.visibility = if (days.isEmpty()) View.GONE else View.VISIBLE
        // For example, 8 days use the calendar, while 7 or fewer use the chips; the other view is
        // hidden.
        if (days.size > DAY_LIST_MAX) {
            dayRecyclerView.visibility = View.GONE
            showCalendar()
        } else {
            calendarView?.visibility = View.GONE
            dayRecyclerView.visibility = if (days.isEmpty()) View.GONE else View.VISIBLE
            dayAdapter.notifyDataSetChanged()
        }
    }

    private fun showCalendar() {
        // A ViewStub can inflate only once, so the calendar is cached and its listener is set only
        // on the first call.
        val calendar = calendarView ?: BuyLayoutBuyHeaderCalendarBinding.bind(calendarViewStub.inflate()).showCalendarMonth.also {
            calendarView = it
            it.onSelectedDayListener = object : OnSelectedDayListener<YearMonthDay> {
                override fun onSelectedDay(t: YearMonthDay) {
                    onDayPicked(t)
                }
            }
        }
        calendar.visibility = View.VISIBLE
        calendar.setOnlySupportYearMonthDays(ArrayList(days))
        // On this path there are more than DAY_LIST_MAX days, so first and last exist; the range
        // spans all of them only because the list is in date order.
        calendar.setCalendarDate(days.first(), days.last())
        selectedDay?.let { calendar.setSelectedDays_(listOf(it)) }
    }

    private fun onDayPicked(day: YearMonthDay) {
        selectedDay = day
        // The chips are redrawn even when the pick came from the calendar, keeping both views in
        // step.
        dayAdapter.notifyDataSetChanged()
        listener.selectDay(day)
    }

    private inner class DayAdapter : RecyclerView.Adapter<DayHolder>() {
        override fun getItemCount(): Int = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
            DayHolder(ShowBuyCalendarDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val day = days[position]
            val weekday = activity.resources.getStringArray(R.array.show_buy_weekdays)[dayOfWeek(day)]
            // month is zero-based, as in Calendar, so 1 is added for display: month 0 shows as 1.
            holder.binding.dayTv.text = activity.getString(R.string.show_buy_day_item, day.month + 1, day.day, weekday)
            val selected = day.equalsYearMonthDay(selectedDay)
            holder.binding.root.isSelected = selected
            holder.binding.dayTv.isSelected = selected
            // Tapping the day that is already selected does nothing.
            holder.binding.root.setOnClickListener { if (!day.equalsYearMonthDay(selectedDay)) onDayPicked(day) }
        }
    }

    private class DayHolder(val binding: ShowBuyCalendarDayItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun dayOfWeek(day: YearMonthDay): Int {
        val calendar = java.util.Calendar.getInstance()
        /**
         * clear resets every field, so the time of day and other current values don't carry into
         * the date.
         */
        calendar.clear()
        calendar.set(day.year, day.month, day.day)
        /**
         * DAY_OF_WEEK runs from 1 (Sunday) to 7, so this returns 0 to 6, and the weekday array
         * needs seven names starting with Sunday.
         */
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1
    }

    companion object {
        /** More session days than this are shown in the month calendar. */
        const val DAY_LIST_MAX = 7
    }
}

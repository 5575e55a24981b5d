/*
 * A ListView with one MonthView row for each month from minDate's month to maxDate's month.
 * Selection lives in selected, a sorted list of days; every change calls refresh, and cellsOf
 * rebuilds each visible month's cells from selected, including range flags. Taps come back from
 * MonthView to onCellClicked, which updates selected and then tells the listener. init must come
 * first, because it resets the mode and selection; the chained FluentInitializer calls come after
 * it.
 */
package com.welrazo.piaoxingqiu.app.widgets.timessquare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import java.util.Calendar
import java.util.Date

/**
 * A scrolling list of months from which days are picked. init(minDate, maxDate) sets the months
 * shown and the days that can be picked (from minDate up to, not including, maxDate);
 * inMode sets single, multiple or range picking. In range mode a first tap starts a range, a
 * later day ends it (an earlier one starts over), and a tap after a complete range starts a new
 * one. The listener hears each picked and each dropped day.
 */
class CalendarPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    enum class SelectionMode { SINGLE, MULTIPLE, RANGE }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date?)

        fun onDateUnselected(date: Date?)
    }

    /** One day of a month as shown. */
    class MonthCell(val date: Date, val day: Int, val selectable: Boolean, val today: Boolean) {
        /**
         * Set by cellsOf each time a month is bound, and not kept between bindings.
         */
        var selected = false
        var rangeState = RangeState.NONE
    }

    /**
     * Its calls act on the enclosing picker and return themselves so they can be chained after
     * init. Each call refreshes the list.
     */
    inner class FluentInitializer {
        fun inMode(mode: SelectionMode): FluentInitializer {
            selectionMode = mode
            refresh()
            return this
        }

        fun withSelectedDate(date: Date?): FluentInitializer = withSelectedDates(listOfNotNull(date))

        fun withSelectedDates(dates: Collection<Date>?): FluentInitializer {
            selected.clear()
            // Days outside the pickable span are dropped. The rest are passed through
            // MonthView.dayOf and sorted, so selected stays in order.
            dates?.filter { isSelectable(it) }?.map { MonthView.dayOf(it).time }?.sorted()?.forEach { selected.add(it) }
            // In range mode only the earliest and latest given days are kept, and they become the
            // range ends.
            if (selectionMode == SelectionMode.RANGE && selected.size > 2) {
                val first = selected.first()
                val last = selected.last()
                selected.clear()
                selected.add(first)
                selected.add(last)
            }
            refresh()
            selected.firstOrNull()?.let { scrollToDate(it) }
            return this
        }
    }

    /**
     * Until init, minDate equals maxDate, so isSelectable is false for every day and no month is
     * listed.
     */
    private var minDate: Date = MonthView.dayOf(Date()).time
    private var maxDate: Date = minDate
    private val months = ArrayList<Calendar>()
    private var selectionMode = SelectionMode.SINGLE
    /** The picked days; in range mode only its first and last day. */
    private val selected = ArrayList<Date>()
    private var listener: OnDateSelectedListener? = null
    private val adapter = MonthAdapter()

    init {
        divider = null
        dividerHeight = 0
        setAdapter(adapter)
    }

    fun init(minDate: Date, maxDate: Date): FluentInitializer {
        // Equal dates pass the check. The month is then shown, but no day in it can be picked,
        // because isSelectable needs date.before(maxDate).
        require(!minDate.after(maxDate)) { "minDate must be before maxDate" }
        this.minDate = MonthView.dayOf(minDate).time
        this.maxDate = MonthView.dayOf(maxDate).time
        months.clear()
        // Months are added from the first of minDate's month to the first of maxDate's month,
        // inclusive. For example, 15 Jan to 3 Mar gives Jan, Feb and Mar.
        val month = MonthView.dayOf(minDate).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val last = MonthView.dayOf(maxDate).apply { set(Calendar.DAY_OF_MONTH, 1) }
        while (!month.after(last)) {
            months.add(month.clone() as Calendar)
            month.add(Calendar.MONTH, 1)
        }
        selected.clear()
        // The mode is reset on every init, so inMode has to be called after init.
        selectionMode = SelectionMode.SINGLE
        refresh()
        return FluentInitializer()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    /** Every picked day; in range mode every day from the first to the last. */
    fun getSelectedDates(): List<Date> {
        // Returns a copy, so callers cannot change selected.
        if (selectionMode != SelectionMode.RANGE || selected.size < 2) return ArrayList(selected)
        val days = ArrayList<Date>()
        val day = MonthView.dayOf(selected.first())
        // The last day is included. A range from the 3rd to the 5th gives the 3rd, 4th and 5th.
        while (!day.time.after(selected.last())) {
            days.add(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    fun getSelectedDate(): Date? = selected.firstOrNull()

    fun clearSelectedDates() {
        val dropped = getSelectedDates()
        selected.clear()
        refresh()
        // Listeners are told only after the list is redrawn. In range mode every day of the range
        // is reported, including the middle days.
        dropped.forEach { listener?.onDateUnselected(it) }
    }

    fun scrollToDate(date: Date) {
        val day = MonthView.dayOf(date)
        val index = months.indexOfFirst { it.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.get(Calendar.MONTH) == day.get(Calendar.MONTH) }
        // Posted, so the selection is set on a later pass of the message queue rather than during
        // the current call.
        if (index >= 0) post { setSelection(index) }
    }

    /**
     * The range is half-open: minDate can be picked, maxDate cannot.
     */
    private fun isSelectable(date: Date): Boolean = !date.before(minDate) && date.before(maxDate)

    private fun onCellClicked(cell: MonthCell) {
        val date = cell.date
        when (selectionMode) {
            SelectionMode.SINGLE -> {
                val old = selected.firstOrNull()
                selected.clear()
                selected.add(date)
                // Tapping the selected day again reports no unselection, but onDateSelected still
                // fires for it below.
                if (old != null && old != date) listener?.onDateUnselected(old)
            }
            SelectionMode.MULTIPLE -> {
                // In this mode a tap toggles. A day that was already picked is removed and
                // reported unselected, with no selected call.
                if (selected.remove(date)) {
                    refresh()
                    listener?.onDateUnselected(date)
                    return
                }
                selected.add(date)
                selected.sort()
            }
            SelectionMode.RANGE -> {
                // Only a tap strictly after a lone start day completes the range. Tapping the
                // start day again, an earlier day, or any day after a full range starts a new
                // range.
                if (selected.size == 1 && date.after(selected[0])) {
                    selected.add(date)
                } else {
                    val dropped = getSelectedDates()
                    selected.clear()
                    selected.add(date)
                    // The new day is not reported unselected. For example, with a range from the
                    // 3rd to the 5th, tapping the 4th reports the 3rd and 5th unselected, then the
                    // 4th selected.
                    dropped.filter { it != date }.forEach { listener?.onDateUnselected(it) }
                }
            }
        }
        refresh()
        listener?.onDateSelected(date)
    }

    private fun refresh() {
        adapter.notifyDataSetChanged()
    }

    private fun cellsOf(month: Calendar): List<List<MonthCell?>> {
        val today = MonthView.dayOf(Date()).time
        val first = selected.firstOrNull()
        // The range end exists only in range mode with two days picked.
        val last = if (selectionMode == SelectionMode.RANGE && selected.size > 1) selected.last() else null
        val day = month.clone() as Calendar
        val weeks = ArrayList<List<MonthCell?>>()
        var week = ArrayList<MonthCell?>()
        // Leading blanks fill the days before the 1st. For example, a month starting on Wednesday
        // (4) with Sunday (1) as first day of the week gives (4 - 1 + 7) % 7 = 3 empty cells.
        repeat((day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7) { week.add(null) }
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            val date = day.time
            val cell = MonthCell(date, day.get(Calendar.DAY_OF_MONTH), isSelectable(date), date == today)
            if (selectionMode == SelectionMode.RANGE && first != null) {
                when {
                    // A lone start day is marked selected but has no range state until an end is
                    // picked.
                    date == first -> { cell.selected = true; cell.rangeState = if (last != null) RangeState.FIRST else RangeState.NONE }
                    last != null && date == last -> { cell.selected = true; cell.rangeState = RangeState.LAST }
                    last != null && date.after(first) && date.before(last) -> { cell.selected = true; cell.rangeState = RangeState.MIDDLE }
                }
            } else {
                cell.selected = selected.contains(date)
            }
            week.add(cell)
            if (week.size == 7) {
                weeks.add(week)
                week = ArrayList()
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        // The last week is padded with nulls to seven cells.
        if (week.isNotEmpty()) {
            while (week.size < 7) week.add(null)
            weeks.add(week)
        }
        return weeks
    }

    private inner class MonthAdapter : BaseAdapter() {
        override fun getCount(): Int = months.size

        override fun getItem(position: Int): Any = months[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled MonthView is reused; any other view is replaced by a new one.
            val view = convertView as? MonthView ?: MonthView.create(parent)
            // Cells are rebuilt on every bind, which is how notifyDataSetChanged in refresh shows
            // the new selection.
            view.init(months[position], cellsOf(months[position])) { onCellClicked(it) }
            return view
        }
    }
}

/*
 * Builds one month's page of the calendar. The inflated "month" layout supplies the day-name
 * header row and the day grid, and onFinishInflate reorders the children so that a title made in
 * code sits above them. init then fills the title, the header and the grid from a list of weeks,
 * building a fresh CalendarCellView for every day slot and passing it to bindCell, which sets the
 * texts, states and click handling from its MonthCell. init reads header and grid, so it needs
 * onFinishInflate to have run first, which inflating through create does.
 */
package com.welrazo.piaoxingqiu.app.widgets.timessquare

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welrazo.piaoxingqiu.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One month of the calendar (layout "month"): its title, the row of day names and the grid of
 * day cells, each cell a [CalendarCellView] with the "layout_calendar_day_view" content.
 */
class MonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Made in code rather than found in the layout; onFinishInflate puts it as the first child.
     */
    private val title = TextView(context)
    private lateinit var header: CalendarRowView
    private lateinit var grid: CalendarGridView

    init {
        orientation = VERTICAL
        title.gravity = Gravity.CENTER
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        title.setTextColor(ContextCompat.getColor(context, R.color.color_text_0))
        // 12 dp in pixels: a density of 2.0 gives 24 px above and below the title.
        val padding = (12 * resources.displayMetrics.density).toInt()
        title.setPadding(0, padding, 0, padding)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        header = findViewById(R.id.day_names_header_row)
        grid = findViewById(R.id.calendar_grid)
        // Detaching everything lets header and grid be re-added in title, header, grid order,
        // since addView of a view that still has a parent throws; other children of the layout are
        // dropped here.
        removeAllViews()
        addView(title, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(header, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(grid, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Shows a month: cells is its weeks (null for the blank days around it). */
    fun init(month: Calendar, cells: List<List<CalendarPickerView.MonthCell?>>, listener: (CalendarPickerView.MonthCell) -> Unit) {
        title.text = SimpleDateFormat(context.getString(R.string.calendar_month_title), Locale.getDefault()).format(month.time)
        // Day names are built only on the first init call; later calls reuse them because they
        // depend on the locale, not on the month.
        if (header.childCount == 0) {
            val names = SimpleDateFormat("EEEEE", Locale.getDefault())
            // The loop starts on the locale's first day of the week and moves one day per step, so
            // the seven names run Sunday to Saturday where weeks start on Sunday and Monday to
            // Sunday where they start on Monday.
            val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
            repeat(7) {
                header.addView(TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(context, R.color.color_text_2))
                    text = names.format(day.time)
                })
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        // Cleared on every call so that rebinding the view to another month replaces the rows
        // instead of stacking them.
        grid.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (week in cells) {
            val row = CalendarRowView(context)
            grid.addView(row)
            // index is the column from 0 to 6, which bindCell uses for the week-edge flags.
            week.forEachIndexed { index, cell ->
                val cellView = CalendarCellView(context, null)
                // cellView is given as the parent so the content gets fitting layout params, but
                // it is attached only by the explicit addView below.
                val content = inflater.inflate(R.layout.layout_calendar_day_view, cellView, false)
                cellView.addView(content)
                // bindCell reads these three views back from the cell, and its !! calls need
                // tv_day and tv_day_desc in the content layout.
                cellView.setDayOfMonthTextView(content.findViewById(R.id.tv_day))
                cellView.setDayOfMonthTextDescView(content.findViewById(R.id.tv_day_desc))
                cellView.setDaySingleOfMonthTextView(content.findViewById(R.id.tv_single_day))
                row.addView(cellView)
                bindCell(cellView, cell, index, listener)
            }
        }
    }

    /**
     * Fills one cell. A null cell is a blank slot; otherwise the cell gets its background,
     * state-driven text colours, day number, state flags, label and click handling.
     */
    private fun bindCell(view: CalendarCellView, cell: CalendarPickerView.MonthCell?, column: Int,
                         listener: (CalendarPickerView.MonthCell) -> Unit) {
        val dayView = view.getDayOfMonthTextView()!!
        val descView = view.getDayOfMonthTextDescView()!!
        view.getDaySingleOfMonthTextView()?.visibility = GONE
        // 48 dp in pixels, so even blank rows keep the height of a day row.
        val minHeight = (48 * resources.displayMetrics.density).toInt()
        view.minimumHeight = minHeight
        // A blank slot only has its texts emptied, so the freshly built cell keeps no background
        // and no click handling.
        if (cell == null) {
            dayView.text = ""
            descView.text = ""
            return
        }
        view.setBackgroundResource(R.drawable.calendar_cell_bg)
        // The texts copy the cell's states, so the colour state list follows the cell's selected
        // state and the other states set below.
        for (text in listOf(dayView, descView)) {
            text.isDuplicateParentStateEnabled = true
            text.setTextColor(ContextCompat.getColorStateList(context, R.color.calendar_cell_text))
        }
        (dayView.parent as? ViewGroup)?.isDuplicateParentStateEnabled = true
        dayView.text = cell.day.toString()
        view.setSelectable(cell.selectable)
        view.setCurrentMonth(true)
        view.setToday(cell.today)
        // Column 0 and column 6 mark the ends of a week row.
        view.setFirstDayOfWeek(column == 0)
        view.setLastDayOfWeek(column == 6)
        view.setRangeState(cell.rangeState)
        view.isSelected = cell.selected
        // The first matching branch wins: a selected range start on today shows the range-start
        // label, not the today label.
        descView.text = when {
            cell.selected && cell.rangeState == RangeState.FIRST -> context.getString(R.string.calendar_range_start)
            cell.selected && cell.rangeState == RangeState.LAST -> context.getString(R.string.calendar_range_end)
            cell.today -> context.getString(R.string.calendar_today)
            else -> ""
        }
        // Unselectable days still get a listener, but it does nothing for them.
        view.setOnClickListener { if (cell.selectable) listener(cell) }
    }

    companion object {
        /** A month view from the "month" layout. */
        fun create(parent: ViewGroup): MonthView =
            LayoutInflater.from(parent.context).inflate(R.layout.month, parent, false) as MonthView

        /**
         * Keeps the date's day in the default time zone and sets the time to midnight:
         * 15:42:10.500 becomes 00:00:00.000 on the same day.
         */
        fun dayOf(date: Date): Calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}

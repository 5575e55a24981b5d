/*
 * Abstract ViewGroup base for a calendar grid whose child views each carry their YearMonthDay as
 * the view tag, built by subclasses in initItemViews, typically from createDayView wrapped by
 * createItemView. Selection lives in the selectedDay object, which clicks, updateSelectedDay and
 * updateCalenderView change in place. Each of those changes then runs refreshSelection, which
 * walks the children and sets isSelected by comparing each tag with selectedDay. Setting
 * initYearMonthDay rebuilds the children before refreshing the selection. All day views share one
 * click listener, which updates the selection first and then notifies onDayClickListener.
 */
package com.welrazo.piaoxingqiu.app.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

abstract class BaseCalendarView : ViewGroup {

    companion object {
        /**
         * The calendar view tag.
         */
        const val TAG = "BaseCalendarView"
    }

    /**
     * The display text color of day.
     */
    var dayTextColor: Int = 0

    /**
     * The day background.
     */
    var dayBackground: Int = 0

    /**
     * The current selected day YearMonthDay.
     */
    var selectedDay: YearMonthDay? = null
        /**
         * Only this class and subclasses can replace the object; outside code changes the
         * selection through updateSelectedDay or updateCalenderView.
         */
        protected set

    /**
     * The weekday text color.
     */
    var weekdayTextColor: Int = 0

    /**
     * The today text color.
     */
    var todayTextColor: Int = 0

    /**
     * The today background.
     */
    var todayBackground: Int = 0

    /**
     * The calendarview init yearmonth day.
     */
    protected var initYearMonthDay: YearMonthDay? = null
        set(value) {
            // Children are rebuilt before refreshSelection so the selection pass compares against
            // the new tags.
            field = value
            initItemViews()
            refreshSelection()
        }

    /**
     * Only the day in the supported list can be selected.
     */
    var onlySupportYearMonthDays: List<YearMonthDay>? = null

    /**
     * The cached today of yearmonthday.
     */
    private var cachedToday: YearMonthDay? = null

    /**
     * The on day click listener.
     */
    var onDayClickListener: OnDayClickListener? = null

    /**
     * The on day selected listener.
     */
    var onDaySeletecdListener: OnDaySelectedListener? = null

    /**
     * The height of year day item views.
     */
    protected var itemHeight = 100
        set(value) {
            // The assigned value is read as a dimension resource id and turned into pixels; zero
            // or negative ids are ignored and the old height kept. The initial 100 skips the
            // setter, so it is used as raw pixels.
            if (value > 0) {
                field = resources.getDimensionPixelSize(value)
            }
        }

    /**
     * Instantiates a new calendar view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Init day items.
     */
    abstract fun initItemViews()

    /**
     * Updates the calendar view.
     */
    fun updateCalenderView() {
        // Does nothing without a selected-day listener, which is the source of the day to show.
        if (onDaySeletecdListener != null) {
            if (selectedDay == null) {
                // Needs initYearMonthDay to be set here, otherwise the !! throws.
                selectedDay = YearMonthDay(initYearMonthDay!!.year, initYearMonthDay!!.month, initYearMonthDay!!.day)
            }
            val selected = onDaySeletecdListener?.getSelectedDay()
            if (selected != null) {
                // Fields are copied into the existing object instead of replacing it, so anyone
                // holding selectedDay sees the new date.
                selectedDay!!.set(selected.year, selected.month, selected.day)

                // Refresh only runs when the listener supplied a day.
                refreshSelection()
            }
        }
    }

    /**
     * On the first call with no initial date the argument becomes initYearMonthDay, which through
     * its setter also rebuilds the children.
     */
    fun updateSelectedDay(yearMonthDay: YearMonthDay?) {
        if (initYearMonthDay == null) {
            initYearMonthDay = yearMonthDay
        }
        if (selectedDay == null) {
            // A new selection starts on day 1 of the initial month; if both the initial date and
            // the argument are null the !! throws.
            selectedDay = YearMonthDay(initYearMonthDay!!.year, initYearMonthDay!!.month, 1)
        }
        if (yearMonthDay != null) {
            // Only the day is copied: with selection (2024,5,1) and argument (2025,0,20) the
            // result is (2024,5,20).
            selectedDay!!.day = yearMonthDay.day
        }
        refreshSelection()
    }

    private fun refreshSelection() {
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            val day = view.tag
            if (selectedDay != null && selectedDay == day) {
                view.isSelected = true
            } else {
                view.isSelected = false
            }
        }
    }

    /**
     * One listener instance shared by every view built in createDayView.
     */
    private val clickListener = View.OnClickListener { onDayViewClick(this, it) }

    private fun onDayViewClick(calendarView: BaseCalendarView, v: View) {
        // The cast relies on the tag set in createDayView.
        val day = v.tag as YearMonthDay
        if (calendarView.selectedDay == null) {
            // The zero placeholder is overwritten on the next line; it only exists so set has an
            // object to fill.
            calendarView.selectedDay = YearMonthDay(0, 0, 0)
        }
        calendarView.selectedDay!!.set(day.year, day.month, day.day)
        calendarView.refreshSelection()

        val listener = calendarView.onDayClickListener
        // The listener gets the fields after the selection has been updated and redrawn.
        listener?.onDayClick(calendarView.selectedDay!!.year, calendarView.selectedDay!!.month, calendarView.selectedDay!!.day)
    }

    /**
     * A null or empty list allows every day; otherwise the day needs a field-by-field year, month
     * and day match in the list, so (2024,5,3) passes only if some entry is exactly (2024,5,3).
     */
    private val isSupportedDay: (YearMonthDay) -> Boolean
        get() = { day ->
            onlySupportYearMonthDays?.let {
                if (it.isNotEmpty()) {
                    val supported = it.firstOrNull { d -> d.equalsYearMonthDay(day) }
                    supported != null
                } else {
                    true
                }
            } ?: true
        }

    /**
     * Gets today.
     *
     * @return the today
     */
    private val today: YearMonthDay?
        get() {
            // Computed once per view and then kept, so it stays on the same date for the life of
            // the view. Month is Calendar's 0-based value.
            if (cachedToday == null) {
                val calendar = Calendar.getInstance()
                cachedToday = YearMonthDay(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH))
            }
            return cachedToday
        }

    /**
     * Creates the day view.
     *
     * @param day the day
     * @return the view
     */
    fun createDayView(day: YearMonthDay): View {
        val v = TextView(context)
        v.text = "${day.day}"
        v.setPadding(5, 5, 5, 5)
        v.layoutParams = LayoutParams(-1, -1)
        v.gravity = Gravity.CENTER
        v.tag = day
        v.setOnClickListener(clickListener)
        // A day is clickable only if it is not earlier than today and passes the supported list;
        // before returns false for a null today.
        v.isEnabled = !day.before(today) && isSupportedDay(day)
        if (day == today) {
            // The color and background fields hold resource ids, and zero leaves the TextView
            // defaults in place.
            if (todayTextColor > 0) {
                v.setTextColor(resources.getColorStateList(todayTextColor))
            }
            if (todayBackground > 0) {
                v.setBackgroundDrawable(resources.getDrawable(todayBackground))
            }
        } else {
            if (dayTextColor > 0) {
                v.setTextColor(resources.getColorStateList(dayTextColor))
            }
            if (dayBackground > 0) {
                v.setBackgroundDrawable(resources.getDrawable(dayBackground))
            }
        }
        return v
    }

    /**
     * Creates the item view.
     *
     * @param view the view
     * @return the view
     */
    fun createItemView(view: View): View {
        val itemView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(view, LinearLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.CENTER
                weight = 1.0f
            })
            // The wrapper gets the full width and itemHeight, and copies the tag so
            // refreshSelection finds the day on the wrapper too.
            layoutParams = BaseCalendarView.LayoutParams(-1, itemHeight)
            tag = view.tag
        }
        return itemView
    }


    /**
     * Children added without params fill the width and wrap their height.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(-1, -2)
    }

    /**
     * The Class LayoutParams.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        var alwaysShow = true

        var ignoreOffset = false

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Only this copy constructor carries alwaysShow and ignoreOffset over; the others start at
         * true and false.
         */
        constructor(source: BaseCalendarView.LayoutParams) : super(source) {
            alwaysShow = source.alwaysShow
            ignoreOffset = source.ignoreOffset
        }

        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)

        constructor(source: ViewGroup.LayoutParams?) : super(source)

    }


    /* (non-Javadoc)
     * @see android.view.View#onAttachedToWindow()
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /* (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /* (non-Javadoc)
     * @see android.view.View#onWindowVisibilityChanged(int)
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * Sets the day on click listener.
     *
     * @param l the new day on click listener
     */
    fun setDayOnClickListener(l: OnDayClickListener?) {
        onDayClickListener = l
    }

}

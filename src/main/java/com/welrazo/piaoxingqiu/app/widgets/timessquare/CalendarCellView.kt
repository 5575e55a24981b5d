/*
 * Represents one day cell of a calendar grid and exposes its day flags and range position as
 * custom drawable states, so selector resources can style the cell. Each setter changes its flag
 * only when the value differs, then calls refreshDrawableState. That call leads to
 * onCreateDrawableState, which merges one custom attribute per active flag. The day text views are
 * supplied from outside through setters, and their getters throw until that has happened.
 */
package com.welrazo.piaoxingqiu.app.widgets.timessquare

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.R

class CalendarCellView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs
) {
    /**
     * Each flag maps to one attribute set in the companion object and is read only in
     * onCreateDrawableState, so changing it outside its setter would not restyle the cell until
     * the next refresh.
     */
    private var selectable = false
    private var currentMonth = false
    private var today = false
    private var weekend = false
    private var holiday = false
    private var highlighted = false
    private var firstDayOfWeek = false
    private var lastDayOfWeek = false
    private var dayOfMonthTextView: TextView? = null
    private var daySingleOfMonthTextView: TextView? = null
    private var dayOfMonthTextDescView: TextView? = null
    /**
     * A null range state is handled like NONE: none of the three range branches in
     * onCreateDrawableState matches, so no range attribute is added.
     */
    private var rangeState: RangeState? =
        RangeState.NONE

    /**
     * The return type is nullable, but the null check throws first, so this getter never returns
     * null. The same holds for the other two text-view getters.
     */
    fun getDayOfMonthTextDescView(): TextView? {
        if (dayOfMonthTextDescView == null) {
            throw IllegalStateException("You have to setDayOfMonthDescTextView in your custom DayViewAdapter.")
        }
        return dayOfMonthTextDescView
    }

    fun getDayOfMonthTextView(): TextView? {
        if (dayOfMonthTextView == null) {
            throw IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.")
        }
        return dayOfMonthTextView
    }

    fun getDaySingleOfMonthTextView(): TextView? {
        if (daySingleOfMonthTextView == null) {
            throw IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.")
        }
        return daySingleOfMonthTextView
    }

    fun getRangeState(): RangeState? {
        return rangeState
    }

    fun isCurrentMonth(): Boolean {
        return currentMonth
    }

    fun isHighlighted(): Boolean {
        return highlighted
    }

    fun isHoliday(): Boolean {
        return holiday
    }

    fun isSelectable(): Boolean {
        return selectable
    }

    fun isToday(): Boolean {
        return today
    }

    fun isWeekend(): Boolean {
        return weekend
    }

    /**
     * mergeDrawableStates writes into the free slots after the base states, so the array must be
     * big enough for every state merged here. The most that can be active together is 9: six
     * independent flags, one range state, and the first-day and last-day flags, which is the
     * reason for extraSpace + 9.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState =
            super.onCreateDrawableState(extraSpace + 9)
        if (selectable) {
            mergeDrawableStates(
                drawableState,
                selectableStateSet
            )
        }
        if (currentMonth) {
            mergeDrawableStates(
                drawableState,
                currentMonthStateSet
            )
        }
        if (today) {
            mergeDrawableStates(
                drawableState,
                todayStateSet
            )
        }
        if (weekend) {
            mergeDrawableStates(
                drawableState,
                weekendStateSet
            )
        }
        if (holiday) {
            mergeDrawableStates(
                drawableState,
                holidayStateSet
            )
        }
        if (highlighted) {
            mergeDrawableStates(
                drawableState,
                highlightedStateSet
            )
        }
        // The range states exclude each other, so at most one of first, last or middle is added.
        // NONE adds nothing.
        if (rangeState === RangeState.FIRST) {
            mergeDrawableStates(
                drawableState,
                rangeFirstStateSet
            )
        } else if (rangeState === RangeState.LAST) {
            mergeDrawableStates(
                drawableState,
                rangeLastStateSet
            )
        } else if (rangeState === RangeState.MIDDLE) {
            mergeDrawableStates(
                drawableState,
                rangeMiddleStateSet
            )
        }
        // The first-day and last-day flags add the range middle left and right attributes on their
        // own, whatever rangeState is, so a selector must combine them with a range state to style
        // only range edges.
        if (firstDayOfWeek) {
            mergeDrawableStates(
                drawableState,
                rangeMiddleLeftStateSet
            )
        }
        if (lastDayOfWeek) {
            mergeDrawableStates(
                drawableState,
                rangeMiddleRightStateSet
            )
        }
        return drawableState
    }

    /**
     * Refreshing only on a real change avoids rebuilding the drawable state when an adapter sets
     * the same value again. The other flag setters follow the same pattern.
     */
    fun setCurrentMonth(isCurrentMonth: Boolean) {
        if (currentMonth != isCurrentMonth) {
            currentMonth = isCurrentMonth
            refreshDrawableState()
        }
    }

    /**
     * The three view setters do not refresh drawable state. They only register the views that the
     * getters later return.
     */
    fun setDayOfMonthTextDescView(dayOfMonthTextDescView: TextView?) {
        this.dayOfMonthTextDescView = dayOfMonthTextDescView
    }

    fun setDayOfMonthTextView(dayOfMonthTextView: TextView?) {
        this.dayOfMonthTextView = dayOfMonthTextView
    }

    fun setDaySingleOfMonthTextView(daySingleOfMonthTextView: TextView?) {
        this.daySingleOfMonthTextView = daySingleOfMonthTextView
    }

    fun setFirstDayOfWeek(isFirstDayOfWeek: Boolean) {
        if (firstDayOfWeek != isFirstDayOfWeek) {
            firstDayOfWeek = isFirstDayOfWeek
            refreshDrawableState()
        }
    }

    fun setHighlighted(isHighlighted: Boolean) {
        if (highlighted != isHighlighted) {
            highlighted = isHighlighted
            refreshDrawableState()
        }
    }

    fun setHoliday(isHoliday: Boolean) {
        if (holiday != isHoliday) {
            holiday = isHoliday
            refreshDrawableState()
        }
    }

    fun setLastDayOfWeek(isLastDayOfWeek: Boolean) {
        if (lastDayOfWeek != isLastDayOfWeek) {
            lastDayOfWeek = isLastDayOfWeek
            refreshDrawableState()
        }
    }

    /**
     * Structural inequality on the nullable value means switching between null and NONE still
     * triggers a refresh, even though both produce the same states.
     */
    fun setRangeState(rangeState: RangeState?) {
        if (this.rangeState != rangeState) {
            this.rangeState = rangeState
            refreshDrawableState()
        }
    }

    fun setSelectable(isSelectable: Boolean) {
        if (selectable != isSelectable) {
            selectable = isSelectable
            refreshDrawableState()
        }
    }

    fun setToday(isToday: Boolean) {
        if (today != isToday) {
            today = isToday
            refreshDrawableState()
        }
    }

    fun setWeekend(isWeekend: Boolean) {
        if (weekend != isWeekend) {
            weekend = isWeekend
            refreshDrawableState()
        }
    }

    /**
     * Each array holds a single custom state attribute and is shared by every cell, because
     * mergeDrawableStates copies from it into each cell's own state array.
     */
    companion object {
        private val selectableStateSet = intArrayOf(
            R.attr.tsquare_state_selectable
        )
        private val currentMonthStateSet = intArrayOf(
            R.attr.tsquare_state_current_month
        )
        private val todayStateSet = intArrayOf(
            R.attr.tsquare_state_today
        )
        private val highlightedStateSet = intArrayOf(
            R.attr.tsquare_state_highlighted
        )
        private val rangeFirstStateSet = intArrayOf(
            R.attr.tsquare_state_range_first
        )
        private val rangeMiddleStateSet = intArrayOf(
            R.attr.tsquare_state_range_middle
        )
        private val rangeMiddleLeftStateSet = intArrayOf(
            R.attr.tsquare_state_range_middle_left
        )
        private val rangeMiddleRightStateSet =
            intArrayOf(
                R.attr.tsquare_state_range_middle_right
            )
        private val rangeLastStateSet = intArrayOf(
            R.attr.tsquare_state_range_last
        )
        private val weekendStateSet = intArrayOf(
            R.attr.tsquare_state_weekend
        )
        private val holidayStateSet = intArrayOf(
            R.attr.tsquare_state_holiday
        )
    }
}

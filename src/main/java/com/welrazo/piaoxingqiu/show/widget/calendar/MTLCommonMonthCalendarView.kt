/*
 * Lays out one month as a seven-column grid of day views and keeps the list of selected days. The
 * month, itemHeight and the click listener are not declared here; addAllDaysViewToLayout and
 * onMeasure both read mInitYearMonthDay with !!, so it must be set before they run. Every
 * selection change ends in refreshSelectedDay, and isDaySelected answers from selectedDays.
 */
package com.welrazo.piaoxingqiu.show.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.welrazo.piaoxingqiu.app.calendar.CalendarMonthUtils
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.show.R

class MTLCommonMonthCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MTLAbstractCalendarView(context, attrs, defStyleAttr) {

    /**
     * Null until a setter runs; isDaySelected treats null as nothing selected.
     */
    private var selectedDays: MutableList<YearMonthDay>? = null
    // 星期几所在的坐标
    private var dayCoordinate = IntArray(2)


    //添加所有DayView到子控件中
    override fun addAllDaysViewToLayout() {
        // One child per day, numbered from 1, so a 30-day month adds 30 wrapped views.
        val days = CalendarMonthUtils.getMonthDays(mInitYearMonthDay!!.year, mInitYearMonthDay!!.month)
        for (i in 0 until days) {
            val tmpYearMonthDay = YearMonthDay(mInitYearMonthDay!!.year, mInitYearMonthDay!!.month, i + 1)
            val dayView = createDayItemView(tmpYearMonthDay)!!
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            dayView.setLineSpacing(-5f, 1f)
            addView(wrapWithLayout(dayView))
        }
    }


    override fun isDaySelected(day: YearMonthDay?): Boolean {
        if (selectedDays == null) {
            return false
        }

        for (yearMonthDay in selectedDays!!) {
            // A match needs the same year, month and day.
            if (yearMonthDay?.equalsYearMonthDay(day) == true) {
                return true
            }
        }

        return false
    }

    override fun onDayClicked(day: YearMonthDay?) {
        // A click replaces the whole selection with this day alone, or empties it for null; the
        // listener still gets the day, even null.
        setSelectedDays(listOfNotNull(day))
        if (onDayClickListener != null) {
            onDayClickListener!!.onDayClick(day)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Horizontal insets come from the MiddlePadding10 dimension, not the view's own left and
        // right padding.
        val paddingLeft = getDimension(R.dimen.MiddlePadding10).toInt()
        val offsetTop = paddingTop
        val paddingRight = getDimension(R.dimen.MiddlePadding10).toInt()
        val offsetBottom = paddingBottom

        val width = right - left
        val widthWithoutPadding = width - paddingLeft - paddingRight
        // Integer division: 700 px of usable width gives 100 px cells, and leftover pixels stay
        // empty at the right.
        val dayWidth = widthWithoutPadding / 7

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val tmpDay = getDayFromView(child)
            // The first seven children and any child without a day go in row 0 at column i, the
            // extra row that onMeasure reserves.
            if (i < 7 || tmpDay == null) {
                dayCoordinate[0] = i
                dayCoordinate[1] = 0
            } else {
                // Gives [column, row]; (3, 2) places the cell 3*dayWidth+paddingLeft across and
                // 2*itemHeight+paddingTop down.
                dayCoordinate = CalendarMonthUtils.getCoordinateDayWithMonth(tmpDay)
            }

            val childLeft = dayWidth * dayCoordinate[0] + paddingLeft
            val childTop = itemHeight * dayCoordinate[1] + offsetTop
            val childRight = childLeft + dayWidth
            val childBottom = childTop + itemHeight
            child.layout(childLeft, childTop, childRight, childBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            // A spec of 0 is UNSPECIFIED, so each child picks its own size; onLayout then sets its
            // final bounds.
            getChildAt(i).measure(0, 0)
        }
        val maxLine = CalendarMonthUtils.getWeekdaysInMonth(mInitYearMonthDay!!.year, mInitYearMonthDay!!.month)
        val lineHeight = itemHeight
        // One row per week line plus row 0: five lines at itemHeight 100 give 600 px plus vertical
        // padding.
        val height = paddingBottom + paddingTop + lineHeight * (maxLine + 1)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun setSelectedDays(selectedDays: List<YearMonthDay>?) {
        // The selection is copied into a fresh list, so later changes to the caller's list do not
        // affect it; null clears it.
        this.selectedDays = mutableListOf()
        if (selectedDays != null) {
            this.selectedDays!!.addAll(selectedDays)
        }
        refreshSelectedDay()
    }

    override fun setSelectedDay(yearMonthDay: YearMonthDay?) {
        if (selectedDays == null) {
            selectedDays = ArrayList(6)
        }
        // Reuses the existing list, leaving one day or, for null, none.
        selectedDays!!.clear()
        yearMonthDay?.let {
            selectedDays!!.add(yearMonthDay)
        }
        refreshSelectedDay()
    }
}

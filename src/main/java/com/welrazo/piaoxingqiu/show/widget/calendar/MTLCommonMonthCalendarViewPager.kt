/*
 * Pages through months, one MTLCommonMonthCalendarView per month from startYearMonthDay to
 * endYearMonthDay. initData fills yearMonthDays with the first day of each month, and the adapter
 * is built from that list. Navigation changes the current position by index in the list: one step
 * with animation for next and previous, or a search without animation for moveToMonth and new
 * selections. Layout stacks every page over the full area, and the pager takes the height of the
 * current page.
 */
package com.welrazo.piaoxingqiu.show.widget.calendar

import android.content.Context
import android.util.AttributeSet
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.show.R

open class MTLCommonMonthCalendarViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MTLAbstractCalendarViewPager<MTLCommonMonthCalendarView>(context, attrs, defStyleAttr) {
    protected override fun createCalendarAdapter(): CalendarAdapter? {
        return CalendarAdapter(yearMonthDays)
    }


    override fun initData() {
        yearMonthDays = ArrayList()

        var tmpDay = startYearMonthDay.cloneNew()
        // The same-month check keeps the last month even when endYearMonthDay falls earlier in
        // that month than tmpDay's day.
        while (tmpDay.beforeOrEqual(endYearMonthDay) || YearMonthUtils.isEqualsYearMonth(tmpDay, endYearMonthDay)) {
            yearMonthDays!!.add(YearMonthUtils.getFristDayForMonth(tmpDay))

            tmpDay = tmpDay.getNextYearMonth()
        }
    }

    fun canScrollNextMonth(): Boolean {
        // With 12 months the last index is 11, so this holds at positions 0 to 10.
        return currentItemPosition < ArrayUtils.size(yearMonthDays) - 1
    }

    fun canScrollPreMonth(): Boolean {
        return currentItemPosition >=1
    }

    override fun equalsCalendarView(one: YearMonthDay?, other: YearMonthDay?): Boolean {
        return YearMonthUtils.isEqualsYearMonthDay(one, other)
    }

    /**
     * attrs and day are unused, and every page gets the same id.
     */
    override fun createCalendarView(attrs: AttributeSet?, day: YearMonthDay?): MTLCommonMonthCalendarView {
        return MTLCommonMonthCalendarView(context).apply {
            id = R.id.calendar_view_id
        }
    }

    override fun moveToMonth(intoMonth: YearMonthDay?) {
        var index = 0
        if (yearMonthDays != null) {
            for (yearMonthDay in yearMonthDays!!) {
                // Only year and month are compared; when intoMonth is null or nothing matches, the
                // position stays where it was.
                if (intoMonth!=null && intoMonth.equalsYearMonth(yearMonthDay)) {
                    setCurrentItemPosition(index, false)
                    requestLayout()
                    return
                }
                index++
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // Each page fills the whole pager, ignoring padding.
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            measureChildWithMargins(
                    view,
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
            )
        }

        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the primary page, so a five-line month is shorter than a six-line one; it
        // is 0 when there is no adapter or primary item.
        val textHeight = calendarAdapter?.primaryItem?.measuredHeight ?: 0
        val heightSpecSize = paddingBottom + paddingTop + textHeight
        setMeasuredDimension(
                widthSpecSize,
                heightSpecSize
        )
    }

    fun scrollToNextMonth() {
        // There is no range check here; canScrollNextMonth tells whether a next month exists.
        setCurrentItemPosition(currentItemPosition + 1, true)   //显示下一月
        requestLayout()
    }

    fun scrollToPreMonth() {
        setCurrentItemPosition(currentItemPosition - 1, true)   //显示上一月
        requestLayout()
    }

    override fun setSelectedDays_(selectedDays: List<YearMonthDay>?) {
        super.setSelectedDays_(selectedDays)
        // After the base class applies the selection, the pager jumps without animation to the
        // month of the first selected day; later days do not affect paging.
        if (yearMonthDays != null && selectedDays != null && selectedDays.size > 0) {
            val selectDay = selectedDays[0]
            var index = 0
            for (yearMonthDay in yearMonthDays!!) {
                if (selectDay.equalsYearMonth(yearMonthDay)) {
                    setCurrentItemPosition(index, false)
                    requestLayout()
                    return
                }
                index++
            }
        }
    }
}

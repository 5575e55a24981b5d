/*
 * Base ViewGroup for a calendar grid. Subclasses build the cells in initItemViews, and
 * createDayView and createItemView build a day cell and its wrapper. Each cell carries its
 * YearMonthDay as its view tag, and refreshSelectedState walks the children and selects the one
 * whose tag equals selectedDay. A click copies the cell's tag into selectedDay, refreshes
 * selection and passes year, month and day to onDayClickListener. Assigning initYearMonthDay
 * rebuilds the cells and reapplies selection, and updateSelectedDay and updateCalenderView push a
 * selection in from outside.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

abstract class BaseCalendarView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    var onDayClickListener: OnDayClickListener? = null
    var selectedDay: YearMonthDay? = null
        protected set
    private var today: YearMonthDay? = null
    /**
     * Setting this rebuilds every cell and then reapplies selection, so colors and itemHeight
     * should already be set if the new cells are to use them.
     */
    protected var initYearMonthDay: YearMonthDay? = null
        set(initYearMonthDay) {
            field = initYearMonthDay
            initItemViews()
            refreshSelectedState()
        }
    /**
     * These hold color-state-list and drawable resource ids; createDayView applies them only when
     * above 0, so the default 0 keeps the TextView's own styling.
     */
    var dayTextColor = 0
    var dayBackground = 0
    var weekdayTextColor = 0
    var todayTextColor = 0
    var todayBackground = 0
    /**
     * The setter takes a dimension resource id, not pixels, and stores its pixel size; 0 or
     * negative values are ignored, leaving the default of 100 raw pixels.
     */
    protected var itemHeight: Int = 100
        set(itemHeight) {
            if (itemHeight > 0) {
                field = resources.getDimensionPixelSize(itemHeight)
            }
        }
    /**
     * When non-empty, only days matching an entry are enabled; null or empty allows every day.
     */
    var onlySupportYearMonthDays: List<YearMonthDay>? = null//仅支持指定日期可用
    var onDaySeletecdListener: OnDaySlectedListener? = null

    abstract fun initItemViews()

    /**
     * 设置某一天点击监听
     */
    fun setDayOnClickListener(l: OnDayClickListener?) {
        onDayClickListener = l
    }

    /**
     * selectedDay is changed in place when it exists; the tag must be a YearMonthDay or the cast
     * throws.
     */
    private val dayClickListener = View.OnClickListener { v ->
        val day = v.tag as YearMonthDay
        if (selectedDay == null) {
            selectedDay = YearMonthDay(0, 0, 0)
        }
        selectedDay!!.set(day.year, day.month, day.day)
        refreshSelectedState()
        if (onDayClickListener != null) {
            onDayClickListener!!.onDayClick(selectedDay!!.year, selectedDay!!.month, selectedDay!!.day)
        }
    }

    /**
     * Returns false only when the list is non-empty and no entry matches through
     * equalsYearMonthDay.
     */
    private fun isDayAllowed(day: YearMonthDay): Boolean {
        if (onlySupportYearMonthDays != null && onlySupportYearMonthDays!!.size > 0) {
            for (i in onlySupportYearMonthDays!!.indices) {
                if (onlySupportYearMonthDays!![i].equalsYearMonthDay(day)) {
                    return true
                }
            }
            return false
        }
        return true
    }
    /**
     * 更新日历列表视图
     */
    fun updateCalenderView() {
        // Does nothing without onDaySeletecdListener; if selectedDay is still null,
        // initYearMonthDay must be set or the !! throws, and a null day from the listener leaves
        // the selection as it is.
        if (onDaySeletecdListener != null) {
            if (selectedDay == null) {
                selectedDay = YearMonthDay(initYearMonthDay!!.year, initYearMonthDay!!.month, initYearMonthDay!!.day)
            }
            val yearMonthDay = onDaySeletecdListener!!.selectedDay
            if (yearMonthDay != null) {
                selectedDay!!.set(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day)
                refreshSelectedState()
            }
        }
    }
    /**
     * 更新所选中的日期
     */
    fun updateSelectedDay(tmpSelectedDay: YearMonthDay?) {
        // 当初始化年月时间为空的情况下重新赋值给初始化对象的值
        if(initYearMonthDay == null) {
            // Goes through the setter, so the cells are rebuilt and selection refreshed here.
            initYearMonthDay = tmpSelectedDay
        }

        // 当选择中的日期为空的情况下重新制作已的日期为当前选中年月日的1号的形式
        if (selectedDay == null) {
            // Day 1 is a placeholder that the next step replaces when tmpSelectedDay is non-null;
            // if both initYearMonthDay and tmpSelectedDay are null, the !! throws.
            selectedDay = YearMonthDay(initYearMonthDay!!.year, initYearMonthDay!!.month, 1)
        }

        // 如果传递过来的数据不为空，则设置选择日期的日为传递过来的日期
        tmpSelectedDay?.let {
            // Only the day is copied, so a tmpSelectedDay from another month keeps selectedDay's
            // year and month with the new day number.
            selectedDay!!.day = it.day
        }

        // 更新选中日期的UI情况
        refreshSelectedState()
    }

    private fun refreshSelectedState() {
        val size = childCount
        for (i in 0 until size) {
            val day = getChildAt(i)
            val dayObject = day.tag
            // Matching uses equals on the tag set by createDayView and copied by createItemView; a
            // child with any other tag is deselected.
            if (selectedDay != null && selectedDay == dayObject) {
                day.isSelected = true
            } else {
                day.isSelected = false
            }
        }
    }

    /**
     * 获得今天
     */
    private fun getToday(): YearMonthDay {
        // Cached on first use, so a view kept open past midnight still treats the earlier day as
        // today.
        if (today != null) {
            return today!!
        }
        val instance = Calendar.getInstance()
        // Calendar.MONTH is zero-based, 0 for January, so this month runs 0 to 11 and the days
        // compared with it must use the same convention.
        today = YearMonthDay(instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DAY_OF_MONTH])
        return today!!
    }

    /**
     * 获取每天展示的view
     */
    fun createDayView(day: YearMonthDay): View {
        val textView = TextView(context)
        textView.text = "" + day.day
        textView.setPadding(5, 5, 5, 5)
        // -1 is MATCH_PARENT for both width and height.
        textView.layoutParams = LayoutParams(-1, -1)
        textView.gravity = Gravity.CENTER
        textView.tag = day
        textView.setOnClickListener(dayClickListener)
        // Days before today or outside onlySupportYearMonthDays are disabled, and a disabled
        // TextView gets no clicks, so dayClickListener does not run for them.
        textView.isEnabled = !day.before(getToday()) && isDayAllowed(day)
        if (day == getToday()) {
            // Today takes its own text color and background instead of the regular ones, each only
            // when its id is above 0.
            if (todayTextColor > 0)
                textView.setTextColor(resources.getColorStateList(todayTextColor))
            if (todayBackground > 0)
                textView.setBackgroundDrawable(resources.getDrawable(todayBackground))
        } else {
            if (dayTextColor > 0) {
                textView.setTextColor(resources.getColorStateList(dayTextColor))
            }
            if (dayBackground > 0) {
                textView.setBackgroundDrawable(resources.getDrawable(dayBackground))
            }
        }
        return textView
    }

    /**
     * 创建表格item的样式
     */
    fun createItemView(view: View): View {
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.VERTICAL
        ll.gravity = Gravity.CENTER
        val linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayoutParams.gravity = Gravity.CENTER
        linearLayoutParams.weight = 1f
        ll.addView(view, linearLayoutParams)
        // The height comes from itemHeight in pixels, so itemHeight must be set before the cells
        // are built to take effect.
        ll.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        // The day tag is copied so that refreshSelectedState can match the wrapper when it is the
        // direct child.
        ll.tag = view.tag
        return ll
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {
        var alwaysShow = true
        var ignoreOffset = false

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs) {}
        constructor(width: Int, height: Int) : super(width, height) {}
        constructor(source: MarginLayoutParams?) : super(source) {}
        /**
         * Copies alwaysShow and ignoreOffset as well as the size and margins.
         */
        constructor(source: LayoutParams) : super(source) {
            alwaysShow = source.alwaysShow
            ignoreOffset = source.ignoreOffset
        }

        constructor(source: ViewGroup.LayoutParams?) : super(source) {}

    }

    companion object {
        const val TAG = "BaseCalendarView"
    }
}

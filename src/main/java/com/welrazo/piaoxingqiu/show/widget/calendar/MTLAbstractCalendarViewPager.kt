/*
 * Shows a range of calendar pages in a ViewPager and keeps one list of selected days in step
 * across every page. The constructor reads styled attributes, sets the range from today to the
 * value of `getNextYearMonth()` and builds the pager. The adapter is created later, either on
 * first attach or on each `setCalendarDate` call, after the subclass's `initData` has run. Each
 * page view is built by `createCalendarView` and given the stored styling, range, supported days
 * and selection. A day click flows back through `selectDays`, which replaces the selection, pushes
 * it to the attached pages and notifies the listeners.
 */
package com.welrazo.piaoxingqiu.show.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.weltavan.android.utility.logger.MTLogger
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.show.R
import java.lang.ref.SoftReference
import java.util.Arrays
import java.util.Calendar

/**
 * Subclasses supply the month list through `initData` and `createCalendarAdapter`, and supply the
 * page views through `createCalendarView`; V is the concrete page view type that the adapter
 * builds and casts to.
 */
abstract class MTLAbstractCalendarViewPager<V : MTLAbstractCalendarView> @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attributeSet, defStyleAttr) {
    protected var viewPager: ViewPager? = null
    var currentItemPosition: Int = 0
        private set
    protected var calendarAdapter: CalendarAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    var startYearMonthDay: YearMonthDay
    var endYearMonthDay: YearMonthDay
    var onSelectedDaysListener: OnSelectedDayListener<List<YearMonthDay>>? = null
    var onSelectedDayListener: OnSelectedDayListener<YearMonthDay>? = null
    var onCalendarViewChangedListener: OnCalendarViewChangedListener? = null
    var attributeSet: AttributeSet? = null
    /**
     * The row height in pixels is passed to every page, and twice its value becomes the pager's
     * minimum height; 100 is overwritten by the attribute value, or its default, in `init`.
     */
    protected var itemHeight = 100

    /**
     * Holds the date range and the supported-day list; `enableDay` and each new page read from it.
     */
    var calendarHelper: CalendarHelper = CalendarHelper()

    /**
     * A click on any page becomes a one-element selection tied to the pager's current page.
     */
    val onDayClickListener: OnDayClickListener = object : OnDayClickListener {
        override fun onDayClick(yearMonthDay: YearMonthDay?) {
            selectDays(viewPager!!.currentItem, Arrays.asList(yearMonthDay))
        }
    }

    /**
     * Returns the first selected day, or null when `ArrayUtils.isNotEmpty` reports the selection
     * empty.
     */
    val selectedDay: YearMonthDay?
        get() = if (ArrayUtils.isNotEmpty(this.selectedDays)) this.selectedDays!![0] else null

    @DrawableRes
    var dayBackground = 0

    @ColorRes
    var dayTextColor = 0

    @ColorRes
    var weekdayTextColor = 0

    @ColorRes
    var todayTextColor = 0

    @DrawableRes
    var todayBackground = 0

    var weekdayTextSize: Int = 0
    /**
     * Shared selection; it is created lazily and always cleared and refilled rather than replaced,
     * so pages given this list see later changes.
     */
    var selectedDays: MutableList<YearMonthDay>? = null
    var yearMonthDays: ArrayList<YearMonthDay>? = null

    var calendarItemTextBuilder: CalendarItemTextBuilder? = null

    val fristYearMonthDay: YearMonthDay?
        get() = if (calendarAdapter != null) {
            calendarAdapter!!.getItem(0)
        } else null

    /**
     * The attributes are read before `initViewPager` runs, because the pager's minimum height
     * depends on `itemHeight`.
     */
    init {
        this.attributeSet = attributeSet
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NMWCalendarView, defStyleAttr, 0)
        dayBackground = array.getResourceId(R.styleable.NMWCalendarView_dayBackground, 0)
        dayTextColor = array.getResourceId(R.styleable.NMWCalendarView_dayTextColor, 0)
        weekdayTextColor = array.getResourceId(R.styleable.NMWCalendarView_weekdayTextColor, 0)
        todayTextColor = array.getResourceId(R.styleable.NMWCalendarView_todayTextColor, 0)
        todayBackground = array.getResourceId(R.styleable.NMWCalendarView_todayBackground, 0)
        // `getDimensionPixelOffset` truncates to whole pixels; with no attribute set, the height
        // stays 100.
        this.itemHeight = array.getDimensionPixelOffset(R.styleable.NMWCalendarView_itemHeight, 100)
        weekdayTextSize = array.getDimensionPixelSize(R.styleable.NMWCalendarView_weekdayTextSize, 20)
        array.recycle()

        // The default range starts at today's date as given by `Calendar`; note that
        // `Calendar.MONTH` is zero-based, and it is passed to `YearMonthDay` unchanged.
        val calendar = Calendar.getInstance()
        startYearMonthDay = YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        endYearMonthDay = startYearMonthDay.getNextYearMonth()
        calendarHelper.setCalendarDate(startYearMonthDay, endYearMonthDay)

        initViewPager()
    }

    protected abstract fun createCalendarAdapter(): CalendarAdapter?

    private fun initViewPager() {
        // The pager is the only child, and it fills the width and wraps its height.
        removeAllViews()
        viewPager = ViewPager(context)
        viewPager!!.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // For example, an `itemHeight` of 100 px gives a minimum pager height of 200 px.
        viewPager!!.minimumHeight = this.itemHeight * 2
    }

    private fun initAdapter() {
        // `initData` must run first, because `createCalendarAdapter` builds on the data it
        // prepares.
        initData()

        calendarAdapter = createCalendarAdapter()
        viewPager!!.adapter = calendarAdapter
        currentItemPosition = viewPager!!.currentItem
        // Each rebuild removes the previous listener, so repeated `setCalendarDate` calls do not
        // stack duplicate page callbacks.
        pageChangeListener?.let { viewPager!!.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The position is stored before the hook and the external listener run, so both
                // see the new page in `currentItemPosition`.
                currentItemPosition = position
                calendarAdapter!!.getItem(currentItemPosition)
                onPageSelected2(position)
                if (onCalendarViewChangedListener != null) {
                    onCalendarViewChangedListener!!.onCalenderViewChanged(position)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        viewPager!!.addOnPageChangeListener(pageChangeListener!!)
    }

    protected abstract fun initData()

    // Hook for subclasses, called after a page has been selected.
    protected open fun onPageSelected2(position: Int) {}

    /**
     * Only pages currently attached to the pager are updated here; pages created later get the
     * selection in `instantiateItem` through `setCalendarViewSelectedDays`.
     */
    protected open fun updateSelectedDays() {
        if (viewPager != null) {
            val childCount = viewPager!!.childCount
            for (i in 0 until childCount) {
                val childAt = viewPager!!.getChildAt(i)
                if (childAt is MTLAbstractCalendarView) {
                    val calendarView = childAt as V
                    calendarView.setSelectedDays(selectedDays)
                }
            }
        }
    }

    fun enableDay(day: YearMonthDay?): Boolean {
        return calendarHelper.enableDay(day)
    }

    /**
     * Replaces the whole selection with `list`, refreshes the attached pages, then notifies both
     * listeners; the single-day listener receives the first entry.
     */
    protected open fun selectDays(position: Int, list: List<YearMonthDay>?) {
        if (selectedDays == null) {
            selectedDays = ArrayList(5)
        }
        selectedDays!!.clear()
        if (list != null) selectedDays!!.addAll(list)
        updateSelectedDays()
        if (onSelectedDayListener != null) {
            onSelectedDayListener!!.onSelectedDay(selectedDays!![0]!!)
        }
        if (onSelectedDaysListener != null) {
            onSelectedDaysListener!!.onSelectedDay(selectedDays!!)
        }
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The adapter is built only once here, so detaching and reattaching keeps the existing pages
     * and position.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (calendarAdapter == null) {
            initAdapter()
        }
        MTLogger.d(TAG, "onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MTLogger.d(TAG, "onDetachedFromWindow")
    }

    /**
     * Every call rebuilds the adapter, including a new `initData` pass, so the pages pick up the
     * new range.
     */
    fun setCalendarDate(startYearMonthDay: YearMonthDay, endYearMonthDay: YearMonthDay) {
        this.startYearMonthDay = startYearMonthDay
        this.endYearMonthDay = endYearMonthDay
        calendarHelper.setCalendarDate(startYearMonthDay, endYearMonthDay)
        initAdapter()
    }

    /**
     * The call is ignored for the current position or for one out of range; with 12 pages,
     * positions 0 to 11 are accepted and 12 is dropped. The pager's own `onPageSelected` then
     * fires and stores the same value again.
     */
    fun setCurrentItemPosition(position: Int, smoothScroll: Boolean) {
        if (this.currentItemPosition != position
                && position >= 0 && position < calendarAdapter!!.count) {
            this.currentItemPosition = position
            viewPager!!.setCurrentItem(position, smoothScroll)
        }
    }

    /**
     * An override point that lets subclasses change what selection a newly instantiated page
     * receives.
     */
    protected open fun setCalendarViewSelectedDays(calendarView: MTLAbstractCalendarView?) {
        calendarView!!.setSelectedDays(selectedDays)
    }

    open fun setOnlySupportYearMonthDays(onlySupportYearMonthDays: List<YearMonthDay>?) {
        calendarHelper.setOnlySupportYearMonthDays(onlySupportYearMonthDays)
    }

    /**
     * Unlike `selectDays`, this replaces the selection without calling either listener.
     */
    open fun setSelectedDays_(selectedDays: List<YearMonthDay>?) {
        if (this.selectedDays == null) {
            this.selectedDays = ArrayList()
        }
        this.selectedDays!!.clear()
        this.selectedDays!!.addAll(selectedDays!!)
        updateSelectedDays()
    }

    protected abstract fun createCalendarView(attributeSet: AttributeSet?, yearMonthDay: YearMonthDay?): V

    abstract fun equalsCalendarView(one: YearMonthDay?, other: YearMonthDay?): Boolean
    abstract fun moveToMonth(yearMonthDay: YearMonthDay?)

    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: LayoutParams?) : super(source)
        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    /**
     * The page object returned to the pager is the calendar view itself, which is why
     * `isViewFromObject` compares by identity.
     */
    protected inner class CalendarAdapter(var yearMonths: List<YearMonthDay>?) : PagerAdapter() {
        var primaryItem: V? = null

        /**
         * Page views are cached by position behind soft references, so a page scrolled back into
         * view can be reused unless the garbage collector has cleared it.
         */
        val viewMap = SparseArray<SoftReference<V>>()

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun getCount(): Int {
            return if (yearMonths == null) 0 else yearMonths!!.size
        }

        fun getItem(position: Int): YearMonthDay? {
            return yearMonths!![position]
        }

        /**
         * Removes the view from the pager but keeps its cache entry in `viewMap`.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            MTLogger.d(TAG, "instantiateItem position=%s", position)
            val yearMonth = yearMonths!![position]
            // A missing entry and a cleared reference both lead to a fresh `createCalendarView`
            // call.
            val v = viewMap.get(position)
            var calendarView = v?.get()
            if (calendarView == null) {
                calendarView = createCalendarView(attributeSet, yearMonth)
                viewMap.put(position, SoftReference<V>(calendarView))
            }
            // Styling, range and listener are applied again even to cached views, so changes made
            // since the view was first built still reach it.
            calendarView.setDayBackground(dayBackground)
            calendarView.setDayTextColor(dayTextColor)
            calendarView.setTodayTextColor(todayTextColor)
            calendarView.setTodayBackground(todayBackground)
            calendarView.setWeekdayTextColor(weekdayTextColor)
            calendarView.itemHeight = itemHeight
            calendarView.setWeekdayTextSizePx(weekdayTextSize)
            calendarView.setDayOnClickListener(onDayClickListener)
            calendarView.setCalendarDate(startYearMonthDay, endYearMonthDay)
            calendarView.setOnlySupportDays(calendarHelper.getOnlySupportYearMonthDays())
            if (calendarItemTextBuilder != null) {
                calendarView.calendarItemTextBuilder = calendarItemTextBuilder
            }
            // The selection is set before `setInitYearMonthDay`, so the page is already marked
            // when it is set to its month.
            setCalendarViewSelectedDays(calendarView)
            calendarView.setInitYearMonthDay(yearMonth)
            container.addView(calendarView)
            return calendarView
        }

        /**
         * Records the page the pager currently treats as primary, for use by subclasses.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            primaryItem = `object` as V
        }
    }

    companion object {
        const val TAG = "MTLAbstractCalendarViewPager"
    }
}

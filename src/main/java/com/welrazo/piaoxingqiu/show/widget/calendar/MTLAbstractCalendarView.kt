/*
 * Abstract ViewGroup calendar that first adds seven weekday header cells and then lets a subclass
 * add the day cells, with the subclass deciding which days are selected and what a click does.
 * Each day cell is a TextView tagged with its YearMonthDay under DAY_TAG_KEY, and wrapWithLayout
 * puts a cell inside a LinearLayout that carries the same tag. Clicks read that tag and go to
 * onDayClicked, while refreshSelectedDay walks the direct children, reads their tags and resets
 * selected state and tag-line colours. Colours, background and text size come from the
 * NMWCalendarView styled attributes or the setters and are read only when cells are built, so set
 * them before rebuilding. Date range, supported days and today are held by the shared
 * CalendarHelper.
 */
package com.welrazo.piaoxingqiu.show.widget.calendar

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.weltavan.android.utility.logger.MTLogger
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.calendar.BaseCalendarView
import com.welrazo.piaoxingqiu.app.calendar.CalendarMonthUtils
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.common.font.FontLoader
import com.welrazo.piaoxingqiu.app.common.font.FontTextView
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.helper.CalendarTagHelper
import com.welrazo.piaoxingqiu.app.util.ColorUtil
import com.welrazo.piaoxingqiu.show.R

/**
 * 基于ViewGroup的日历控件
 */
abstract class MTLAbstractCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * The getter turns a null or non-positive stored id into 0, so it never returns null and the
     * `!!` checks below cannot throw; a value of 0 means no colour is applied.
     */
    @ColorRes
    var dayTextColor: Int? = 0 //选中时日期颜色
        get() {
            val value = field
            if (value == null || value <= 0) {
                field = 0
            }
            return field
        }

    /**
     * Same coercion as dayTextColor: null or non-positive becomes 0, and 0 leaves the day cell's
     * background unchanged.
     */
    @DrawableRes
    var dayBackground: Int? = 0 //选中时日期背景
        get() {
            val value = field
            if (value == null || value <= 0) {
                field = 0
            }
            return field
        }

    /**
     * Same coercion to 0; used as a ColorStateList for the header cells, so the selected state set
     * on header indices 5 and 6 can pick a different colour.
     */
    @ColorRes
    var weekdayTextColor: Int? = 0 // 周一到周日
        get() {
            val value = field
            if (value == null || value <= 0) {
                field = 0
            }
            return field
        }

    /**
     * Same coercion to 0; when positive it colours the appended today label in createDayItemView.
     */
    @ColorRes
    var todayTextColor: Int? = 0 // 今天颜色
        get() {
            val value = field
            if (value == null || value <= 0) {
                field = 0
            }
            return field
        }

    /**
     * Same coercion to 0 on read.
     */
    @DrawableRes
    var todayBackground: Int? = 0 // 今天背景
        get() {
            val value = field
            if (value == null || value <= 0) {
                field = 0
            }
            return field
        }

    /**
     * Pixel height given to each wrapper from wrapWithLayout; set from the itemHeight attribute,
     * which also defaults to 100 px.
     */
    var itemHeight = 100 // 每一项高度（周一至周日，每行和每列为一项）

    /**
     * Pixel text size for both header and day cells; values of 0 or less leave the TextView's
     * default size.
     */
    var weekdayTextSize = 0 // 周一到周日

    /**
     * Set by setInitYearMonthDay, which then rebuilds the cells; exposed read-only through
     * initYearMonthDay.
     */
    protected var mInitYearMonthDay: YearMonthDay? = null
    /**
     * Shared by every day cell: it reads the tag from the clicked TextView itself, so it depends
     * on setDayTag being called in createDayItemView, and a missing tag is only logged.
     */
    private val dayClickListener = OnClickListener { view ->
        val yearMonthDay = getDayFromView(view)
        if (yearMonthDay != null) onDayClicked(yearMonthDay) else {
            MTLogger.d(
                TAG,
                "yearMonthDay is null"
            )
        }
    }
    /**
     * Assigned at the end of init; holds today, the date range and the supported days that
     * enableDay consults.
     */
    var calendarHelper: CalendarHelper
    /**
     * When set, it supplies the text of every day cell. refreshSelectedDay assumes it returns text
     * of the same length for selected and unselected cells, because that length marks where the
     * tag line starts.
     */
    var calendarItemTextBuilder: CalendarItemTextBuilder? = null
    var onDayClickListener: OnDayClickListener? = null

    /**
     * Reads styled attributes with defaults of 0 for resource ids, 100 px for item height and 20
     * px for text size, then recycles the TypedArray as the framework requires.
     */
    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.NMWCalendarView, defStyleAttr, 0
        )
        dayBackground = ta.getResourceId(R.styleable.NMWCalendarView_dayBackground, 0)
        dayTextColor = ta.getResourceId(R.styleable.NMWCalendarView_dayTextColor, 0)
        weekdayTextColor = ta.getResourceId(R.styleable.NMWCalendarView_weekdayTextColor, 0)
        todayTextColor =
            ta.getResourceId(R.styleable.NMWCalendarView_todayTextColor, 0)
        todayBackground =
            ta.getResourceId(R.styleable.NMWCalendarView_todayBackground, 0)
        itemHeight = ta.getDimensionPixelOffset(R.styleable.NMWCalendarView_itemHeight, 100)
        weekdayTextSize =
            ta.getDimensionPixelSize(R.styleable.NMWCalendarView_weekdayTextSize, 20)
        ta.recycle()
        calendarHelper = CalendarHelper()
    }

    /**
     * Adds seven header cells, each wrapped, before any day cell; indices 5 and 6
     * (WEEK_TEXT_DARK_COLOR_START and above) are marked selected so their colour state list shows
     * its selected colour.
     */
    protected fun addWeekdayViews() {
        for (i in 0..6) {
            addView(
                wrapWithLayout(
                    createWeekdayItemView(
                        CalendarMonthUtils.getWeekdayStr()[i],
                        i >= WEEK_TEXT_DARK_COLOR_START
                    )
                )
            )
        }
    }

    /**
     * Removes every child and rebuilds in a fixed order, header row first and then the subclass's
     * day cells; the base version always returns false.
     */
    open fun addAllItemViewToLayout(): Boolean {
        removeAllViews()
        addWeekdayViews()
        addAllDaysViewToLayout()
        return false
    }

    abstract fun addAllDaysViewToLayout()

    /**
     * Returns null for views that were never tagged, such as header cells and their wrappers,
     * which refreshSelectedDay uses to tell them apart from day cells.
     */
    protected fun getDayFromView(view: View): YearMonthDay? {
        return view.getTag(DAY_TAG_KEY) as YearMonthDay?
    }

    /**
     * Builds one day cell: the day text from buildDayText with selected false, plus at most one
     * extra line. Precedence is the session tag, then the today label when day equals
     * calendarHelper.today, then a non-empty festival name. For example, if day 15 is today and
     * has no session tag, the text becomes "15\n" plus the today string at 10 dp. Tag lookups use
     * 0 milliseconds when day is null.
     */
    open fun createDayItemView(day: YearMonthDay?): TextView {
        val tv = FontTextView(context)
        tv.typeface = FontLoader.setAssetFont(context, DAY_TEXT_TYPEFACE_PATH)
        tv.id = DAY_ID
        var dayText = buildDayText(day, false)
        tv.text = dayText
        // Built from the bare day text before any tag line is appended, so the accessibility text
        // leaves the tag out.
        tv.contentDescription = String.format(
            AppDelegate.application.getString(R.string.ticket_calendar_cell),
            dayText
        )
        tv.setPadding(5, 5, 5, 5)
        tv.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        tv.gravity = Gravity.CENTER

        setDayTag(tv, day)

        tv.setOnClickListener(dayClickListener)

        // Enabled state comes from enableDay and is set before the tag colours are chosen, because
        // the festival colour branches read tv.isEnabled.
        tv.isEnabled = enableDay(day)
        if (weekdayTextSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekdayTextSize.toFloat())
        }
        if (dayTextColor!! > 0) {
            tv.setTextColor(resources.getColorStateList(dayTextColor!!))
        }
        if (dayBackground!! > 0) {
            tv.background = resources.getDrawable(dayBackground!!)
        }
        //region 增加tag标签
        val instance = CalendarTagHelper.instance
        val calendarFestivalTag =
            instance.getCalendarFestivalTag(day?.getMilliseconds() ?: 0L)
        val festivalName = calendarFestivalTag?.desc
        val festivalColor = calendarFestivalTag?.descColor

        val sessionCalendarTag =
            CalendarTagHelper.instance.getSessionCalendarTag(day?.getMilliseconds() ?: 0L)
        // A session tag uses its own colour when ColorUtil accepts it, otherwise the reverse text
        // colour, and is sized at 10 dp.
        if (sessionCalendarTag != null) {
            tv.append("\n")
            val spannableString =
                SpannableString(sessionCalendarTag.desc ?: "")
            var colorBg: ForegroundColorSpan
            if (ColorUtil.isAvailableColor(sessionCalendarTag.descColor)) {
                colorBg =
                    ForegroundColorSpan(Color.parseColor(sessionCalendarTag.descColor))
            } else {
                colorBg =
                    ForegroundColorSpan(getCompatColor(R.color.color_text_reverse_1))
            }
            spannableString.setSpan(
                colorBg, 0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(dp2px(10)), 0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.append(spannableString)
        } else if (day != null && day.equalsYearMonthDay(calendarHelper.today)) {
            tv.append("\n")
            val text: CharSequence = getContext().getText(R.string.show_buy_calendar_today)
            val spannableString = SpannableString(text)
            if (todayTextColor!! > 0) {
                val textColor = getCompatColor(todayTextColor!!)
                spannableString.setSpan(
                    ForegroundColorSpan(textColor),
                    0, spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            spannableString.setSpan(
                AbsoluteSizeSpan(dp2px(10)),
                0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.append(spannableString)
        } else if (!TextUtils.isEmpty(festivalName)) {
            tv.append("\n")
            val spannableString = SpannableString(festivalName)
            val colorBg: ForegroundColorSpan
            // A festival uses its own colour only on an enabled cell; disabled cells fall through
            // to the disabled text colour.
            if (ColorUtil.isAvailableColor(festivalColor) && tv.isEnabled) {
                colorBg = ForegroundColorSpan(Color.parseColor(festivalColor))
            } else if (tv.isSelected && tv.isEnabled) {
                colorBg =
                    ForegroundColorSpan(getCompatColor(R.color.color_text_reverse_1))
            } else if (!tv.isEnabled) {
                colorBg =
                    ForegroundColorSpan(getCompatColor(R.color.color_text_disabled))
            } else {
                colorBg = ForegroundColorSpan(getCompatColor(R.color.color_text_3))
            }
            spannableString.setSpan(
                colorBg, 0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(dp2px(10)), 0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.append(spannableString)
        }
        //endregion
        return tv
    }

    /**
     * Delegates to calendarItemTextBuilder when set; otherwise returns the day number as a string,
     * so day must be non-null in that case or the `!!` throws.
     */
    protected fun buildDayText(day: YearMonthDay?, selected: Boolean): CharSequence? {
        val builder = calendarItemTextBuilder
        return if (builder != null) {
            builder.buildItemText(day, selected)
        } else {
            "" + day!!.day
        }
    }

    /**
     * dark sets isSelected so that a state-list weekdayTextColor can show another colour for those
     * cells.
     */
    open fun createWeekdayItemView(dayOfWeek: String?, dark: Boolean): View {
        val tv = TextView(context)
        tv.text = dayOfWeek
        tv.isSelected = dark
        tv.layoutParams = BaseCalendarView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        tv.gravity = Gravity.CENTER
        if (weekdayTextSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekdayTextSize.toFloat())
        }
        if (weekdayTextColor!! > 0) {
            tv.setTextColor(resources.getColorStateList(weekdayTextColor!!))
        }
        return tv
    }

    protected abstract fun isDaySelected(day: YearMonthDay?): Boolean

    protected abstract fun onDayClicked(day: YearMonthDay?)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    /**
     * Delegates to calendarHelper and is the same value createDayItemView compares against to add
     * the today label.
     */
    val today: YearMonthDay?
        get() = calendarHelper.today

    val initYearMonthDay: YearMonthDay?
        get() = mInitYearMonthDay

    protected fun setDayTag(view: View, day: YearMonthDay?) {
        view.setTag(DAY_TAG_KEY, day)
    }

    /**
     * Gives the child full width with weight 1, centred, and gives the wrapper a height of
     * itemHeight. The tag is copied from the child so refreshSelectedDay, which looks only at
     * direct children, can find the day.
     */
    protected fun wrapWithLayout(view: View): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        params.weight = 1.0f
        layout.addView(view, params)
        layout.layoutParams =
            BaseCalendarView.LayoutParams(MATCH_PARENT, itemHeight)

        setDayTag(layout, getDayFromView(view))
        return layout
    }

    open fun setOnlySupportDays(supportDays: List<YearMonthDay>?) {
        calendarHelper.onlySupportYearMonthDays = supportDays
    }

    /**
     * Rebuilds all cells before refreshing the selection, so the new cells get the correct
     * selected state and colours.
     */
    open fun setInitYearMonthDay(day: YearMonthDay?) {
        mInitYearMonthDay = day
        addAllItemViewToLayout()
        refreshSelectedDay()
    }

    fun setCalendarDate(
        startYearMonthDay: YearMonthDay?,
        endYearMonthDay: YearMonthDay?
    ) {
        calendarHelper.setCalendarDate(startYearMonthDay, endYearMonthDay)
    }

    /**
     * Open so subclasses can change which days are clickable; the result becomes the cell's
     * enabled state when the cell is built.
     */
    open fun enableDay(yearMonthDay: YearMonthDay?): Boolean {
        return calendarHelper.enableDay(yearMonthDay)
    }

    fun setDayOnClickListener(listener: OnDayClickListener?) {
        onDayClickListener = listener
    }

    /**
     * This and the setters below only store the value; cells already built keep their old look
     * until the layout is rebuilt.
     */
    fun setDayTextColor(@ColorRes dayTextColor: Int) {
        this.dayTextColor = dayTextColor
    }

    fun setDayBackground(@DrawableRes dayBackground: Int) {
        this.dayBackground = dayBackground
    }

    fun setWeekdayTextColor(@ColorRes weekdayTextColor: Int) {
        this.weekdayTextColor = weekdayTextColor
    }

    fun setTodayTextColor(@ColorRes todayTextColor: Int) {
        this.todayTextColor = todayTextColor
    }

    fun setTodayBackground(@DrawableRes todayBackground: Int) {
        this.todayBackground = todayBackground
    }

    fun setWeekdayTextSizePx(pxTextSize: Int) {
        weekdayTextSize = pxTextSize
    }

    abstract fun setSelectedDay(day: YearMonthDay?)

    abstract fun setSelectedDays(days: List<YearMonthDay>?)

    /**
     * Headers and other untagged children are deselected. Setting selected on a wrapper ViewGroup
     * also sets it on its children, so tv.isSelected follows child.isSelected. The day text stays
     * as it is, and only the part after the newline is recoloured: with dayText "15" and text
     * "15\nToday" (length 8), the spans cover indices 3 to 8.
     */
    fun refreshSelectedDay() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val day = getDayFromView(child)
            if (day == null) {
                child.isSelected = false
            } else {
                val selected = isDaySelected(day)
                child.isSelected = selected
                val tv = child.findViewById<TextView>(DAY_ID)
                val dayText = buildDayText(day, selected) ?: ""
                val text = tv.text
                // 日期文字后还有标签时，按当前状态重新着色标签部分
                if (dayText.length < text.length) {
                    val sessionCalendarTag =
                        CalendarTagHelper.instance.getSessionCalendarTag(day.getMilliseconds())
                    val calendarFestivalTag =
                        CalendarTagHelper.instance.getCalendarFestivalTag(day.getMilliseconds())
                    val festivalColor = calendarFestivalTag?.descColor
                    val spannableString = SpannableString(text)
                    val colorBg: ForegroundColorSpan
                    // Session colour wins whenever it is valid; a festival colour applies only on
                    // enabled, unselected cells, and the remaining cases use the reverse, disabled
                    // or tertiary text colour.
                    if (ColorUtil.isAvailableColor(sessionCalendarTag?.descColor)) {
                        colorBg = ForegroundColorSpan(Color.parseColor(sessionCalendarTag?.descColor))
                    } else if (ColorUtil.isAvailableColor(festivalColor) && !child.isSelected && tv.isEnabled) {
                        colorBg = ForegroundColorSpan(Color.parseColor(festivalColor))
                    } else if (tv.isSelected && tv.isEnabled) {
                        colorBg =
                            ForegroundColorSpan(getCompatColor(R.color.color_text_reverse_1))
                    } else if (!tv.isEnabled) {
                        colorBg =
                            ForegroundColorSpan(getCompatColor(R.color.color_text_disabled))
                    } else {
                        colorBg = ForegroundColorSpan(getCompatColor(R.color.color_text_3))
                    }
                    spannableString.setSpan(
                        colorBg, dayText.length + 1, spannableString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        AbsoluteSizeSpan(dp2px(10)), dayText.length + 1, spannableString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tv.text = spannableString
                }
            }
        }
    }

    /**
     * Extends MarginLayoutParams with the alwaysShow and ignoreOffset flags, which are copied when
     * converting from BaseCalendarView.LayoutParams.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        var alwaysShow = true

        var ignoreOffset = false

        constructor(context: Context?, attrs: AttributeSet?) : super(
            context,
            attrs
        )

        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: BaseCalendarView.LayoutParams) : super(source) {
            alwaysShow = source.alwaysShow
            ignoreOffset = source.ignoreOffset
        }

        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    companion object {
        /**
         * Asset path passed to FontLoader for the day cell typeface.
         */
        const val DAY_TEXT_TYPEFACE_PATH = "fonts/DIN_Medium.ttf"
        const val TAG = "MTLAbstractCalendarView"
        /**
         * Header indices from this value up to 6 are created with dark set to true.
         */
        const val WEEK_TEXT_DARK_COLOR_START = 5

        /**
         * View tag key under which every day cell and its wrapper store their YearMonthDay.
         */
        @IdRes
        val DAY_TAG_KEY = R.id.calendar_item_view_tag

        /**
         * Id given to each day TextView so refreshSelectedDay can find it inside a wrapper with
         * findViewById.
         */
        @IdRes
        val DAY_ID = R.id.calendar_item_day_id
    }
}

/*
 * Reads the indicator, underline and divider styling from the stl_SmartTabLayout attributes once,
 * at construction. After that, any setter or onViewPagerPageChanged stores the new state and calls
 * invalidate. onDraw paints in a fixed order (underline, dividers, then indicator), so the
 * indicator lies over the underline. Colors come from a TabColorizer when one is set; otherwise
 * they come from arrays cycled by tab position, and setting either array drops the colorizer. The
 * title and image styling methods do no layout work and only recolor the views handed to them.
 */
package com.weltavan.android.smarttablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.weltavan.android.smarttablayout.R

/**
 * The row of tabs inside a [SmartTabLayout]. Below the tabs it draws an underline and the
 * indicator of the current tab, which slides (by the interpolator) toward the next tab as the
 * offset goes from 0 to 1; between tabs it draws dividers when they have a thickness.
 */
class SmartTabStrip(context: Context, attrs: AttributeSet?) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val indicatorAlwaysInCenter: Boolean
    private var indicationInterpolator: SmartTabIndicationInterpolator
    private val indicatorThickness: Float
    private val indicatorWidth: Int
    private val indicatorCornerRadius: Float
    private val underlineThickness: Float
    private val underlineColor: Int
    private val dividerThickness: Float
    private var indicatorColors = intArrayOf(Color.parseColor("#FF33B5E5"))
    private var dividerColors = intArrayOf(Color.argb(0x20, 0, 0, 0))
    private var customTabColorizer: SmartTabLayout.TabColorizer? = null
    private var titleColors: IntArray? = null
    private var imageBackground: Drawable? = null
    private var selectedPosition = 0
    private var selectionOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        // LinearLayout, as a ViewGroup, skips onDraw by default; without this line the underline,
        // dividers and indicator would never be painted.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout)
        indicatorAlwaysInCenter = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorAlwaysInCenter, false)
        // An attribute value of 1 selects the linear interpolator; any other value, including the
        // default 0, selects the stretching one.
        indicationInterpolator = if (a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation, 0) == 1) {
            SmartTabIndicationInterpolator.LINEAR
        } else {
            SmartTabIndicationInterpolator.SMART
        }
        // The built-in color is passed as the fallback, so an unset attribute keeps it; only a
        // single color can come from XML.
        indicatorColors = intArrayOf(a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor, indicatorColors[0]))
        // The default thickness is 2dp converted to pixels, e.g. 6px at density 3.
        indicatorThickness = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorThickness, 2 * density)
        // It is read as a layout dimension so match_parent (-1) and wrap_content (-2) are
        // accepted; only a positive width fixes the indicator's size, and any other value lets it
        // span the tab.
        indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, -1)
        indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius, 0f)
        underlineColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor, Color.TRANSPARENT)
        underlineThickness = a.getDimension(R.styleable.stl_SmartTabLayout_stl_underlineThickness, 0f)
        dividerColors = intArrayOf(a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor, dividerColors[0]))
        dividerThickness = a.getDimension(R.styleable.stl_SmartTabLayout_stl_dividerThickness, 0f)
        // The typed array must be released once all attributes have been read.
        a.recycle()
    }

    fun isIndicatorAlwaysInCenter(): Boolean = indicatorAlwaysInCenter

    fun setIndicationInterpolator(interpolator: SmartTabIndicationInterpolator) {
        indicationInterpolator = interpolator
        invalidate()
    }

    fun setCustomTabColorizer(tabColorizer: SmartTabLayout.TabColorizer?) {
        customTabColorizer = tabColorizer
        invalidate()
    }

    /**
     * The colorizer is cleared because indicatorColor prefers it over the arrays. An empty call
     * keeps the old colors but still drops the colorizer, and several colors cycle over the tabs.
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        customTabColorizer = null
        if (colors.isNotEmpty()) indicatorColors = colors
        invalidate()
    }

    fun setDividerColors(vararg colors: Int) {
        customTabColorizer = null
        if (colors.isNotEmpty()) dividerColors = colors
        invalidate()
    }

    /**
     * Tab titles take colors[0] when selected and colors[1] otherwise; the indicator takes
     * indicatorColors; a selected tab image gets imageBackground.
     */
    fun setTabTextColorBothIndicatorColor(colors: IntArray, indicatorColors: IntArray, imageBackground: Drawable?) {
        // colors needs at least two entries, since setTitleTextStyle reads [0] for selected and
        // [1] for unselected. An empty indicatorColors leaves both the indicator colors and the
        // colorizer as they are.
        titleColors = colors
        if (indicatorColors.isNotEmpty()) setSelectedIndicatorColors(*indicatorColors)
        this.imageBackground = imageBackground
    }

    fun setTitleTextStyle(view: View?, isSelected: Boolean) {
        // Does nothing until titleColors is set, and views that are not TextViews are left alone.
        val colors = titleColors ?: return
        (view as? TextView)?.setTextColor(if (isSelected) colors[0] else colors[1])
    }

    fun setTitleImageStyle(view: View?, isSelected: Boolean) {
        // While no background is set, images are left untouched; once one is set, an unselected
        // image loses any background it had.
        if (imageBackground == null) return
        (view as? ImageView)?.background = if (isSelected) imageBackground else null
    }

    /**
     * position is the tab the pager is leaving and positionOffset is how far (0 to 1) it has moved
     * toward position + 1; they are only stored here and read by the next draw.
     */
    fun onViewPagerPageChanged(position: Int, positionOffset: Float) {
        selectedPosition = position
        selectionOffset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height.toFloat()
        if (underlineThickness > 0) {
            paint.color = underlineColor
            canvas.drawRect(0f, height - underlineThickness, width.toFloat(), height, paint)
        }
        if (dividerThickness > 0) {
            // There is one divider per gap, so childCount - 1 of them. Each is centred on the
            // trailing edge of child i (right in LTR, left in RTL) and covers the middle half of
            // the height, e.g. 10 to 30 for a 40px strip.
            for (i in 0 until childCount - 1) {
                val child = getChildAt(i)
                paint.color = dividerColor(i)
                val x = (if (Utils.isLayoutRtl(this)) child.left else child.right).toFloat()
                canvas.drawRect(x - dividerThickness / 2, height / 4, x + dividerThickness / 2, height * 3 / 4, paint)
            }
        }
        drawIndicator(canvas, height)
    }

    private fun drawIndicator(canvas: Canvas, height: Float) {
        // Skips drawing before any tab exists, or when the stored position lies outside the
        // current tabs.
        if (childCount == 0 || selectedPosition !in 0 until childCount) return
        val rtl = Utils.isLayoutRtl(this)
        val current = getChildAt(selectedPosition)
        var left = edgeStart(current, rtl)
        var right = edgeEnd(current, rtl)
        var color = indicatorColor(selectedPosition)
        var thickness = indicatorThickness
        // The indicator moves only when a next tab exists, so at the last tab the offset is
        // ignored. Each edge moves toward the same edge of the next tab by its own fraction: with
        // linear, tab 0..100, next 100..250 and offset 0.5, left becomes 50 and right 175.
        if (selectionOffset > 0f && selectedPosition < childCount - 1) {
            val next = getChildAt(selectedPosition + 1)
            val leftOffset = indicationInterpolator.getLeftEdge(selectionOffset)
            val rightOffset = indicationInterpolator.getRightEdge(selectionOffset)
            left += (edgeStart(next, rtl) - left) * leftOffset
            right += (edgeEnd(next, rtl) - right) * rightOffset
            // blend weighs the next tab's color by the offset, e.g. offset 0.25 gives 25% next and
            // 75% current.
            color = blend(indicatorColor(selectedPosition + 1), color, selectionOffset)
            thickness *= indicationInterpolator.getThickness(selectionOffset)
        }
        // In RTL a view's start edge is its right, so left exceeds right; sorting the two gives
        // the rectangle a positive width.
        val start = minOf(left, right)
        val end = maxOf(left, right)
        // A fixed width is centred on the span, e.g. span 50..175 with width 40 gives 92.5..132.5.
        if (indicatorWidth > 0) {
            val center = (start + end) / 2
            rect.set(center - indicatorWidth / 2f, height - thickness, center + indicatorWidth / 2f, height)
        } else {
            // The indicator sits on the bottom edge and is thickness pixels tall.
            rect.set(start, height - thickness, end, height)
        }
        paint.color = color
        canvas.drawRoundRect(rect, indicatorCornerRadius, indicatorCornerRadius, paint)
    }

    /**
     * Gives the leading edge in the layout direction; edgeEnd gives the trailing one.
     */
    private fun edgeStart(view: View, rtl: Boolean): Float = (if (rtl) view.right else view.left).toFloat()

    private fun edgeEnd(view: View, rtl: Boolean): Float = (if (rtl) view.left else view.right).toFloat()

    /**
     * Uses the arrays only when no colorizer supplies a color, wrapping by position: with three
     * colors, tab 4 gets colors[1].
     */
    private fun indicatorColor(position: Int): Int =
        customTabColorizer?.getIndicatorColor(position) ?: indicatorColors[position % indicatorColors.size]

    private fun dividerColor(position: Int): Int =
        customTabColorizer?.getDividerColor(position) ?: dividerColors[position % dividerColors.size]

    /** ratio of color1 and (1 - ratio) of color2. */
    private fun blend(color1: Int, color2: Int, ratio: Float): Int {
        // Mixes each channel separately, e.g. red 200 and 100 at ratio 0.25 give 200*0.25 +
        // 100*0.75 = 125; toInt drops any fraction.
        val inverse = 1f - ratio
        return Color.rgb(
            (Color.red(color1) * ratio + Color.red(color2) * inverse).toInt(),
            (Color.green(color1) * ratio + Color.green(color2) * inverse).toInt(),
            (Color.blue(color1) * ratio + Color.blue(color2) * inverse).toInt()
        )
    }
}

/*
 * Lays out children left to right and wraps them onto new rows, with horizontal and vertical gaps
 * and an optional row limit read from XML attributes in init. onMeasure measures each child and
 * sums the row heights. onLayout then walks the children in the same order and places them by
 * their measured sizes.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.dp2px

class AdjustFlexViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {

        const val TAG = "AdjustFlexViewGroup"
    }

    private var verticalSpacing = 0

    private var horizontalSpacing = 0

    /**
     * Zero or less means no row limit; init defaults it to -1.
     */
    private var maxLine = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdjustFlexViewGroup, defStyleAttr, 0)
        verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.AdjustFlexViewGroup_verticalSpacing, dp2px(0))
        horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.AdjustFlexViewGroup_horizontalSpacing, dp2px(0))
        maxLine = typedArray.getInt(R.styleable.AdjustFlexViewGroup_maxLine, -1)
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Right edge of the content area in this view's own coordinates.
        val maxWidth = r - paddingRight - l
        var leftOffset = paddingLeft
        var topOffset = paddingTop
        var currentMaxHeight = 0
        var currentLine = 0
        val totalCount = childCount
        for (i in 0 until totalCount) {
            val view = getChildAt(i)
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight
            // The first child never wraps, even when it is wider than the row.
            if (i == 0) {
                leftOffset = paddingLeft
            } else if (leftOffset + childWidth + horizontalSpacing > maxWidth) {
                leftOffset = paddingLeft
                topOffset += currentMaxHeight + verticalSpacing
                currentLine++
                currentMaxHeight = 0
            }
            currentMaxHeight = currentMaxHeight.coerceAtLeast(childHeight)
            // stop once the line limit or the available height is exceeded
            if (maxLine > 0 && currentLine > maxLine - 1) {
                break
            }
            if (topOffset + childHeight > b - t - paddingBottom) {
                break
            }
            // The right edge is clamped so a wide child stops at the content area.
            view.layout(leftOffset, topOffset, (leftOffset + childWidth).coerceAtMost(maxWidth), topOffset + childHeight)
            leftOffset += childWidth + horizontalSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST)
        val heightMode = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)
        var currentWidth = paddingLeft + paddingRight
        var totalHeight = paddingTop + paddingBottom
        var currentHeight = 0
        var currentLine = 1
        val totalCount = childCount
        for (i in 0 until totalCount) {
            val view = getChildAt(i)
            val lp = view.layoutParams as MarginLayoutParams
            val childWidthSpec = getChildMeasureSpec(widthMode, lp.leftMargin + lp.rightMargin, lp.width)
            val childHeightSpec = getChildMeasureSpec(heightMode, lp.topMargin + lp.bottomMargin + paddingTop + paddingBottom, lp.height)
            view.measure(childWidthSpec, childHeightSpec)
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight
            currentWidth += horizontalSpacing + childWidth
            // wrap to a new line only while the line limit allows it
            if ((maxLine <= 0 || currentLine < maxLine) && currentWidth > sizeWidth) {
                totalHeight += verticalSpacing + currentHeight
                // The child that wrapped opens the new row, so its width and spacing seed the
                // running width.
                currentWidth = paddingLeft + childWidth + horizontalSpacing + paddingRight
                currentHeight = 0
                ++currentLine
            }
            currentHeight = currentHeight.coerceAtLeast(childHeight)
        }
        // The last row's height is added here, since the loop only sums completed rows.
        setMeasuredDimension(widthMode, totalHeight + currentHeight)
    }

    /**
     * Used for children added without params, so the MarginLayoutParams cast in onMeasure holds
     * for them too.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    class LayoutParams : MarginLayoutParams {

        var alwaysShow = true

        var ignoreOffset = false

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: MarginLayoutParams?) : super(source)

        constructor(source: ViewGroup.LayoutParams?) : super(source)

        /**
         * Copies the two extra flags, which the other constructors leave at their defaults.
         */
        constructor(source: LayoutParams) : super(source) {
            alwaysShow = source.alwaysShow
            ignoreOffset = source.ignoreOffset
        }
    }

}

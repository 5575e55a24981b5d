/*
 * Places children left to right in rows, starting a new row when the next child plus horizontal
 * spacing would pass the usable width, with vertical spacing between rows. The three-argument
 * constructor, which the other constructors chain into, reads the spacing and an optional row
 * limit once from styled attributes. onMeasure measures every child and adds up row heights, and
 * stops adding them after maxLine rows. onLayout makes two passes: the first records each row's
 * tallest child, and the second places children row by row using those heights. Children past the
 * row limit are not placed.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.ViewUtils

class AdjuestViewGroup : ViewGroup {
    private var verticalSpacing: Int = 0
    private var horizontalSpacing: Int = 0
    /**
     * Zero or less (the default is -1) means no row limit, and a positive value caps the rows that
     * are measured and placed.
     */
    private var maxLine: Int = 0

    /**
     * Margin-aware params, so the casts to MarginLayoutParams in measure and layout succeed.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs) {}

        constructor(width: Int, height: Int) : super(width, height)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Both spacings default to ViewUtils.dp2px(0) pixels. recycle releases the TypedArray, so it
     * must come after the last read.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AdjuestViewGroup, defStyleAttr, 0)
        verticalSpacing = typedArray.getDimensionPixelSize(
                R.styleable.AdjuestViewGroup_verticalSpacing,
                ViewUtils.dp2px(
                        0))
        horizontalSpacing = typedArray.getDimensionPixelSize(
                R.styleable.AdjuestViewGroup_horizontalSpacing,
                ViewUtils.dp2px(
                        0))
        maxLine = typedArray.getInt(
                R.styleable.AdjuestViewGroup_maxLine, -1)
        typedArray.recycle()
    }

    /**
     * Only delegates. onMeasure does not call it and measures children through getChildMeasureSpec
     * instead.
     */
    override fun measureChildWithMargins(child: View,
                                         parentWidthMeasureSpec: Int,
                                         widthUsed: Int,
                                         parentHeightMeasureSpec: Int,
                                         heightUsed: Int) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
                heightUsed)
    }

    /**
     * The second pass reads row heights by index from the first pass's list, so both passes must
     * use the same wrap test.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        var top = paddingTop
        val currentL = paddingLeft
        val currentR = paddingRight
        /** 可用视图宽度  */
        val usableWidth = r - currentR - l
        /** 每行的最大高度  */
        val usedWidthList = ArrayList<Int>()
        var currentLineUsedWidth = currentL // 当行已用宽度
        var maxHeight = 0
        var curLineCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val childH = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val childW = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Spacing is added before every child, the first in a row included: left padding 10,
            // spacing 8 and a 50-wide child reach 68.
            currentLineUsedWidth += horizontalSpacing + childW
            if (currentLineUsedWidth <= usableWidth) {
                maxHeight = Math.max(maxHeight, childH)
            }
            // The overflowing child opens the new row, so it seeds that row's width and height
            // after the finished row's height is stored.
            if (currentLineUsedWidth > usableWidth) {//已经放不下了
                usedWidthList.add(maxHeight)
                currentLineUsedWidth = currentL + childW + horizontalSpacing
                maxHeight = childH
                curLineCount++
            } else if (i == childCount - 1) {
                usedWidthList.add(maxHeight)
            }
            // With maxLine 2, the loop stops at the second wrap, so heights beyond the limit are
            // not collected.
            if (maxLine > 0 && curLineCount > maxLine - 1) {
                break
            }
        }
        currentLineUsedWidth = currentL
        var lineIndex = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val childH = child.measuredHeight
            val childW = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Same test as the first pass. top moves down by the previous row's recorded height
            // plus vertical spacing.
            if (currentLineUsedWidth + childW + horizontalSpacing > usableWidth) {//已经放不下了
                top = top + usedWidthList[lineIndex] + verticalSpacing
                lineIndex++
                currentLineUsedWidth = currentL
            }
            // With maxLine 2, the child that would open a third row ends placement, and it and
            // every later child stay unpositioned.
            if (maxLine > 0 && lineIndex > maxLine - 1) {
                break
            }
            // The right edge is clamped to usableWidth, so a child wider than the row is cut off
            // there.
            child.layout(currentLineUsedWidth + lp.leftMargin, top + lp.topMargin, Math.min(
                    currentLineUsedWidth + childW - lp.rightMargin, usableWidth), top + lp.topMargin + childH)
            currentLineUsedWidth = currentLineUsedWidth + childW + horizontalSpacing
        }
    }

    /**
     * Each wrap adds the finished row's tallest child plus vertical spacing, and the last row is
     * added at setMeasuredDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        LogUtils.d(TAG, "widthSize=$sizeWidth widthMode=$modeWidth"
            + "  heightSize=" + sizeHeight
            + " heightMode=" + modeHeight)
        val currentT = paddingTop
        val currentB = paddingBottom
        val currentL = paddingLeft
        val currentR = paddingRight
        /** 测量值  */
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                widthMeasureSpec, MeasureSpec.AT_MOST)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                heightMeasureSpec, MeasureSpec.UNSPECIFIED)
        /** 记录子元素的宽和高  */
        var width = 0
        var height = 0
        /** 每行的高  */
        var lineHeight = 0
        var lineCount = 0
        // Width starts at both paddings, so the wrap test compares a full row, padding included,
        // with the parent's size.
        width = currentL
        width += currentR
        height = height + currentT + currentB
        var lp: ViewGroup.MarginLayoutParams
        var position: Int
        position = 0
        while (position < childCount) {
            /** 拿到子View  */
            val child = getChildAt(position)// 得到每一个子View
            /** 拿到LayoutParams  */
            lp = child.layoutParams as ViewGroup.MarginLayoutParams
            /** 把子View测量 */
            val childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                    lp.leftMargin + lp.rightMargin + currentL + currentR, lp.width)

            val childHeightMeasureSpec = getChildMeasureSpec(
                heightMeasureSpec,
                    lp.topMargin + lp.bottomMargin + currentT + currentB,
                    lp.height)
            LogUtils.d(TAG,
                "onMeasure:" + "position=" + position + " childWidthSpec="
                    + childWidthMeasureSpec
                    + " " + "childHeightSpec="
                    + childHeightMeasureSpec)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            LogUtils.d(TAG, "onMeasure:" + child.measuredWidth
                + " " + child.measuredHeight)
            /** 子View测量后的宽和高 */
            val childH = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val childW = child.measuredWidth + lp.leftMargin + lp.rightMargin
            width += horizontalSpacing + childW
            // Example: size 300, paddings 10 each, spacing 8. A 100-wide child brings width to
            // 128, and a 200-wide child would make 336, which is past 300, so it wraps.
            if (width > sizeWidth) {// 如果当前已用宽度大于父容器的宽度 则放不下
                lineCount++
                // Lines past maxLine are not placed, so their heights are not added.
                if (maxLine <= 0 || lineCount < maxLine) {
                    height += verticalSpacing + lineHeight// 换行 加上上一行的高度
                    lineHeight = 0
                }
                // The wrapping child starts the new row, so width restarts from both paddings plus
                // that child and its spacing.
                width = (currentL + childW + horizontalSpacing
                        + currentR)
            }
            /** 每一行最高的child  */
            if (maxLine <= 0 || lineCount < maxLine) {
                lineHeight = Math.max(lineHeight, childH)
            }
            position++
        }
        // lineHeight still holds the last counted row, which no wrap has added.
        setMeasuredDimension(widthMeasureSpec, height + lineHeight)

    }

    companion object {

        private val TAG = "AdjuestViewGroup"
    }
}

/*
 * Draws one straight line through the middle of the view, solid or dashed. It is horizontal when
 * the orientation attribute is 0 and vertical for any other value. The init block reads the styled
 * attributes into the immutable fields, then builds the Paint from them, so onDraw can rely on
 * mPaint being set. setDividerFill later rebuilds the Paint from the same color, thickness and
 * dash sizes and requests a redraw.
 */
package com.welrazo.piaoxingqiu.ticket.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getColor

class DividerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val ORIENTATION_HORIZONTAL = 0
        const val DIVIDER_IS_FILL = true

        const val DEFAULT_DASH_LENGTH = 1.5f
        const val DEFAULT_DASH_GAP = 1.5f
        const val DEFAULT_DASH_THICKNESS = 1.5f
    }


    /**
     * The Paint is replaced as a whole by setPaintInfo rather than changed in place, so switching
     * from dashed to solid also drops the old path effect.
     */
    private lateinit var mPaint: Paint

    /**
     * 虚线间隔
     */
    private val dashGap: Int

    /**
     * 每条虚线长度
     */
    private val dashLength: Int

    /**
     * 虚线宽度
     */
    private val dashThickness: Int

    /**
     * 线的颜色
     */
    private val dividerLineColor: Int

    /**
     * 方向
     */
    private val orientation: Int

    /**
     * 是否为实线
     */
    private val fill: Boolean



    /**
     * 设置Paint信息
     */
    private fun setPaintInfo(isFill: Boolean) {
        mPaint = Paint().apply {
            isAntiAlias = true
            color = dividerLineColor
            strokeWidth = dashThickness.toFloat()
            if (isFill) {
                style = Paint.Style.FILL
            } else {
                style = Paint.Style.STROKE
                // The intervals are on for dashLength, then off for dashGap, starting at phase 0,
                // so with the 1.5dp defaults the line alternates equal dashes and gaps.
                pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val startX: Float
        val startY: Float
        val stopX: Float
        val stopY: Float

        // For a horizontal view 300 by 10 pixels, the line runs from (0,5) to (300,5); the stroke
        // width, not the view height, sets how thick it looks.
        if (orientation == ORIENTATION_HORIZONTAL) {
            startX = 0f
            startY = height * 0.5f
            stopX = width.toFloat()
            stopY = height * 0.5f
        } else {
            startX = width * 0.5f
            startY = 0f
            stopX = width * 0.5f
            stopY = height.toFloat()
        }
        canvas.drawLine(startX, startY, stopX, stopY, mPaint)

    }

    /**
     * 设置虚线或实线
     */
    fun setDividerFill(isFill: Boolean) {
        setPaintInfo(isFill)
        invalidate()
    }

    /**
     * 初始化数据
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.DividerView).apply {
            // getDimensionPixelSize turns each dimension attribute into a whole number of pixels;
            // when an attribute is missing, the 1.5dp default goes through dp2px instead.
            dashGap = getDimensionPixelSize(R.styleable.DividerView_dashGap, dp2px(DEFAULT_DASH_GAP))
            dashLength = getDimensionPixelSize(R.styleable.DividerView_dashLength, dp2px(DEFAULT_DASH_LENGTH))
            dashThickness = getDimensionPixelSize(R.styleable.DividerView_dashThickness, dp2px(DEFAULT_DASH_THICKNESS))
            dividerLineColor = getColor(R.styleable.DividerView_divider_line_color, getColor(R.color.color_border))
            orientation = getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL)
            fill = getBoolean(R.styleable.DividerView_divider_is_fill, DIVIDER_IS_FILL)
            recycle()
        }
        setPaintInfo(fill)
    }

}

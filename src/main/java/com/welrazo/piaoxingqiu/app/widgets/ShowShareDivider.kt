/*
 * Inflates its layout into itself and draws two circles of 5 dp radius centered on the left and
 * right edges, so half of each shows as a notch at the top. setCircleColor sets their color.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.ScreenUtils

class ShowShareDivider @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var radius = 0f
    private lateinit var mPaint: Paint

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_show_share_divider, this)
        radius = ScreenUtils.dp2px(context, 5).toFloat()
        mPaint = Paint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(0f, radius, radius, mPaint)
        canvas.drawCircle(width.toFloat(), radius, radius, mPaint)
    }

    fun setCircleColor(@ColorInt color: Int) {
        mPaint.color = color
        invalidate()
    }

    /**
     * This block follows the radius and mPaint declarations, so their initializers run first and
     * do not overwrite the values set by init.
     */
    init {
        init(context)
    }
}

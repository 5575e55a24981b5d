/*
 * Fills a rectangle over the view's upper part and a curved bulge beneath it, with the bulge depth
 * taken from the arcHeight attribute. The size is tracked in viewWidth and viewHeight: onMeasure
 * sets them for exact specs and onSizeChanged sets them on every size change. onDraw rebuilds the
 * rectangle and the curve from these values on each pass. The fill colour comes from the bgColor
 * attribute or from setBgColor.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.welrazo.piaoxingqiu.app.R

/***
 ** 底部为弧形的容器
 *
 */
class ArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var viewWidth: Int = 0//view的宽
    private var viewHeight: Int = 0//view的高
    /**
     * Read once from the attributes. A value of 0 flattens the curve, so only the rectangle shows.
     */
    private val arcHeight: Int//弧形的高度
    private val rect = Rect(0, 0, 0, 0)//画矩形的rect
    private val path = Path()
    @ColorInt
    private var bgColor: Int = Color.parseColor("#7654FF")
    private val paint: Paint

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ArcView)
        arcHeight = ta.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0)
        bgColor = ta.getColor(R.styleable.ArcView_bgColor, bgColor)
        ta.recycle()
        paint = Paint()
        paint.isAntiAlias = true   //消除锯齿
        paint.isDither = true      //设置防抖动
        paint.color = bgColor              //设置画笔颜色
        paint.style = Paint.Style.FILL      //设置填充
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle stops arcHeight above the bottom. For example, height 200 and arcHeight 40
        // give a rectangle down to y=160.
        rect.set(0, 0, viewWidth, viewHeight - arcHeight)
        canvas.drawRect(rect, paint)  //画矩形
        // 二次贝塞尔曲线画底部弧形，控制点在底边中点
        path.reset()
        path.moveTo(0f, (viewHeight - arcHeight).toFloat())
        // The curve runs from the left edge to the right edge at the rectangle's bottom, with its
        // control point at bottom center. A quadratic curve reaches only halfway toward its
        // control point, so with the numbers above its lowest point is y=180. Filling closes the
        // path back along y=160.
        path.quadTo((viewWidth shr 1).toFloat(), viewHeight.toFloat(), viewWidth.toFloat(), (viewHeight - arcHeight).toFloat())
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only EXACTLY specs update the size. Otherwise the previous values are reported, starting
        // at 0, so a wrap_content dimension measures as 0 unless a size was recorded earlier.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpecSize
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSpecSize
        }

        setMeasuredDimension(viewWidth, viewHeight)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    fun setBgColor(@ColorInt bgColor: Int) {
        this.bgColor = bgColor
        paint.color = bgColor
        // Redraws so that the new paint colour appears.
        invalidate()
    }
}

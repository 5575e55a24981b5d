/*
 * Draws a vertical column of index letters, A to Z unless setLetterList replaces them, each in an
 * equal slice of the view's height, and reports the letter under the finger. Touch down or move
 * turns y into a slice index, stores it in selectedIndex for onDraw to highlight, and calls
 * onLetterChange. Lifting the finger clears the selection and calls onReset.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welrazo.piaoxingqiu.app.R
import java.util.Arrays
import kotlin.math.ceil

/**
 * 快速索引栏
 */
class QuickIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint: Paint
    private var letterList: List<String>
    /**
     * 每一个字母的高度
     */
    private var itemHeight = 0
    /**
     * 字母控件的宽度
     */
    private var viewWidth = 0
    /**
     * 当前被选中的索引
     */
    private var selectedIndex = -1
    /**
     * 字体的高度
     */
    private val textHeight: Float

    var onLetterChangeListener: OnLetterChangeListener? = null

    init {
        paint = Paint()
        paint.color = context.resources.getColor(R.color.color_text_1)
        paint.textSize = context.resources.getDimensionPixelSize(R.dimen.font_text_3).toFloat()
        paint.isAntiAlias = true
        //获取字体的高度
        val fontMetrics = paint.fontMetrics
        // Ascent-to-descent height, rounded up, is used by onDraw to center each baseline in its
        // slice.
        textHeight = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toFloat()
        //显示的字母
        letterList = Arrays.asList(*DEFAULT_LETTERS)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        letterList.indices.forEach { i ->
            val str = letterList[i]
            val strWidth = paint.measureText(str)
            // 计算绘制字符串X轴的坐标
            val x = (viewWidth - strWidth) * 0.5f
            // 计算绘制字符串Y轴的坐标
            val y = (itemHeight + textHeight) * 0.5f + itemHeight * i
            // The single paint is shared, so its color is set on every row; otherwise the
            // highlight color would carry on to later letters.
            if (i == selectedIndex) {
                paint.color = context.resources.getColor(R.color.color_major)
            } else {
                paint.color = context.resources.getColor(R.color.color_text_1)
            }
            canvas.drawText(str, x, y, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = getMeasuredWidth()
        // Integer division leaves any remainder unused at the bottom: 1050 px over 26 letters
        // gives 40 px slices.
        itemHeight = getMeasuredHeight() / letterList.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                //得到选中字母触摸y点的值
                val touchY = event.y.toInt()
                //获取当前触摸字母所在的索引值
                selectedIndex = touchY / itemHeight
                // With 40 px slices, y 130 gives index 3, which is D; an index past the last slice
                // makes no listener call and matches no row in onDraw.
                if (selectedIndex >= 0 && selectedIndex <= letterList.size - 1) {
                    onLetterChangeListener?.onLetterChange(letterList[selectedIndex])
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                selectedIndex = -1
                invalidate()
                //恢复原始位置
                onLetterChangeListener?.onReset()
            }
        }
        // Returning true for every event keeps the following move and up events coming to this
        // view.
        return true
    }

    /**
     * 设置显示字母
     */
    fun setLetterList(letterList: List<String>?) {
        if (letterList != null) {
            this.letterList = letterList
            if (letterList.isNotEmpty()) {
                // Slice height is recomputed here because onSizeChanged does not run when only the
                // list changes; an empty list keeps the old height.
                itemHeight = getMeasuredHeight() / letterList.size
            }
            invalidate()
        }
    }

    interface OnLetterChangeListener {
        fun onLetterChange(currentLetter: String?)
        fun onReset()
    }

    companion object {
        private val DEFAULT_LETTERS = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )
    }
}

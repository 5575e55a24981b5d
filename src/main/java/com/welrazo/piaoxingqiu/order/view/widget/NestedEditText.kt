/*
 * An edit text for use inside a scrolling parent. While its text can still scroll, each touch
 * stops the parent from intercepting. Once the scroll reaches the top or bottom, it lets the
 * parent intercept and cancels the rest of the gesture. onMeasure supplies the bottom offset,
 * onScrollChanged sets atScrollEdge, and each ACTION_DOWN clears it.
 */
package com.welrazo.piaoxingqiu.order.view.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 重写EditText的onTouch事件
 */
class NestedEditText : AppCompatEditText {
    /**
     * The bottom scroll offset. For example, a layout height of 500 plus padding of 20 and 20 in a
     * view 300 high gives 240, and the value is zero or less when the text fits.
     */
    private var scrollOverflow = 0
    private var atScrollEdge = false

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //每次down把这个标志位设置为false
        if (ev.action == MotionEvent.ACTION_DOWN) atScrollEdge = false
        //如果滚到上端或者下端了, 把事件统一cancel掉, 禁止再响应点击/长按
        if (atScrollEdge) {
            // Rewriting the action in place turns every later event of the gesture into a cancel,
            // so no click or long press fires.
            ev.action = MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout: Layout = layout
        val contentHeight = layout.height + totalPaddingTop + totalPaddingBottom
        val parentHeight = height
        scrollOverflow = contentHeight - parentHeight
    }

    override fun onScrollChanged(horiz: Int, vert: Int, oldHoriz: Int, oldVert: Int) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert)
        if (vert == scrollOverflow || vert == 0) {
            //上端或者下端, 把事件拦截, 交给父控件处理
            parent.requestDisallowInterceptTouchEvent(false)
            atScrollEdge = true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (!atScrollEdge) {
            //未滚到边缘时, 禁止父控件拦截事件
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return handled
    }
}

/*
 * A ViewPager that ignores touch input and sets its height to the tallest of its currently
 * attached children, measured in a second pass.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 *
 * ViewPager,按子item中最大的高度自动调整高度，禁用了touch和fling
 *
 */

class AutoMeasureInterceptScrollViewPager : ViewPager {

    /**
     * A null context fails at the !! before the ViewPager constructor runs.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Both touch methods return false, so swipes never move pages and page changes have to come
     * from code.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass lets ViewPager add its page children before they are measured below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // (1 shl 30) - 1 is the largest size a MeasureSpec holds, so AT_MOST lets each child
            // report its natural height. For example, children of 120 and 300 px give 300.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST))
            val h = child.measuredHeight
            if (h > height) height = h
        }
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        // This second pass fixes the pager at the tallest height found, or at 0 when there are no
        // children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}

/*
 * A ViewPager that catches IllegalArgumentException thrown while intercepting touch events, logs
 * it, and reports the event as not intercepted.
 */
package com.welrazo.piaoxingqiu.app.viewbigimage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.weltavan.android.utility.utils.app.LogUtils

class HackyViewPager : ViewPager {
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {}
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtils.e("Exception", e.message)
            false
        }
    }
}

/*
 * Passes a NestedScrollView's scroll positions and touches to a ScrollTracker. The tracker turns
 * them into ObservableScrollViewCallbacks calls: each new y, plus where a gesture begins and ends.
 */
package com.welrazo.piaoxingqiu.app.observablescrollview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that also reports its scrolling to [ObservableScrollViewCallbacks].
 */
open class ObservableNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val tracker = ScrollTracker()

    fun setScrollViewCallbacks(callbacks: ObservableScrollViewCallbacks?) {
        // Null stops the reports, but the tracker still follows touches, so a listener set
        // mid-gesture sees the flags as they stand.
        tracker.callbacks = callbacks
    }

    /** Scrolls to this y; the callbacks hear it like any scroll. */
    fun scrollVerticallyTo(y: Int) {
        scrollTo(0, y)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        tracker.onScroll(t)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // DOWN is handed over here, where it arrives before any child can take the touch.
        // onTouchEvent skips DOWN, so a DOWN reaching both hooks starts only one gesture.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) tracker.onTouch(ev, scrollY)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked != MotionEvent.ACTION_DOWN) tracker.onTouch(ev, scrollY)
        return super.onTouchEvent(ev)
    }
}

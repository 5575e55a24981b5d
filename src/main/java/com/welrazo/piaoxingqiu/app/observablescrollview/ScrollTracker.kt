/*
 * Turns touches and scroll positions into callback calls. onTouch opens a gesture on DOWN and
 * closes it on UP or CANCEL; onScroll reports each y with the flags that gesture set.
 */
package com.welrazo.piaoxingqiu.app.observablescrollview

import android.view.MotionEvent

/**
 * The gesture bookkeeping shared by the observable scroll views.
 */
internal class ScrollTracker {
    var callbacks: ObservableScrollViewCallbacks? = null
    private var dragging = false
    private var firstScroll = false
    private var gestureStartY = 0
    private var scrollState: ScrollState? = null

    fun onTouch(event: MotionEvent, scrollY: Int) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                firstScroll = true
                gestureStartY = scrollY
                callbacks?.onDownMotionEvent()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                firstScroll = false
                scrollState = when {
                    // The y grew during the gesture, so the content moved up. A gesture from 100
                    // to 250 gives UP, 100 to 40 gives DOWN, and 100 to 100 gives STOP.
                    scrollY > gestureStartY -> ScrollState.UP
                    scrollY < gestureStartY -> ScrollState.DOWN
                    else -> ScrollState.STOP
                }
                callbacks?.onUpOrCancelMotionEvent(scrollState)
            }
        }
    }

    fun onScroll(scrollY: Int) {
        // With no callbacks, firstScroll stays set, so only a scroll that was reported clears it.
        val callbacks = callbacks ?: return
        callbacks.onScrollChanged(scrollY, firstScroll, dragging)
        if (dragging) firstScroll = false
    }
}

package com.welrazo.piaoxingqiu.app.observablescrollview

/**
 * Told how a scroll view moves: every scroll change (with whether it is the first of a gesture
 * and whether a finger drags it), the finger going down, and the finger going up or the gesture
 * being cancelled, with the direction of that gesture.
 */
interface ObservableScrollViewCallbacks {
    fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean)

    fun onDownMotionEvent()

    fun onUpOrCancelMotionEvent(scrollState: ScrollState?)
}

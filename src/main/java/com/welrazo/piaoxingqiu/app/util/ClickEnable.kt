package com.welrazo.piaoxingqiu.app.util

import android.os.SystemClock

private const val MIN_CLICK_INTERVAL = 500L
private var lastClickTime = Long.MIN_VALUE / 2

/**
 * App-wide guard against double taps: true for the first call, then false for calls within
 * [interval] ms (500 by default) of the last accepted one. Main thread only.
 */
fun clickEnable(interval: Long = MIN_CLICK_INTERVAL): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickTime < interval) return false
    lastClickTime = now
    return true
}

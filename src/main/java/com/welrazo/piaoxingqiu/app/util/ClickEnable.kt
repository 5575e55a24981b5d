package com.welrazo.piaoxingqiu.app.util

import android.os.SystemClock

private const val MIN_CLICK_INTERVAL = 500L
private var lastClickTime = Long.MIN_VALUE / 2

/**
 * App-wide guard against double taps: true for the first call, then false for calls within
 * 500 ms of the last accepted one. Main thread only.
 */
fun clickEnable(): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickTime < MIN_CLICK_INTERVAL) return false
    lastClickTime = now
    return true
}

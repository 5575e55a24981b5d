package com.welrazo.piaoxingqiu.app.widgets.timessquare

/**
 * Where a selected day sits in a selected range.
 */
enum class RangeState {
    NONE, FIRST, MIDDLE, LAST
}

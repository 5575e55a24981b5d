/*
 * Marks whether scrolling has stopped or is moving up or down.
 */
package com.welrazo.piaoxingqiu.app.observablescrollview

enum class ScrollState {
    STOP, UP, DOWN
}

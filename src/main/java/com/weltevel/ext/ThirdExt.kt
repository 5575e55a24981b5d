/*
 * Wraps TitleBar's three-callback listener in lambda helpers: one forwards left and right clicks
 * to two blocks, the other forwards only left clicks, and both ignore title clicks.
 */
package com.weltevel.ext

import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Both blocks default to no-ops, so a caller may pass just one; crossinline lets the anonymous
 * listener object call them.
 */
inline fun TitleBar.setOnLeftBothRightListener(
    crossinline blockLeft: (View) -> Unit = {},
    crossinline blockRight: (View) -> Unit = {},
) {
    setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick(v: View) {
            blockLeft(v)
        }

        override fun onTitleClick(v: View) {

        }

        override fun onRightClick(v: View) {
            blockRight(v)
        }

    })
}

inline fun TitleBar.setOnLeftListener(crossinline block: (View) -> Unit) {
    setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick(v: View) {
            block(v)
        }

        override fun onTitleClick(v: View) {

        }

        override fun onRightClick(v: View) {

        }

    })
}

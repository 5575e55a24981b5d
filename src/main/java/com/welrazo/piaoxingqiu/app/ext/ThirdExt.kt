/*
 * Extension helpers that put a single OnTitleBarListener on a TitleBar, passing left and right
 * clicks to caller lambdas and ignoring title clicks.
 */
package com.welrazo.piaoxingqiu.app.ext

import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Both lambdas default to no-ops, so callers can pass only one side.
 */
fun TitleBar.setOnLeftBothRightListener(blockLeft: (View) -> Unit = {} , blockRight: (View) -> Unit = {}) {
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

/**
 * Only left clicks reach block; right and title clicks do nothing.
 */
fun TitleBar.setOnLeftListener(block: (View) -> Unit) {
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

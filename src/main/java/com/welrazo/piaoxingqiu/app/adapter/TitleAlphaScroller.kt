package com.welrazo.piaoxingqiu.app.adapter

import android.view.View
import com.welrazo.piaoxingqiu.app.ext.dp2px

/**
 * Fades a title bar's title in as a list scrolls down (and out as it comes back to the top): the
 * title is fully shown once the list has moved [distanceDp] from its top.
 */
class TitleAlphaScroller(private val distanceDp: Int = 48) {
    private var scrolled = 0

    fun onScrolled(titleView: View?, dy: Int) {
        scrolled = (scrolled + dy).coerceAtLeast(0)
        titleView?.alpha = (scrolled.toFloat() / dp2px(distanceDp)).coerceIn(0f, 1f)
    }
}

package com.welrazo.piaoxingqiu.home.helper

/** Hears a home list page scroll, and the pull-to-refresh header let go. */
interface HomeScrollListener {
    fun onScrollStateChanged(newState: Int)

    fun onScrolled(dx: Int, dy: Int)

    fun onDisplayView()
}

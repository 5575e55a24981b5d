package com.welrazo.piaoxingqiu.app.listener

/**
 * A pager page told that its tab was tapped again: scroll back to the top, or refresh when
 * already there.
 */
interface FragmentLifecycleListener {
    fun showTopContentOrRefresh()
}

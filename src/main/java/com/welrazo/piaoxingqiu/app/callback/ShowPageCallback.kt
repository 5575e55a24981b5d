package com.welrazo.piaoxingqiu.app.callback

/** A show page told that its tab was tapped again. */
interface ShowPageCallback {
    /** Back to the top, or a refresh when already there. */
    fun showTopContentOrRefresh()
}

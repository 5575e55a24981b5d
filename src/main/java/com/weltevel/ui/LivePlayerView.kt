package com.weltevel.ui

import com.weltevel.entity.LiveActRes
import mvp.BaseView

/** The live detail screen as its presenter sees it. */
interface LivePlayerView : BaseView {
    /** The live's details, a LiveActRes carrying the server's message on failure, or null on a transport error. */
    fun setPlayInfo(liveActRes: LiveActRes?)

    /** Loads the live's details again. */
    fun refresh()
}

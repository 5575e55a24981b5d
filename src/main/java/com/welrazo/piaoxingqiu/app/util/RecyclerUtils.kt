package com.welrazo.piaoxingqiu.app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Jumps a list or scroll view back to its top. */
object RecyclerUtils {

    @JvmStatic
    fun scrollTop(recyclerView: RecyclerView?) {
        recyclerView?.stopScroll()
        recyclerView?.scrollToPosition(0)
    }

    @JvmStatic
    fun scrollTop(layoutManager: RecyclerView.LayoutManager?) {
        layoutManager?.scrollToPosition(0)
    }

    /** For a ScrollView, NestedScrollView or any other scrolling view. */
    @JvmStatic
    fun scrollTop(view: View?) {
        if (view is RecyclerView) scrollTop(view) else view?.scrollTo(0, 0)
    }

    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView?) = scrollTop(recyclerView)
}

package com.welrazo.piaoxingqiu.home.show

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper

// The names ShowListFragment calls, joined to the members that do the work.

/** Starts a refresh through the pull animation. */
internal fun SmartRefreshLayout.a() {
    autoRefresh()
}

/** Ends a load-more; more pages may follow. */
internal fun SmartRefreshLayout.b() {
    finishLoadMore()
}

/** Ends a load-more with no more pages to load. */
internal fun SmartRefreshLayout.c() {
    finishLoadMoreWithNoMoreData()
}

/** Ends a refresh. */
internal fun SmartRefreshLayout.d() {
    finishRefresh()
}

internal fun FilterTrackHelper.trackScrollToTop(pageName: String?, page: Int) = trackClickBackTop(pageName, page)

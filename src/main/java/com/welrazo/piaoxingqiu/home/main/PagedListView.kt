package com.welrazo.piaoxingqiu.home.main

import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.baseapp.view.ICommonView

/** A paged show list of one category. */
interface PagedListView : ICommonView {
    fun setAdapter(multiTypeAdapter: MultiTypeAdapter?)

    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun finishRefresh(refreshSuccess: Boolean)

    fun finishLoadMore(isCanLoadMore: Boolean)

    /** The page was opened to stay visible (not as a pager page). */
    fun visibleAlway()
}

package com.welrazo.piaoxingqiu.show.view.search

import com.weltavan.android.baseapp.view.ICommonView

/**
 * The results of a search, paged, with the category and sort tabs.
 */
interface SearchResultView : ICommonView {
    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun finishRefresh(refreshSuccess: Boolean)

    fun finishLoadMore(isCanLoadMore: Boolean)

    fun setFilterSortView(showSort: String)

    fun setFilterTypeView(showType: String)
}

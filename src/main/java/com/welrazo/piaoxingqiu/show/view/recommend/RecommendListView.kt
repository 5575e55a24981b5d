package com.welrazo.piaoxingqiu.show.view.recommend

import com.weltavan.android.baseapp.view.ICommonView

/**
 * The list of shows recommended in the user's city, paged.
 */
interface RecommendListView : ICommonView {
    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun finishRefresh(refreshSuccess: Boolean)

    fun finishLoadMore(isCanLoadMore: Boolean)
}

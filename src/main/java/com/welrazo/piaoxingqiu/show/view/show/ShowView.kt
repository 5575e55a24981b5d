package com.welrazo.piaoxingqiu.show.view.show

import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.baseapp.view.ICommonView

/**
 * A paged list of the shows of one category.
 */
interface ShowView : ICommonView {
    /** The page stays visible whatever its pager does. */
    fun visibleAlway()

    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun finishRefresh(refreshSuccess: Boolean)

    fun finishLoadMore(isCanLoadMore: Boolean)

    fun setAdapter(multiTypeAdapter: MultiTypeAdapter?)
}

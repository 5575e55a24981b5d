package com.welrazo.piaoxingqiu.show.view.hot

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.show.entity.api.HotBuyingShowEn

/**
 * The hot sale list: paged shows counting down to their sale, shared from the title bar.
 */
interface ShowHotBuyView : ICommonView {
    fun finishRefresh()

    fun finishLoadMore(canLoadMore: Boolean)

    fun refreshMultiStateView(state: Int, statusCode: Int)

    /** Offers the share targets for the list, with the show a poster would be made of. */
    fun share(show: HotBuyingShowEn)
}

/*
 * Sends a click on a hot-search item to the fragment's presenter, which searches with that item. A
 * null presenter makes the click a no-op.
 */
package com.welrazo.piaoxingqiu.show.view.search

import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn
import com.welrazo.piaoxingqiu.show.view.search.adapter.SearchHotBinder
import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchBasePresenter

class HotInfoClickListener(
    private val fragment: SearchPreviewFragment
) : SearchHotBinder.OnItemClickListener {
    override fun onItemClick(data: HotInfoEn, position: Int) {
        (fragment.nmwPresenter as SearchBasePresenter?)?.searchKeywordFromHot(data)
    }
}

/*
 * Sends clicks on search history rows to the fragment's presenter. An item click searches again
 * with that keyword, and a delete click removes only that entry. The nullable cast turns a click
 * into a no-op while the presenter is null.
 */
package com.welrazo.piaoxingqiu.show.view.search

import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.show.view.search.adapter.SearchHistoryBinder
import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchBasePresenter

class HistoryKeywordClickListener(
    private val fragment: SearchPreviewFragment
) : SearchHistoryBinder.OnHistoryClickListener {

    override fun onItemClick(data: HistoryKeywordEn, position: Int) {
        (fragment.nmwPresenter as SearchBasePresenter?)?.searchKeywordFromHistory(data)
    }

    override fun onDeleteClick(data: HistoryKeywordEn, position: Int) {
        (fragment.nmwPresenter as SearchBasePresenter?)?.deleteSingleHistory(data)
    }
}

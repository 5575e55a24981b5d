package com.welrazo.piaoxingqiu.show.view.search

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.show.entity.api.AssociateShowEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn

/**
 * The search page: the search bar, the associate list while typing, and which of the preview and
 * result fragments shows.
 */
interface SearchView : ICommonView {
    fun selectDates(apiFilterEn: ApiFilterEn)

    fun setAssociateView(visible: Boolean, associateEns: List<AssociateShowEn> = emptyList())

    fun setSearchKeywordHint(keywordHint: String?)

    fun setSearchKeywordText(keyword: String?)

    fun showKeyBoard()

    fun showSearchPreviewView()

    fun showSearchResultView()
}

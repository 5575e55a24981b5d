package com.welrazo.piaoxingqiu.show.view.search.presenter

import android.os.Bundle
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.track.TrackManager
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.params.search.SearchKeywordArgs
import com.welrazo.piaoxingqiu.show.view.filter.FilterDialog
import com.welrazo.piaoxingqiu.show.view.search.SearchActivity
import com.welrazo.piaoxingqiu.show.view.search.SearchView
import com.welrazo.piaoxingqiu.show.view.search.model.SearchDataModel
import com.welrazo.piaoxingqiu.show.view.search.model.SearchModel

/**
 * The search page: the search bar's hint and keyword, the associate keywords while typing, the
 * history of searched keywords, and handing a keyword search to the result list.
 */
class SearchPresenter(view: SearchView) : BasePresenter2<SearchView, SearchDataModel>(view, SearchModel(view.activity)) {
    /** The hint of the search bar; searching with an empty bar searches it. */
    private var keywordHint: String? = null

    /** The dates chosen for the results. */
    private var dateFilter = ApiFilterEn()

    /** Reads the page's extras: "placeholder" (the hint) and "keyword" (search it at once). */
    fun initData(bundle: Bundle?) {
        keywordHint = bundle?.getString(EXTRA_PLACEHOLDER)
        uiView.setSearchKeywordHint(if (keywordHint.isNullOrEmpty()) getString(R.string.search_hint_default) else keywordHint)
        val keyword = bundle?.getString(EXTRA_KEYWORD)
        if (!keyword.isNullOrEmpty()) {
            startSearchKeyword(SearchKeywordArgs(keyword, "push"))
        } else {
            uiView.showKeyBoard()
        }
    }

    /** The search button: the typed keyword, else the hint; with neither, a message. */
    fun startInputSearch(keyword: String?) {
        val word = if (keyword.isNullOrBlank()) keywordHint else keyword.trim()
        if (word.isNullOrBlank()) {
            ToastUtils.show(context, getString(R.string.search_keyword_empty))
            return
        }
        TrackManager.setKeywordSource("input")
        startSearchKeyword(SearchKeywordArgs(word, "input"))
    }

    /** Searches a keyword: it goes first in the history, the bar shows it, the results load. */
    fun startSearchKeyword(args: SearchKeywordArgs) {
        val keyword = args.keyword
        if (keyword.isNullOrBlank()) return
        model.addHistoryKeyword(HistoryKeywordEn(keyword))
        model.saveHistoryKeyword()
        uiView.setSearchKeywordText(keyword)
        uiView.showSearchResultView()
        dateFilter = ApiFilterEn()
        (uiView.activity as? SearchActivity)?.searchResultFragment?.nmwPresenter?.search(keyword)
        ShowTrackHelper.trackSearch(context, keyword, false, args.from)
    }

    /** Associate keywords for what is typed; they show only while the bar still holds it. */
    fun loadingAssociateData(keyword: String) {
        compositeDisposable.add(model.loadAssociateShows(keyword).subscribe({ list ->
            val activity = uiView?.activity as? SearchActivity
            if (activity != null && activity.searchContentET.text.toString() == keyword) {
                uiView.setAssociateView(true, list)
            }
        }) { })
    }

    fun trackSearchShow(keyword: String?, position: Int, source: String = "associate") {
        ShowTrackHelper.trackSearch(context, keyword, false, source, position)
    }

    /** The date filter of the results; the chosen dates go to the page. */
    fun showSearchFilterDialog(type: ApiFilterTypeEnum) {
        val activity = uiView?.activity as? SearchActivity ?: return
        val dialog = FilterDialog()
        dialog.selectListener = (object : FilterDialog.SelectListener {
            override fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn) {
                dateFilter = apiFilterEn
                uiView?.selectDates(apiFilterEn)
            }
        })
        dialog.show(activity.supportFragmentManager, type, dateFilter.shallowCopy())
    }

    fun toSiteActivity() {
        FlutterRouterUtils.toCityPicker(context)
    }

    companion object {
        const val EXTRA_PLACEHOLDER = "placeholder"
        const val EXTRA_KEYWORD = "keyword"
    }
}

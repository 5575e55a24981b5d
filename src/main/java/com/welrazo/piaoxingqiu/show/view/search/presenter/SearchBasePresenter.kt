/*
 * Drives the search preview screen: it loads hot keywords from the model and reads the stored
 * search history, then pushes each list to the view or hides that section when the list is empty.
 * A history entry starts a keyword search through the SearchPresenter owned by the hosting
 * activity. A hot entry opens its own route URL instead. Deleting history changes the model first
 * and then re-reads it, so the view shows what the model actually kept.
 */
package com.welrazo.piaoxingqiu.show.view.search.presenter

import com.weltavan.android.utility.log.MTLog
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.app.route.RouteHelper.RouteBuilder
import com.welrazo.piaoxingqiu.app.track.TrackManager
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn
import com.welrazo.piaoxingqiu.show.params.search.SearchKeywordArgs
import com.welrazo.piaoxingqiu.show.view.search.SearchListener
import com.welrazo.piaoxingqiu.show.view.search.SearchPreviewView
import com.welrazo.piaoxingqiu.show.view.search.model.SearchDataModel
import com.welrazo.piaoxingqiu.show.view.search.model.SearchModel

class SearchBasePresenter(iCommonView: SearchPreviewView) : BasePresenter2<SearchPreviewView, SearchDataModel>(iCommonView, SearchModel(iCommonView.activity)) {
    /**
     * Resolved on first use by casting the hosting activity to SearchListener, so uiView must be
     * non-null by then and the activity must implement that interface, or the access throws.
     */
    private val searchPresenter: SearchPresenter by lazy { (uiView!!.activity as SearchListener).presenter }

    fun clearHistory() {
        // Tracks the whole history as one string before clearing it; a null model or list is
        // tracked as the text "null".
        ShowTrackHelper.trackClickDeleteSearch(model?.historyKeyword?.toTypedArray().contentToString())
        model?.clearHistoryKeyword()
        uiView?.apply {
            // Hides the section directly without re-reading the model, because the history has
            // just been cleared.
            hideHistoryRecord()
        }
    }

    fun deleteSingleHistory(keyword: HistoryKeywordEn) {
        ShowTrackHelper.trackClickDeleteSearch(keyword.keyword)
        model?.deleteHistoryKeyword(keyword)
        // Re-reads the model rather than removing the row from the view, so deleting the last
        // entry hides the whole history section.
        refreshHistoryRecord()
    }

    private fun refreshHistoryRecord() {
        val keywordList = model?.historyKeyword
        // A null list and an empty list both hide the section, which is what makes the non-null
        // assertion below hold.
        if (ArrayUtils.isEmpty(keywordList)) {
            uiView?.hideHistoryRecord()
        } else {
            uiView?.setHistoryRecord(keywordList!!)
        }
    }

    /**
     * 主要用于加载热门搜索的数据
     */
    fun loadingData() {
        loadHotInfo()
        refreshHistoryRecord()
    }

    private fun loadHotInfo() {
        // The subscription is kept in the presenter's composite disposable; on error the failure
        // is only logged and the hot section is left as it was.
        getCompositeDisposable().add(model!!.loadingHotInfoData()
                .subscribe({ hotInfoEns -> showHotRecord(hotInfoEns) }) { e -> LogUtils.e(TAG, "e:$e") })
    }

    private fun startKeywordSearch(keyword: String?, from: String) {
        // The source is recorded before the search starts, so anything tracked during that search
        // sees "history".
        TrackManager.setKeywordSource(from)
        searchPresenter.startSearchKeyword(SearchKeywordArgs(keyword, from))
    }

    private fun showHotRecord(data: List<HotInfoEn>?) {
        // A non-empty list is copied into a mutable list for the view; a null or empty result
        // hides the hot section and logs an error.
        if (!ArrayUtils.isEmpty(data)) {
            uiView?.setHotInfoRecord(data!!.toMutableList())
        } else {
            uiView?.hideHotRecord()
            MTLog.e("log_error", "搜索热门关键词为空")
        }
    }

    fun searchKeywordFromHistory(keyword: HistoryKeywordEn) {
        ShowTrackHelper.trackSearchShowHistory(context)
        startKeywordSearch(keyword.keyword, "history")
    }

    fun searchKeywordFromHot(hotInfoEn: HotInfoEn) {
        ShowTrackHelper.trackSearchShowHot(hotInfoEn)
        // Hot entries do not run a keyword search; they navigate to their navigateUrl through the
        // router.
        RouteBuilder.build(hotInfoEn.navigateUrl).go(context)
    }

    companion object {
        const val TAG = "SearchBasePresenter"
    }
}

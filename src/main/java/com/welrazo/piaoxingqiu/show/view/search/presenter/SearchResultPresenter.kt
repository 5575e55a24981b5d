/*
 * Drives a search results list. search() resets the keyword, the filters and the list, then
 * refreshData loads the first page through SearchModel, and ResultCallback lays each answer into
 * items, which the MultiTypeAdapter renders. loadMoreData asks again with the offset that
 * calculateOffset advanced after the last success. The filter dialog works on a copy of filter;
 * only a confirmed choice is written back, into both filter and searchParams, and it reloads from
 * the first page. The dialog's categories are fetched once per presenter and kept in showTypes.
 */
package com.welrazo.piaoxingqiu.show.view.search.presenter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.entity.api.SearchDataEn
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.entity.api.CommonTitleEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.entity.internal.SearchFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.SearchFilterTypeEnum
import com.welrazo.piaoxingqiu.show.view.dialog.SearchFilterDialog
import com.welrazo.piaoxingqiu.show.view.search.SearchResultView
import com.welrazo.piaoxingqiu.show.view.search.adapter.result.SearchArtistBinder
import com.welrazo.piaoxingqiu.show.view.search.adapter.result.SearchTextBinder
import com.welrazo.piaoxingqiu.show.view.search.adapter.result.SearchTitleBinder
import com.welrazo.piaoxingqiu.show.view.search.adapter.result.SearchVenueBinder
import com.welrazo.piaoxingqiu.show.view.search.model.SearchDataModel
import com.welrazo.piaoxingqiu.show.view.search.model.SearchModel

/**
 * The results of a keyword search, paged: artists and venues with the first page, then the shows;
 * filtered by category, sort and dates. With nothing found, the recommended shows.
 */
class SearchResultPresenter(view: SearchResultView) :
    MultiRefreshPresenter<SearchResultView, SearchDataModel>(view, SearchModel(view.context)) {

    /**
     * The adapter and every loading path share this list, and each change to it is followed by
     * notifyDataSetChanged. Titles, artist rows, the venue row and shows all sit in it together.
     */
    private val items = ArrayList<Any>()
    /**
     * Null until setAdapter runs; results that arrive earlier still fill items, but nothing is
     * redrawn.
     */
    private var adapter: MultiTypeAdapter? = null
    /**
     * The confirmed category and sort with their display names; the dialog only ever receives a
     * copy.
     */
    private val filter = SearchFilterEn()
    /**
     * Stays null until the categories request succeeds; a failure is ignored, so the next search
     * asks again.
     */
    private var showTypes: List<TypeEn>? = null

    override fun createParams(): BaseFilterParams = SearchModel.SearchFilterParams()

    /**
     * params is built by createParams, so this cast holds as long as createParams returns a
     * SearchFilterParams.
     */
    private val searchParams: SearchModel.SearchFilterParams
        get() = params as SearchModel.SearchFilterParams

    fun setAdapter(recyclerView: RecyclerView) {
        adapter = MultiTypeAdapter(items).apply {
            register(SearchTitleBinder.SearchTitleItem::class.java, SearchTitleBinder())
            register(SearchTextBinder.SearchTextItem::class.java, SearchTextBinder())
            register(SearchArtistBinder.SearchArtistItem::class.java, SearchArtistBinder().apply {
                mOnItemClickListener = object : SearchArtistBinder.OnArtistClickListener {
                    override fun onItemClick(showEn: ShowEn) {
                    }

                    override fun onFocusClick(showEn: ShowEn, isFocus: Boolean) {
                    }
                }
            })
            register(SearchVenueBinder.SearchVenueEn::class.java, SearchVenueBinder())
            register(ShowEn::class.java, ShowBinder().apply {
                onItemClickListener = object : ShowBinder.OnItemClickListener {
                    override fun onItemClick(show: ShowEn) {
                        // The position is the index in the mixed list, so any title, artist and
                        // venue rows ahead of the show are counted too.
                        ShowTrackHelper.trackSearch(context, searchParams.keyWord, false, "result", items.indexOf(show))
                        FlutterRouterUtils.toShowDetail(show.getShowId(), context)
                    }
                }
            })
        }
        recyclerView.adapter = adapter
    }

    /** A new keyword: the filters start over and the first page loads. */
    fun search(keyword: String) {
        searchParams.resetParams()
        searchParams.keyWord = keyword
        // The presenter's filter and both filter labels are cleared along with the params, so the
        // dialog opens blank for the new keyword.
        filter.showType = ""
        filter.showTypeDisplayName = ""
        filter.showSort = ""
        filter.showSortDisplayName = ""
        uiView.setFilterTypeView("")
        uiView.setFilterSortView("")
        // Cleared at once so the old keyword's results are not shown while the first page loads.
        items.clear()
        adapter?.notifyDataSetChanged()
        loadingDataWithLoadingDialog()
        loadCategories()
    }

    private fun loadCategories() {
        // Fetched only once; later searches reuse the list held in showTypes.
        if (showTypes != null) return
        compositeDisposable.add(model.backendCategories.subscribe({ showTypes = it }) { })
    }

    fun loadingDataWithLoadingDialog() {
        showLoading(true)
        refreshData()
    }

    override fun refreshData() {
        // Goes back to the first page; loadMoreData skips this and reuses the offset that the last
        // success left.
        params.resetOffset()
        model.loadingData(params).subscribe(ResultCallback())
    }

    override fun loadMoreData() {
        model.loadingData(params).subscribe(ResultCallback())
    }

    /** Dates of the results; empty strings mean all dates. */
    fun loadDataWithDate(startDate: String, endDate: String) {
        // Only the dates change; keyword, category and sort stay as they are, and the list reloads
        // from the first page.
        searchParams.startDate = startDate
        searchParams.endDate = endDate
        loadingDataWithLoadingDialog()
    }

    /** The category or sort filter; what is confirmed applies to the results at once. */
    fun showSearchFilterDialog(type: ApiFilterTypeEnum) {
        // Without a FragmentActivity host the dialog cannot be shown, so the call does nothing.
        val activity = uiView?.activity as? FragmentActivity ?: return
        val dialog = SearchFilterDialog()
        dialog.showTypes = showTypes
        dialog.listener = object : SearchFilterDialog.OnFilterConfirmListener {
            override fun onConfirm(filterType: SearchFilterTypeEnum, searchFilter: SearchFilterEn) {
                applyFilter(searchFilter)
            }
        }
        // Only SHOW_SORT opens the sort list; every other filter type opens the category list.
        val filterType = if (type == ApiFilterTypeEnum.SHOW_SORT) SearchFilterTypeEnum.SHOW_SORT else SearchFilterTypeEnum.SHOW_TYPE
        // A copy is passed so that changes made in a dialog that is then dismissed without
        // confirming leave filter untouched.
        dialog.showFilter(activity.supportFragmentManager, filterType, copyFilter())
    }

    private fun copyFilter() = SearchFilterEn().also {
        it.showType = filter.showType
        it.showTypeDisplayName = filter.showTypeDisplayName
        it.showSort = filter.showSort
        it.showSortDisplayName = filter.showSortDisplayName
    }

    private fun applyFilter(chosen: SearchFilterEn) {
        // Both category and sort are taken from the dialog's result, whichever one it was opened
        // for; this works because the dialog was given a copy of both.
        filter.showType = chosen.showType
        filter.showTypeDisplayName = chosen.showTypeDisplayName
        filter.showSort = chosen.showSort
        filter.showSortDisplayName = chosen.showSortDisplayName
        searchParams.showType = chosen.showType
        searchParams.sortBy = chosen.showSort
        uiView.setFilterTypeView(chosen.showTypeDisplayName)
        uiView.setFilterSortView(chosen.showSortDisplayName)
        loadingDataWithLoadingDialog()
    }

    /** Lays a page out: with the first page, artists and venues each under a title, then the shows. */
    private fun addPage(data: SearchResultEn) {
        // A missing searchData counts as empty, and rows that are neither artist nor venue are
        // treated as shows.
        val all = data.searchData.orEmpty()
        val artists = all.filter { it.isArtist() }
        val venues = all.filter { it.isVenue() }
        val shows: List<ShowEn> = all.filter { !it.isArtist() && !it.isVenue() }
        // Only the first page gets headings, artists and venues; later pages add just their shows
        // after what is already listed. For example, a first page with 2 artists, no venues and 3
        // shows gives 7 rows: a title, 2 artist rows, a title and 3 shows.
        if (isFirstPage) {
            items.clear()
            if (artists.isNotEmpty()) {
                items.add(SearchTitleBinder.SearchTitleItem(CommonTitleEn(getString(R.string.search_result_artist))))
                artists.forEach { items.add(SearchArtistBinder.SearchArtistItem(it)) }
            }
            if (venues.isNotEmpty()) {
                items.add(SearchTitleBinder.SearchTitleItem(CommonTitleEn(getString(R.string.search_result_venue))))
                // All venues share a single row.
                items.add(SearchVenueBinder.SearchVenueEn(venues))
            }
            if (shows.isNotEmpty()) items.add(SearchTitleBinder.SearchTitleItem(CommonTitleEn(getString(R.string.search_result_show))))
            // Recommendations appear only when the search itself found nothing, added after a text
            // row.
            if (all.isEmpty() && !data.recommend.isNullOrEmpty()) {
                items.add(SearchTextBinder.SearchTextItem(CommonTitleEn(getString(R.string.search_result_empty_recommend))))
                items.addAll(data.recommend)
            }
        }
        items.addAll(shows)
        adapter?.notifyDataSetChanged()
    }

    inner class ResultCallback : BaseResultObserver<SearchResultEn>() {
        override fun onResultSuccess(data: SearchResultEn?) {
            hideLoading()
            // Taken once, before calculateOffset runs, and used for both the empty case and
            // finishRefresh.
            val first = isFirstPage
            val count = data?.searchData?.size ?: 0
            // Empty means neither results nor recommendations; a page with recommendations alone
            // goes on to addPage.
            if (data == null || (count == 0 && data.recommend.isNullOrEmpty())) {
                // On later pages the rows already shown stay; only loading more is stopped.
                if (first) {
                    items.clear()
                    adapter?.notifyDataSetChanged()
                    uiView.refreshMultiStateView(2, 510)
                }
                uiView.finishRefresh(true)
                uiView.finishLoadMore(false)
                ShowTrackHelper.trackSearch(context, searchParams.keyWord, first, "result")
                return
            }
            uiView.refreshMultiStateView(0, 200)
            addPage(data)
            params.calculateOffset()
            if (first) uiView.finishRefresh(true)
            // A null isLastPage counts as not last. With a length of 10, a full page of 10 allows
            // more, while a page of 7 ends the list.
            val more = data.isLastPage != true && count >= params.length
            uiView.finishLoadMore(more)
        }

        override fun onResultFailed(statusCode: Int, comments: String?) {
            hideLoading()
            uiView.finishRefresh(false)
            // Loading more stays enabled after a failure so the same page can be asked for again.
            uiView.finishLoadMore(true)
            // Only a failed first page switches to the error state; a failed later page keeps what
            // is shown.
            if (isFirstPage) uiView.refreshMultiStateView(1, statusCode)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Errors other than NetworkException are reported as a failure with status -1.
            if (e !is com.welrazo.piaoxingqiu.app.network.NetworkException) onResultFailed(-1, e.message)
        }
    }
}

/*
 * Drives a paged list of shows for one home tab. refreshData resets the ShowFilterParam offset and
 * requests the first page, while loadMoreData requests from the current offset. Both subscribe a
 * fresh ShowListCallback, which either replaces or appends to the shared items list behind the
 * MultiTypeAdapter and then reports refresh or load-more completion to the PagedListView.
 * initAdapter has to run before the first non-empty result arrives, because the callback
 * dereferences adapter with !!. The offset only moves forward after a successful, non-empty page.
 */
package com.welrazo.piaoxingqiu.home.main.presenter

import android.os.Bundle
import android.os.Handler

import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.common.annotation.DoNotStrip
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2.BaseResultObserver
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network.NetworkErrorHelper
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import com.welrazo.piaoxingqiu.home.main.PagedListView
import com.welrazo.piaoxingqiu.home.main.model.ShowListModel
import com.welrazo.piaoxingqiu.home.main.model.ShowListModelImpl

import java.net.HttpURLConnection

@DoNotStrip
class HomeItemPresenter(showView: PagedListView) : MultiRefreshPresenter<PagedListView, ShowListModel>(showView, ShowListModelImpl(showView.context)) {
    /**
     * Stays null until initAdapter runs. Results that carry data call adapter!!, so the adapter
     * must be created before any such response comes back.
     */
    internal var adapter: MultiTypeAdapter? = null
    /**
     * The adapter is built on this exact list, and the callback changes it in place. Each change
     * is followed by a notify call so the RecyclerView stays consistent with the list.
     */
    internal val items: MutableList<Any> = ArrayList()

    override fun createParams(): BaseFilterParams {
        return ShowFilterParam()
    }

    override fun refreshData() {
        // The cast holds because createParams creates a ShowFilterParam, and init only calls
        // resetParams with a ShowFilterParam.
        val params = params as ShowFilterParam
        params.resetOffset()
        requestShowList(params)
    }

    /**
     * The offset is not reset here, so the request continues from the value set by calculateOffset
     * after the previous successful page.
     */
    override fun loadMoreData() {
        requestShowList(params as ShowFilterParam)
    }

    fun init(bundle: Bundle?) {
        // apply returns the non-null Bundle, so the elvis branch runs only when bundle is null.
        // Either way, refreshDataWithAnim is called exactly once.
        bundle?.apply {
            getSerializable("show_all_extra_key")?.also {
                // A serialized extra of any other type is ignored, and the default params from
                // createParams stay in use.
                if(it is ShowFilterParam){
                    resetParams(it)
                }
            }
            if (getBoolean("isVisibleAlways")) {
                uiView!!.visibleAlway()
            }
            refreshDataWithAnim()
        }?:
        refreshDataWithAnim()
    }

    fun initAdapter() {
        adapter = MultiTypeAdapter(items)
        adapter!!.register(ShowEn::class.java, ShowBinder().apply { onItemClickListener = object : ShowBinder.OnItemClickListener {
            override fun onItemClick(show: ShowEn) {
                onShowClicked(show)
            }
        } })
        uiView!!.setAdapter(adapter)
    }


    private fun onShowClicked(en: ShowEn) {
        val params = params as ShowFilterParam
        HomeTrackHelper.trackShowListShowEntrance(uiView!!.context, params.categoryCode)
        HomeTrackHelper.trackClickMarketShow(uiView!!.context, en)

        FlutterRouterUtils.toShowDetail(en.getShowId(), context)
    }

    private fun requestShowList(param: ShowFilterParam) {
        model!!.getShowList(param).subscribe(ShowListCallback())
    }

    internal fun onRefreshFinished(success: Boolean) {
        uiView!!.finishRefresh(success)
    }

    internal fun onLoadMoreFinished(list: List<ShowEn>?) {
        // checkHasMore decides from the returned page whether more can be loaded. The failure
        // paths pass null.
        uiView!!.finishLoadMore(checkHasMore(list))
    }

    internal inner class ShowListCallback : BaseResultObserver<SearchResultEn>() {

        /**
         * Loading is hidden, and both the refresh and load-more indicators are finished, whichever
         * request failed.
         */
        override fun onError(e: Throwable) {
            hideLoading()
            onRefreshFinished(false)
            onLoadMoreFinished(null)
        }

        override fun onResultFailed(statusCode: Int, comments: String?) {
            if (isRefresh()) {
                onRefreshFinished(false)

                // For a limit status, the refresh indicator finishes now, but hiding loading and
                // the state-1 view update wait for the configured delay. The Handler is bound to
                // the looper of the thread running this callback.
                if (NetworkErrorHelper.isLimitResponse(statusCode)) {
                    val handler = Handler()
                    handler.postDelayed({ retryRequest(this@HomeItemPresenter, statusCode) },
                            AppManager.get().propertiesEn.getHttpLimitDelayTime().toLong())
                } else {
                    hideLoading()
                    uiView!!.refreshMultiStateView(1, statusCode)
                }

            } else {
                hideLoading()
                onLoadMoreFinished(null)
                uiView!!.refreshMultiStateView(0, statusCode)
            }
        }

        /**
         * Hides loading and shows the same state-1 error that the non-limit branch shows right
         * away. It does not issue a new request.
         */
        private fun retryRequest(presenter: HomeItemPresenter, errorCode: Int) {
            presenter.hideLoading()
            uiView!!.refreshMultiStateView(1, errorCode)
        }

        override fun onResultSuccess(data: SearchResultEn?) {
            hideLoading()
            // A null result or an empty searchData falls through to the else branch.
            if (data != null && ArrayUtils.isNotEmpty(data.searchData)) {
                uiView!!.refreshMultiStateView(0, HttpURLConnection.HTTP_OK)
                if (isRefresh()) {
                    items.clear()
                    data.searchData?.apply {
                        if(isNotEmpty()){
                            // On refresh only, the first row's top margin is set to 0, so the top
                            // of the list starts without that gap.
                            first().firstMarginTop = 0
                        }
                    }
                    data.searchData?.also(items::addAll)
                    adapter!!.notifyDataSetChanged()
                    onRefreshFinished(true)
                } else {
                    // For example, with 20 items already shown and a page of 10 arriving, this
                    // calls notifyItemRangeInserted(20, 10), and the new rows take indices 20 to
                    // 29.
                    val firstInsertPosition = items.size
                    val insertedCount = data.searchData!!.size
                    data.searchData?.also((items::addAll))
                    adapter!!.notifyItemRangeInserted(firstInsertPosition, insertedCount)
                    onLoadMoreFinished(data.searchData)
                }
                // The offset advances only here. After an empty page, the next loadMoreData asks
                // for the same offset again.
                params.calculateOffset()
            } else {
                // An empty refresh shows state 2 with code 510, while an empty load-more restores
                // state 0 with HTTP_OK. Both paths then finish both indicators.
                if (isRefresh()) {
                    uiView!!.refreshMultiStateView(2, 510)
                } else {
                    uiView!!.refreshMultiStateView(0, HttpURLConnection.HTTP_OK)
                }
                onRefreshFinished(false)
                onLoadMoreFinished(null)
            }
        }
    }

    fun loadingDataWithLoadingDialog() {
        setLoadingDialog(false)
        refreshData()
    }

    companion object
}

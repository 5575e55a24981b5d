/*
 * Loads pages of shows from ShowModel into a list that backs a MultiTypeAdapter, and reports each
 * outcome to the ShowView. refresh resets the filter offset while loadMore keeps it, and both send
 * the same request. ShowListCallback uses isRefreshing to decide whether to replace or append
 * items, then calls calculateOffset. initAdapter must run before the first response, because the
 * callback notifies the adapter it creates.
 */
package com.welrazo.piaoxingqiu.home.show.presenter

import android.os.Bundle
import android.os.Handler

import com.chenenyu.router.Router
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.common.annotation.DoNotStrip
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshBinder
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowListResultEn
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network2.ResponseCodes
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.home.helper.ShowTrackHelper2
import com.welrazo.piaoxingqiu.home.main.entity.ShowFilterParam
import com.welrazo.piaoxingqiu.home.show.ShowView
import com.welrazo.piaoxingqiu.home.show.filter.GlobalFilterHolder
import com.welrazo.piaoxingqiu.home.show.model.ShowModel
import com.welrazo.piaoxingqiu.home.show.model.ShowService

@DoNotStrip
class ShowListPresenter(showView: ShowView) : MultiRefreshBinder<ShowView, ShowService>(showView, ShowModel(showView.context)) {

    /**
     * Shared by reference with the adapter, so every change here must be followed by a notify call
     * on multiTypeAdapter.
     */
    private val items = mutableListOf<Any>()
    private lateinit var multiTypeAdapter: MultiTypeAdapter

    override fun createParams(): BaseFilterParams {
        return ShowFilterParam()
    }

    override fun loadMore() {
        val params = getFilterParams() as ShowFilterParam
        requestShows(params)
    }

    override fun refresh() {
        val param = getFilterParams() as ShowFilterParam
        // Resets the offset before the request, so the response is handled as a new first page
        // that replaces items.
        param.resetOffset()
        requestShows(param)
    }

    fun initAdapter() {
        multiTypeAdapter = MultiTypeAdapter(items)
        val holderV2 = ShowBinder()
        holderV2.setOnShowClickListener(object : ShowBinder.OnShowClickListener {
            override fun onShowClick(show: ShowEn) {
                val showFilterParam = getFilterParams() as ShowFilterParam
                ShowTrackHelper2.trackShowType(uiView!!.context, showFilterParam.type)
                ShowTrackHelper2.trackShowClick(uiView!!.context, show)
                val router = Router.build("show_detail")
                val list = GlobalFilterHolder.getFilter().yearMonthDays
                // Zero or several selected dates send no date; only a single selected day is
                // passed on, as userChoseDate.
                if (list != null && list.size == 1) {
                    router.with("userChoseDate", list[0])
                }
                router.with("fromWebUrl", MTLScreenEnum.SHOW_LIST.screenName)
                router.with("showId", show.showId)
                router.with("show:show", show)
                router.go(getContext())
            }
        })
        multiTypeAdapter.register(ShowEn::class.java, holderV2)
        uiView!!.setAdapter(multiTypeAdapter)
    }

    fun retry() {
        setShowLoading(false)
        refresh()
    }

    private fun finishLoadMore2(entities: List<ShowEn>?) {
        //加载完成
        uiView!!.finishLoadMore(isCanLoadMore(entities))
    }

    private fun finishRefresh2(refreshSuccess: Boolean) {
        uiView!!.finishRefresh(refreshSuccess)
    }

    fun loadFromArguments(arguments: Bundle?) {
        if (arguments == null) {
            startLoad()
        } else {
            // A value of any other type fails the safe cast and leaves the current filter params
            // unchanged.
            if (arguments.getSerializable("key_venue_value") != null) {
                (arguments.getSerializable("key_venue_value") as? ShowFilterParam)?.let {
                    setFilterParams(it)
                }
            }
            // getBoolean returns false when the key is absent, which is the case for bundles built
            // by ShowListFragment.newInstance.
            val isVisibleAlways = arguments.getBoolean("isVisibleAlways")
            if (isVisibleAlways) {
                uiView!!.onPageShown()
            }
            startLoad()
        }
    }

    private fun requestShows(params: ShowFilterParam) {
        model!!.getShowList(params).subscribe(ShowListCallback())
    }

    private inner class ShowListCallback : ResponseSubscriber<ShowListResultEn>() {
        /**
         * An error ends loading and both indicators in either mode, without touching items or the
         * state view.
         */
        override fun onError(e: Throwable) {
            finishLoading()
            finishRefresh2(false)
            finishLoadMore2(null)
        }

        override fun onSuccess(showResult: ShowListResultEn?) {
            finishLoading()
            val entityList = showResult
            // An empty or missing page leaves items and the offset as they are; only the state
            // view and the refresh and load-more indicators change.
            if (entityList == null || !ArrayUtils.isNotEmpty(entityList.dataList)) {
                if (isRefreshing()) {
                    uiView!!.refreshMultiStateView(2, 510)
                } else {
                    uiView!!.refreshMultiStateView(0, 200)
                }
                finishRefresh2(false)
                finishLoadMore2(null)
                return
            }
            uiView!!.refreshMultiStateView(0, 200)
            if (isRefreshing()) {
                items.clear()
                entityList.dataList?.let {
                    if (it.isNotEmpty()) {
                        // Only the first item of a refreshed list gets its top margin set to 0;
                        // appended pages keep theirs.
                        val first = it[0]
                        first.setFirstMarginTop(0)
                    }
                    items.addAll(it)
                }
                multiTypeAdapter.notifyDataSetChanged()
                finishRefresh2(true)
            } else {
                val count = items.size
                // Example: with 20 items and a page of 10, count is 20 and indexCount is 30, so 10
                // rows are reported as inserted from position 20. The check above ensures dataList
                // is non-empty here.
                val indexCount = count + entityList.dataList!!.size
                entityList.dataList?.let {
                    items.addAll(it)
                }
                multiTypeAdapter.notifyItemRangeInserted(count, indexCount - count)
                finishLoadMore2(entityList.dataList)
            }
            // Runs only after a non-empty page has been added, so the offset for the next loadMore
            // reflects this page.
            getFilterParams().calculateOffset()
        }

        override fun onFailure(code: Int, message: String?) {
            if (isRefreshing()) {
                finishRefresh2(false)
                // For an HTTP-limit code, the error state is shown only after the configured
                // delay, and finishLoading is put off until then as well.
                if (ResponseCodes.isHttpLimit(code)) {
                    Handler().postDelayed(RetryRunnable(code), AppManager.getInstance().getConfig().getHttpLimitDelayTime())
                } else {
                    finishLoading()
                    uiView!!.refreshMultiStateView(1, code)
                }
            } else {
                finishLoading()
                finishLoadMore2(null)
                uiView!!.refreshMultiStateView(0, code)
            }
        }

        private inner class RetryRunnable(private val statusCode: Int) : Runnable {

            override fun run() {
                finishLoading()
                uiView!!.refreshMultiStateView(1, statusCode)
            }
        }
    }
}

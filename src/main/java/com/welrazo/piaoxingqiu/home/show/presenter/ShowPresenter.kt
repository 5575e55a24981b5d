/*
 * Drives a paged list of shows: it builds the filter params, asks the model for one page at a
 * time, and feeds the results into a MultiTypeAdapter that it hands to the view. A refresh resets
 * the offset and replaces the accumulated shows, while load-more appends to them. Both paths then
 * rebuild the rendered items in the current linear or grid form. initAdapter must run before any
 * result arrives, because refreshItemsData dereferences the adapter. ShowResultCallback handles
 * every response: it updates the multi-state view, finishes the refresh or load-more, and advances
 * the offset.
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
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowGridBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.multi.MultiPresenter
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network.NetworkErrorHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AgreementUtil as LayoutManagerPrefs
import com.welrazo.piaoxingqiu.home.helper.ShowTrackHelper2
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.show.view.show.ShowView as IShowView
import com.welrazo.piaoxingqiu.home.show.LayoutManagerTypeEnum
import com.welrazo.piaoxingqiu.show.view.show.model.ShowModel as IShowModel
import com.welrazo.piaoxingqiu.show.view.show.model.ShowModelImpl as ShowModel

@DoNotStrip
class ShowPresenter constructor(showView: IShowView) : MultiPresenter<IShowView, IShowModel>(showView, ShowModel(showView.context)) {

    private var adapter: MultiTypeAdapter? = null
    /**
     * Backing list that the adapter renders. It holds ShowEn objects in linear mode and
     * ShowGridBinder.DataEn wrappers in grid mode, and it is always rebuilt from shows.
     */
    private val items = ArrayList<Any>()
    /**
     * Source list accumulated across pages. It is cleared only by a successful refresh that
     * returns data.
     */
    internal val shows = ArrayList<ShowEn>()

    companion object {}


    /**
     * The ShowFilterParam casts throughout this class depend on this factory.
     */
    override fun createParams(): BaseFilterParams {
        return ShowFilterParam()
    }


    /**
     * 点击演出
     */
    private fun openShowDetail(en: ShowEn) {
        val params = this.params as ShowFilterParam
        ShowTrackHelper2.trackShowListShowEntrance(uiView!!.context, params.categoryCode)
        ShowTrackHelper2.trackClickMarketShow(uiView!!.context, en)

        // Passes the screen name, the show id and the whole entity to the show_detail route.
        val rb = Router.build("show_detail")
        rb.with("fromWebUrl", MTLScreenEnum.SHOW_LIST.screenName)
        rb.with("showId", en.getShowId())
        rb.with("show:show", en)
        rb.go(context)
    }


    /**
     * 加载SHOW列表
     */
    private fun loadShows(params: ShowFilterParam) {
        // With no category code no request is sent, and the refresh is ended as unsuccessful so
        // the indicator stops.
        if (params.categoryCode == null) {
            setRefreshFinished(false)
            return
        }

        // One callback type serves both refresh and load-more; it tells them apart with
        // isRefreshing().
        model!!.getShowList(params).subscribe(ShowResultCallback())
    }

    private fun finishLoad(searchDataEns: List<ShowEn>?) {
        uiView!!.finishLoadMore(convertList(searchDataEns))
    }


    /**
     * 加载数据
     */
    override fun loadMoreData() {
        loadShows(params as ShowFilterParam)
    }

    fun loadingDataWithLoadingDialog() {
        // Shows the loading indicator before refreshing; the callback hides it on each outcome
        // except a rate-limited refresh, which hides it later.
        showLoading(false)
        refreshData()
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        val filterParams = params as ShowFilterParam
        // Resetting the offset makes a refresh fetch the first page again; calculateOffset moves
        // it forward after each non-empty page.
        filterParams.resetOffset()
        loadShows(filterParams)
    }

    fun refreshItemsData(){
        items.clear()
        // For example, three shows in grid mode become three DataEn wrappers, so the adapter picks
        // ShowGridBinder for them.
        if (currentLayoutManagerType == LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER) {
            items.addAll(shows)
        }else{
            for (show in shows) {
                items.add(ShowGridBinder.DataEn(show))
            }
        }
        // Notifies the whole data set because the list was rebuilt rather than patched.
        adapter!!.notifyDataSetChanged()
    }

    val currentLayoutManagerType: LayoutManagerTypeEnum
        get() = if (LayoutManagerPrefs.isListLayoutManager()) {
            LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER
        } else {
            LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER
        }

    fun init(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            refreshDataWithAnim()
        } else {
            // A saved filter is restored only if it is a ShowFilterParam; any other value is
            // ignored and the current params are kept.
            if (savedInstanceState.getSerializable("show_all_extra_key") != null) {
                (savedInstanceState.getSerializable("show_all_extra_key") as? ShowFilterParam)?.let {
                    resetParams(it)
                }
            }
            if (savedInstanceState.getBoolean("isVisibleAlways")) {
                uiView!!.visibleAlway()
            }
            refreshDataWithAnim()
        }
    }

    fun initAdapter() {
        adapter = MultiTypeAdapter(items)

        val show = ShowBinder()
        show.onItemClickListener = (object : ShowBinder.OnItemClickListener{
            override fun onItemClick(en: ShowEn) {
                openShowDetail(en)
            }
        })

        val showGrid = ShowGridBinder()
        showGrid.onItemClickListener = (object : ShowGridBinder.OnItemClickListener{
            override fun onItemClick(en: ShowEn) {
                openShowDetail(en)
            }
        })
        // Maps each item class to its binder, which is why items must hold the wrapper type in
        // grid mode.
        adapter!!.register(ShowEn::class.java, show)
        adapter!!.register(ShowGridBinder.DataEn::class.java, showGrid)
        uiView!!.setAdapter(adapter)
    }


    fun setFilter(showFilter: ShowFilterParam.Filter) {
        (this.params as ShowFilterParam).filter = showFilter
    }


    internal fun setRefreshFinished(success: Boolean) {
        uiView!!.finishRefresh(success)
    }

    /**
     * 适配接口数据
     */
    inner class ShowResultCallback() : BasePresenter2<IShowView, IShowModel>.ResultCallback<SearchResultEn>() {

        override fun onResultSuccess(data: SearchResultEn?) {
            hideLoading()
            // A null or empty page reports different multi-state values depending on whether it
            // came from a refresh or a load-more, and it closes both indicators.
            if (data == null || !ArrayUtils.isNotEmpty(data.searchData)) {
                if (isRefreshing()) {
                    uiView!!.refreshMultiStateView(2, 510)
                } else {
                    uiView!!.refreshMultiStateView(0, 200)
                }
                setRefreshFinished(false)
                /**
                 * notify LoadMore finish
                 */
                finishLoad(null)
            } else {
                uiView!!.refreshMultiStateView(0, 200)

                if (isRefreshing()) {
                    shows.clear()
                    data.searchData?.let {
                        if (it.isNotEmpty()) {
                            // Only the first item of a freshly refreshed page gets a zero top
                            // margin; appended pages keep theirs.
                            it[0].firstMarginTop = 0
                        }
                        shows.addAll(it)
                    }
                    refreshItemsData()
                    setRefreshFinished(true)
                } else{
                    data.searchData?.let {
                        shows.addAll(it)
                    }

                    refreshItemsData()

                    finishLoad(data.searchData)
                }
                // The offset advances only after a non-empty page, so an empty page leaves it
                // where it was.
                params.calculateOffset()
            }
        }

        override fun onResultFailed(statusCode: Int, comments: String?) {
            if (isRefreshing()) {
                setRefreshFinished(false)
                // A rate-limited refresh delays the error state by the configured HTTP limit
                // delay, and loading stays visible until then.
                if (NetworkErrorHelper.isLimitResponse(statusCode)) {
                    Handler().postDelayed(RetryRunnable(statusCode), AppManager.get().propertiesEn.getHttpLimitDelayTime().toLong())
                } else {
                    hideLoading()
                    uiView!!.refreshMultiStateView(1, statusCode)
                }
            } else {
                // A failed load-more keeps the loaded shows and only ends the load-more.
                hideLoading()
                finishLoad(null)
                uiView!!.refreshMultiStateView(0, statusCode)
            }
        }

        /**
         * Errors stop both refresh and load-more without changing the multi-state view.
         */
        override fun onError(e: Throwable) {
            hideLoading()
            setRefreshFinished(false)
            finishLoad(null)
        }

        /**
         * Hides loading and shows the failure state with the original status code; it does not
         * send a new request.
         */
        inner class RetryRunnable(private val statusCode: Int) : Runnable {

            override fun run() {
                hideLoading()
                uiView!!.refreshMultiStateView(1, statusCode)
            }
        }

    }

}

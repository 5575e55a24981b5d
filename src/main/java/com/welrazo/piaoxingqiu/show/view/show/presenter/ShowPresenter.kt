/*
 * Presents a paged list of shows and handles clicks on them. refreshData resets the offset in the
 * ShowFilterParam and asks the model for a page. loadMoreData asks with the current offset.
 * ShowListCallback takes each response, merges it into showList and calls refreshItemsData.
 * refreshItemsData rebuilds the adapter's items as linear or grid rows. After a non-empty success,
 * calculateOffset moves the offset on for the next page. initAdapter must run before any
 * successful response, because refreshItemsData dereferences the adapter with !!.
 */
package com.welrazo.piaoxingqiu.show.view.show.presenter

import android.os.Bundle
import android.os.Handler
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.common.annotation.DoNotStrip
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowGridBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network.NetworkErrorHelper
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.view.show.LayoutManagerTypeEnum
import com.welrazo.piaoxingqiu.show.view.show.ShowView
import com.welrazo.piaoxingqiu.show.view.show.model.ShowModel
import com.welrazo.piaoxingqiu.show.view.show.model.ShowModelImpl

@DoNotStrip
class ShowPresenter constructor(showView: ShowView) :
    MultiRefreshPresenter<ShowView, ShowModel>(showView, ShowModelImpl(showView.context)) {

    /**
     * Backing list handed to the MultiTypeAdapter. It holds either ShowEn objects or
     * ShowGridBinder.DataEn wrappers, depending on the layout, and is always rebuilt from
     * showList.
     */
    private val items = mutableListOf<Any>()
    private var adapter: MultiTypeAdapter? = null

    /**
     * Accumulates every page loaded so far. It is cleared only when a first page loads with data.
     */
    internal val showList: MutableList<ShowEn> = ArrayList()

    /**
     * Every other method casts getParams() to ShowFilterParam, and that cast relies on this
     * factory.
     */
    override fun createParams(): BaseFilterParams {
        return ShowFilterParam()
    }

    /**
     * 初始化
     */
    open fun init(bundle: Bundle?) {
        // With no bundle, loading starts with the default params.
        if (bundle == null) {
            refreshDataWithAnim()
            return
        }
        // The extra is applied only if it is a ShowFilterParam; anything else leaves the default
        // params in place.
        bundle.getSerializable("show_all_extra_key")?.let {
            (it as? ShowFilterParam)?.let { showFilterParam ->
                resetParams(showFilterParam)
            }
        }
        if (bundle.getBoolean("isVisibleAlways")) {
            uiView!!.visibleAlway()
        }
        refreshDataWithAnim()
    }

    open fun initAdapter() {
        adapter = MultiTypeAdapter(items)
        // Both binders send clicks to onShowClicked. The grid binder receives DataEn wrappers
        // instead of bare ShowEn items.
        adapter!!.register(ShowEn::class.java, ShowBinder().apply {
            onItemClickListener = object : ShowBinder.OnItemClickListener {
                override fun onItemClick(show: ShowEn) {
                    onShowClicked(show)
                }
            }
        })
        adapter!!.register(ShowGridBinder.DataEn::class.java, ShowGridBinder().apply {
            onItemClickListener = object : ShowGridBinder.OnItemClickListener {
                override fun onItemClick(show: ShowEn) {
                    onShowClicked(show)
                }
            }
        })
        uiView!!.setAdapter(adapter)
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        (getParams() as ShowFilterParam).resetOffset()
        loadShowList(getParams() as ShowFilterParam)
    }

    fun loadingDataWithLoadingDialog() {
        // Each callback path ends by calling hideLoading, but the rate-limit path does so only
        // after its delay.
        showLoading(false)
        refreshData()
    }


    /**
     * 加载数据
     */
    override fun loadMoreData() {
        // The offset is not reset here, so this continues from wherever calculateOffset left it.
        loadShowList(getParams() as ShowFilterParam)
    }

    /**
     * Rebuilds the whole list, so notifyDataSetChanged is used. For example, three shows in grid
     * mode become three DataEn wrappers.
     */
    fun refreshItemsData() {
        items.clear()
        if (currentLayoutManagerType == LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER) {
            items.addAll(showList)
        } else {
            showList.forEach { items.add(ShowGridBinder.DataEn(it)) }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Read fresh on each access, so a change to the layout setting shows up on the next
     * refreshItemsData.
     */
    val currentLayoutManagerType: LayoutManagerTypeEnum
        get() = if (AgreementUtil.isListLayoutManager()) {
            LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER
        } else {
            LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER
        }

    private fun loadShowList(params: ShowFilterParam) {
        // Without a category code no request is sent, and the refresh is finished with no more
        // data.
        if (params.categoryCode == null) {
            finishRefresh2(false)
            return
        }
        model!!.getShowList(params).subscribe(ShowListCallback())
    }

    /**
     * 刷新完成
     */
    fun finishRefresh2(hasMoreDate: Boolean) {
        uiView!!.finishRefresh(hasMoreDate)
    }

    /**
     * 加载更多完成
     */
    fun finishLoadMore2(showList: List<ShowEn>?) {
        uiView!!.finishLoadMore(convertList(showList))
    }

    /**
     * Only stores the filter; the list reloads only when refreshData is called afterwards.
     */
    fun setFilter(showFilter: ShowFilterParam.Filter) {
        (getParams() as ShowFilterParam).filter = showFilter
    }

    inner class ShowListCallback : BasePresenter2<ShowView, ShowModel>.BaseResultObserver<SearchResultEn>() {

        /**
         * Both the refresh and the load-more are finished, because this handler does not tell
         * which one was running.
         */
        override fun onError(e: Throwable) {
            hideLoading()
            finishRefresh2(false)
            finishLoadMore2(null)
        }

        override fun onResultFailed(statusCode: Int, comments: String?) {
            if (isFirstPage()) { //第一页
                finishRefresh2(false)
                //是否是被限流了
                if (NetworkErrorHelper.isLimitResponse(statusCode)) {
                    // When rate-limited, the loading indicator stays up for the configured delay,
                    // then the error state is shown with the status code.
                    Handler().postDelayed({ retryAfterDelay(this@ShowPresenter, statusCode) },
                        AppManager.get().propertiesEn.getHttpLimitDelayTime().toLong())
                } else {
                    hideLoading()
                    uiView!!.refreshMultiStateView(1, statusCode)
                }
            } else {
                // A failure on a later page keeps the rows already loaded and only ends the
                // load-more.
                hideLoading()
                finishLoadMore2(null)
                uiView!!.refreshMultiStateView(0, statusCode)
            }
        }

        private fun retryAfterDelay(presenter: ShowPresenter, errorCode: Int) {
            presenter.hideLoading()
            presenter.uiView!!.refreshMultiStateView(1, errorCode)
        }

        override fun onResultSuccess(data: SearchResultEn?) {
            hideLoading()
            // A null or empty result sends one state on the first page and another on later pages.
            // In both cases the offset is not advanced, so the same page is requested again.
            if (data == null || !ArrayUtils.isNotEmpty(data.searchData)) {
                if (isFirstPage()) {
                    uiView!!.refreshMultiStateView(2, 510)
                } else {
                    uiView!!.refreshMultiStateView(0, 200)
                }
                finishRefresh2(false)
                finishLoadMore2(null)
                return
            }
            uiView!!.refreshMultiStateView(0, 200)
            if (isFirstPage()) {
                showList.clear()
                data.searchData?.let {
                    if (it.isNotEmpty()) {
                        // Only the first item of a first page has its top margin cleared.
                        it[0].firstMarginTop = 0
                    }
                    showList.addAll(it)
                }
                refreshItemsData()
                // Reports more data after any non-empty first page, whatever its size.
                finishRefresh2(true)
            } else {
                data.searchData?.let {
                    showList.addAll(it)
                }
                refreshItemsData()
                finishLoadMore2(data.searchData)
            }
            // Runs only after a non-empty success, so failures and empty pages leave the offset
            // unchanged.
            getParams().calculateOffset()
        }
    }


    /**
     * Records the category and the clicked show for tracking, then opens the detail page by show
     * id.
     */
    private fun onShowClicked(show: ShowEn) {
        val params = getParams() as ShowFilterParam
        HomeTrackHelper.trackShowListShowEntrance(uiView!!.context, params.categoryCode)
        ShowTrackHelper.trackClickRecommendShow(uiView!!.context, show)
        FlutterRouterUtils.toShowDetail(show.getShowId(), context)
    }

    companion object
}

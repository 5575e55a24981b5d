package com.welrazo.piaoxingqiu.app.base.multi

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams

/**
 * Presenter of a paged list under a pull-to-refresh layout: pulling down calls [refreshData] (first
 * page), pulling up [loadMoreData] (next page); [params] carries the paging offset.
 */
abstract class MultiRefreshPresenter<V : ICommonView, M>(view: V, model: M) : BasePresenter2<V, M>(view, model) {

    private var refreshLayout: SmartRefreshLayout? = null
    private var refresh = true

    /** The paging (and filter) parameters of the requests. */
    var params: BaseFilterParams = createParams()
        private set

    open fun createParams(): BaseFilterParams = BaseFilterParams()

    fun resetParams(params: BaseFilterParams) {
        this.params = params
    }

    /** Loads the first page. */
    abstract fun refreshData()

    /** Loads the page after the last one loaded. */
    abstract fun loadMoreData()

    /** Whether the request under way is a refresh (first page) rather than a load-more. */
    fun isRefresh(): Boolean = refresh

    fun isFirstPage(): Boolean = refresh

    /** A full page means there may be more. */
    fun checkHasMore(list: List<*>?): Boolean = list != null && list.size >= params.length

    /** Binds the layout's pull down to [refreshData] and pull up to [loadMoreData]. */
    @JvmOverloads
    fun initRefreshLayout(layout: SmartRefreshLayout, enableLoadMore: Boolean = true) {
        refreshLayout = layout
        layout.setEnableLoadMore(enableLoadMore)
        layout.setOnRefreshListener {
            refresh = true
            refreshData()
        }
        layout.setOnLoadMoreListener {
            refresh = false
            loadMoreData()
        }
    }

    /** Refreshes with the layout's pull-down animation, or straight away when no layout is bound. */
    fun refreshDataWithAnim() {
        val layout = refreshLayout
        if (layout != null) {
            layout.autoRefresh()
        } else {
            refresh = true
            refreshData()
        }
    }

    fun showLoading() = showLoadingDialog()

    fun hideLoading() = hideLoadingDialog()
}

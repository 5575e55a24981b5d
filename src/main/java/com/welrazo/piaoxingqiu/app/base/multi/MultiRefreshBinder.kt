package com.welrazo.piaoxingqiu.app.base.multi

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Presenter of a page made of several requests ([refreshAll]) and a paged tail ([loadMore]).
 * [isRefreshing] tells whether the reload came from the user's pull.
 */
abstract class MultiRefreshBinder<V : ICommonView, M>(view: V, model: M) : BasePresenter2<V, M>(view, model) {
    private var params: BaseFilterParams? = null
    private var refreshing = false

    /** Reloads the whole page; a page of one paged list reloads it in [refresh]. */
    open fun refreshAll() = refresh()

    /** Reloads the first page of a page made of one paged list. */
    open fun refresh() {}

    abstract fun loadMore()

    /** The paging params a page starts with. */
    open fun createParams(): BaseFilterParams = BaseFilterParams()

    fun disposables(): CompositeDisposable = compositeDisposable

    fun filterParams(): BaseFilterParams = params ?: createParams().also { params = it }

    fun getFilterParams(): BaseFilterParams = filterParams()

    /** Replaces the paging params, e.g. with the filter a page was opened with. */
    fun setFilterParams(params: BaseFilterParams) {
        this.params = params
    }

    fun isRefreshing(): Boolean = refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /** Whether more may follow this page: it came full. */
    fun hasMoreData(list: List<*>?): Boolean = list != null && list.size >= filterParams().length

    fun isCanLoadMore(list: List<*>?): Boolean = hasMoreData(list)

    /** Ends the loading shown while the page loads. */
    fun runBaseLoad() {
        hideLoadingDialog()
    }

    fun finishLoading() = runBaseLoad()

    fun setShowLoading(cancelable: Boolean) = showLoadingDialog()

    /** The first load of the page, as a refresh. */
    fun startLoad() {
        refreshing = true
        refreshAll()
    }
}

/** Pull-to-refresh reloads the whole page, load-more the next page of the tail. */
fun MultiRefreshBinder<*, *>.bindRefreshLayout(layout: SmartRefreshLayout) {
    layout.setOnRefreshListener { startLoad() }
    layout.setOnLoadMoreListener {
        setRefreshing(false)
        loadMore()
    }
}

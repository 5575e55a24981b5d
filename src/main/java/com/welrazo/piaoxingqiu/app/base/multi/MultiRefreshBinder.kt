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
    private val params = BaseFilterParams()
    private var refreshing = false

    abstract fun refreshAll()

    abstract fun loadMore()

    fun disposables(): CompositeDisposable = compositeDisposable

    fun filterParams(): BaseFilterParams = params

    fun isRefreshing(): Boolean = refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /** Whether more may follow this page: it came full. */
    fun hasMoreData(list: List<*>?): Boolean = list != null && list.size >= params.length

    /** Ends the loading shown while the page loads. */
    fun runBaseLoad() {
        hideLoadingDialog()
    }
}

/** Pull-to-refresh reloads the whole page, load-more the next page of the tail. */
fun MultiRefreshBinder<*, *>.bindRefreshLayout(layout: SmartRefreshLayout) {
    layout.setOnRefreshListener {
        setRefreshing(true)
        refreshAll()
    }
    layout.setOnLoadMoreListener { loadMore() }
}

/*
 * Gives list presenters one load path. The subclass supplies the request, the page title and how
 * each entry becomes an adapter item, and loadingData turns the answer into a fresh item list.
 * Pull to refresh, the first load with a dialog and reloads by subclasses all run through
 * loadingData. Both success and failure end by hiding the dialog and finishing the refresh.
 */
package com.welrazo.piaoxingqiu.other.presenter

import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.adapter.PageTitleBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.other.contract.TitledListView
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the whole list from the server ([load]) under its page title ([title]), each entry shown
 * as [item]; pull to refresh loads it again. An empty list shows the empty state.
 */
abstract class TitledListPresenter<V : TitledListView, T>(view: V) : BasePresenter2<V, IBaseModel>(view, null) {
    protected val adapter = MultiTypeAdapter()
    private var refreshLayout: SmartRefreshLayout? = null

    protected abstract fun load(): Observable<ApiResponse<List<T>>>

    protected abstract fun title(): String

    protected abstract fun item(data: T): Any

    /**
     * Load-more is only switched on or off here. No listener is set for it, because every load
     * fetches the whole list.
     */
    fun initRefreshLayout(refreshLayout: SmartRefreshLayout, enableLoadMore: Boolean) {
        this.refreshLayout = refreshLayout
        refreshLayout.setEnableLoadMore(enableLoadMore)
        refreshLayout.setOnRefreshListener { loadingData() }
    }

    fun loadingDataWithLoadingDialog() {
        showLoadingDialog()
        loadingData()
    }

    fun loadingData() {
        load().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<List<T>>() {
                override fun onSuccess(data: List<T>?) {
                    done()
                    // Replaces all items with the title first and then each entry. Three entries
                    // make four items, and an empty or null list still shows the title.
                    adapter.items = listOf(PageTitleBinder.PageTitleEn(title())) + data.orEmpty().map { item(it) }
                    adapter.notifyDataSetChanged()
                    uiView.refreshMultiStateView(if (data.isNullOrEmpty()) 2 else 0, 200)
                }

                override fun onFailure(code: Int, message: String?) {
                    done()
                    uiView.refreshMultiStateView(1, code)
                }
            })
    }

    /**
     * The refresh is finished only after initRefreshLayout has supplied a layout.
     */
    private fun done() {
        hideLoadingDialog()
        refreshLayout?.finishRefresh()
    }
}

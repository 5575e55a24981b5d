package com.welrazo.piaoxingqiu.show.data

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.network.NetworkException

/**
 * A paged list of shows: a refresh loads the first page again, load-more the next one
 * ([loadPage]); a page that fails goes to [onPageFailure].
 */
abstract class ShowPagedPresenter<V : ICommonView>(view: V) :
    MultiRefreshPresenter<V, BaseShowModel>(view, BaseShowModel(view.context)) {

    /** Requests the page at the params' offset. */
    protected abstract fun loadPage()

    /** Ends the refresh and load-more of a failed page; the first page shows the error state. */
    protected abstract fun onPageFailure(code: Int)

    override fun refreshData() {
        params.resetOffset()
        loadPage()
    }

    override fun loadMoreData() {
        loadPage()
    }

    /** A page's answer; a failure or an error other than the network's ends the paging. */
    abstract inner class PageCallback<T> : ResponseSubscriber<List<T>>() {
        override fun onFailure(code: Int, message: String?) = onPageFailure(code)

        override fun onError(e: Throwable) {
            super.onError(e)
            if (e !is NetworkException) onFailure(-1, e.message)
        }
    }
}

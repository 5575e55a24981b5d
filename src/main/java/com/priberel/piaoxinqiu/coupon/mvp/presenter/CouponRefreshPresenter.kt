/*
 * Subclasses supply the adapter and the request for one page, and this class runs the paging.
 * initRefreshLayout wires pull-to-refresh to a request from offset 0 and load-more to a request
 * from the stored offset. Each successful page moves that offset to the page's start plus its
 * size. Requests run on the IO scheduler and report to the view on the main thread.
 */
package com.priberel.piaoxinqiu.coupon.mvp.presenter

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.mine.adapter.AbstractCouponAdapter
import com.priberel.piaoxinqiu.coupon.mine.view.CouponListView
import com.priberel.piaoxinqiu.coupon.mvp.model.CouponApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.weltavan.android.utility.utils.app.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads a coupon list into its view page by page: a refresh loads the first page and replaces the
 * list (empty or error state when nothing came), load-more appends the next page. A page shorter
 * than [PAGE_LENGTH] is the last.
 */
abstract class CouponRefreshPresenter<A : AbstractCouponAdapter<*>>(view: CouponListView) :
    BasePresenter2<CouponListView, CouponApi>(view, HttpClient.instance.create(CouponApi::class.java)) {

    /**
     * This is where the next load-more starts. Only a successful page changes it, so a failed
     * load-more asks for the same page again.
     */
    private var offset = 0

    abstract fun buildAdapter(): A

    protected abstract fun load(offset: Int, length: Int): Observable<ApiResponse<List<CouponVO>>>

    /** Opens the terms, range and rules of the tapped coupon (the view's tag) in the range dialog. */
    protected val ruleClickListener = View.OnClickListener { view ->
        val activity = activity as? FragmentActivity ?: return@OnClickListener
        // Nothing is shown when the route yields no DialogFragment.
        val dialog = RouteHelper.build("coupon_range").with("coupon", view.tag).getFragment(activity) as? DialogFragment
        dialog?.show(activity.supportFragmentManager, "coupon_range")
    }

    fun initRefreshLayout(refreshLayout: SmartRefreshLayout, canLoadMore: Boolean) {
        refreshLayout.setEnableLoadMore(canLoadMore)
        refreshLayout.setOnRefreshListener { refreshData() }
        refreshLayout.setOnLoadMoreListener { request(offset) }
    }

    fun refreshData() = request(0)

    private fun request(from: Int) {
        load(from, PAGE_LENGTH).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseResultObserver<List<CouponVO>>() {
                override fun onResultSuccess(data: List<CouponVO>?) {
                    val list = data ?: emptyList()
                    // For example, a refresh returning 20 items sets offset to 20, and a load-more
                    // from 20 returning 7 sets it to 27.
                    offset = from + list.size
                    if (from == 0) {
                        uiView.notifyDataSetChanged(list)
                        // Whether the first page is empty picks the state passed: 2 when there are
                        // no coupons, otherwise 0.
                        uiView.refreshMultiStateView(if (list.isEmpty()) 2 else 0, 200)
                        uiView.finishRefresh()
                    } else {
                        uiView.notifyItemRangeInserted(list)
                    }
                    // A full page of PAGE_LENGTH items leaves load-more on; a shorter page marks
                    // the end of the list.
                    uiView.finishLoadMore(list.size >= PAGE_LENGTH)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    // A failed refresh shows the error state with the status code. A failed
                    // load-more only shows a toast and keeps load-more enabled, so it can be tried
                    // again.
                    if (from == 0) {
                        uiView.refreshMultiStateView(1, statusCode)
                        uiView.finishRefresh()
                    } else {
                        ToastUtils.show(comments)
                        uiView.finishLoadMore(true)
                    }
                }

                override fun onError(e: Throwable) {
                    // Without a server answer (no network) the code is -1, the no-network state.
                    if (e is NetworkException) super.onError(e) else onResultFailed(-1, getString(R.string.page_error_no_network))
                }
            })
    }

    companion object {
        const val PAGE_LENGTH = 20
    }
}

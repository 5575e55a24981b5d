/*
 * Lists, page by page, the shows a coupon can be used for. initArguments must run before the first
 * loadPage, because the coupon id it stores is sent with every page request. Each response lands
 * in ShowsCallback, which replaces or extends the shows list that the adapter from buildAdapter
 * renders. onPageFailure ends the refresh and load-more states.
 */
package com.welrazo.piaoxingqiu.show.presenter.showcoupon.presenter

import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.data.ShowPagedPresenter
import com.welrazo.piaoxingqiu.show.view.showcoupon.view.CouponListView

/**
 * The shows a coupon (argument "couponId") can be used for; a tap opens the show.
 */
class CouponListPresenter(view: CouponListView) : ShowPagedPresenter<CouponListView>(view) {
    /**
     * Backs the adapter from buildAdapter directly, so it is changed in place and the view is told
     * which rows changed.
     */
    private val shows = ArrayList<Any>()
    private var couponId: String? = null

    fun initArguments(arguments: Bundle?) {
        couponId = arguments?.getString(EXTRA_COUPON_ID)
    }

    fun buildAdapter(): MultiTypeAdapter = MultiTypeAdapter(shows).apply {
        register(ShowEn::class.java, ShowBinder().apply {
            onItemClickListener = object : ShowBinder.OnItemClickListener {
                override fun onItemClick(show: ShowEn) {
                    FlutterRouterUtils.toShowDetail(show.getShowId(), context)
                }
            }
        })
    }

    override fun loadPage() {
        model.apiService.getCouponShows(couponId, params.offset, params.length)
            .compose(RxTransformers.toMainThread())
            .subscribe(ShowsCallback())
    }

    inner class ShowsCallback : PageCallback<ShowEn>() {
        override fun onSuccess(data: List<ShowEn>?) {
            val list = data.orEmpty()
            // A first page replaces all rows. A later page is appended and only its range is
            // announced: with 20 rows and 10 new ones, the insert starts at 20 with count 10.
            if (isFirstPage) {
                shows.clear()
                shows.addAll(list)
                uiView.notifyDataSetChanged()
                uiView.refreshMultiStateView(if (list.isEmpty()) 2 else 0, if (list.isEmpty()) 510 else 200)
            } else {
                val start = shows.size
                shows.addAll(list)
                uiView.notifyItemRangeInserted(start, list.size)
            }
            // The offset moves only when this page had items, so after an empty page the next
            // request asks for the same offset.
            if (list.isNotEmpty()) params.calculateOffset()
            uiView.finishRefresh()
            uiView.finishLoadMore(checkHasMore(list))
        }
    }

    override fun onPageFailure(code: Int) {
        uiView.finishRefresh()
        uiView.finishLoadMore(true)
        // Only a failed first page swaps in the error state; a failed later page keeps the rows
        // already shown.
        if (isFirstPage) uiView.refreshMultiStateView(1, code)
    }

    companion object {
        const val EXTRA_COUPON_ID = "couponId"
    }
}

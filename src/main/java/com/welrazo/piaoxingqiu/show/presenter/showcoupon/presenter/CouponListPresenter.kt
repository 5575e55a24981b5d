package com.welrazo.piaoxingqiu.show.presenter.showcoupon.presenter

import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import com.welrazo.piaoxingqiu.show.view.showcoupon.view.CouponListView

/**
 * The shows a coupon (argument "couponId") can be used for; a tap opens the show.
 */
class CouponListPresenter(view: CouponListView) :
    MultiRefreshPresenter<CouponListView, BaseShowModel>(view, BaseShowModel(view.context)) {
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

    override fun refreshData() {
        params.resetOffset()
        load()
    }

    override fun loadMoreData() {
        load()
    }

    private fun load() {
        model.apiService.getCouponShows(couponId, params.offset, params.length)
            .compose(RxTransformers.toMainThread())
            .subscribe(ShowsCallback())
    }

    inner class ShowsCallback : ResponseSubscriber<List<ShowEn>>() {
        override fun onSuccess(data: List<ShowEn>?) {
            val list = data.orEmpty()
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
            if (list.isNotEmpty()) params.calculateOffset()
            uiView.finishRefresh()
            uiView.finishLoadMore(checkHasMore(list))
        }

        override fun onFailure(code: Int, message: String?) {
            uiView.finishRefresh()
            uiView.finishLoadMore(true)
            if (isFirstPage) uiView.refreshMultiStateView(1, code)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (e !is NetworkException) onFailure(-1, e.message)
        }
    }

    companion object {
        const val EXTRA_COUPON_ID = "couponId"
    }
}

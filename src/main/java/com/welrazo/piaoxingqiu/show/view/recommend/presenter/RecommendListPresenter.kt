package com.welrazo.piaoxingqiu.show.view.recommend.presenter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import com.welrazo.piaoxingqiu.show.view.recommend.RecommendListView

/**
 * The shows recommended in the city now chosen, paged; a tap opens the show.
 */
class RecommendListPresenter(view: RecommendListView) :
    MultiRefreshPresenter<RecommendListView, BaseShowModel>(view, BaseShowModel(view.context)) {
    private val shows = ArrayList<Any>()
    private var adapter: MultiTypeAdapter? = null

    fun initAdapter(recyclerView: RecyclerView) {
        adapter = MultiTypeAdapter(shows).apply {
            register(ShowEn::class.java, ShowBinder().apply {
                onItemClickListener = object : ShowBinder.OnItemClickListener {
                    override fun onItemClick(show: ShowEn) {
                        ShowTrackHelper.trackClickRecommendShow(context, show)
                        FlutterRouterUtils.toShowDetail(show.getShowId(), context)
                    }
                }
            })
        }
        recyclerView.adapter = adapter
    }

    override fun refreshData() {
        params.resetOffset()
        load()
    }

    override fun loadMoreData() {
        load()
    }

    private fun load() {
        model.apiService.getRecommendList(model.siteEn.getCityId(), params.offset, params.length)
            .compose(RxTransformers.toMainThread())
            .subscribe(ListCallback())
    }

    inner class ListCallback : ResponseSubscriber<List<ShowEn>>() {
        override fun onSuccess(data: List<ShowEn>?) {
            val first = isFirstPage
            if (first) shows.clear()
            data?.let { shows.addAll(it) }
            adapter?.notifyDataSetChanged()
            if (first) {
                uiView.refreshMultiStateView(if (shows.isEmpty()) 2 else 0, if (shows.isEmpty()) 510 else 200)
                uiView.finishRefresh(true)
            }
            if (!data.isNullOrEmpty()) params.calculateOffset()
            uiView.finishLoadMore(checkHasMore(data))
        }

        override fun onFailure(code: Int, message: String?) {
            uiView.finishRefresh(false)
            uiView.finishLoadMore(true)
            if (isFirstPage) uiView.refreshMultiStateView(1, code)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (e !is NetworkException) onFailure(-1, e.message)
        }
    }
}

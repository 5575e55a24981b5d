/*
 * Pages the shows recommended for the current city into shows, the list the MultiTypeAdapter
 * renders directly, and notifies the adapter after each page. A tap on a row is tracked, then
 * opens the show's detail page.
 */
package com.welrazo.piaoxingqiu.show.view.recommend.presenter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.data.ShowPagedPresenter
import com.welrazo.piaoxingqiu.show.view.recommend.RecommendListView

/**
 * The shows recommended in the city now chosen, paged; a tap opens the show.
 */
class RecommendListPresenter(view: RecommendListView) : ShowPagedPresenter<RecommendListView>(view) {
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

    override fun loadPage() {
        model.apiService.getRecommendList(model.siteEn.getCityId(), params.offset, params.length)
            .compose(RxTransformers.toMainThread())
            .subscribe(ListCallback())
    }

    inner class ListCallback : PageCallback<ShowEn>() {
        override fun onSuccess(data: List<ShowEn>?) {
            val first = isFirstPage
            // Only the first page clears the list, sets the page state (2 with 510 when nothing
            // came back, else 0 with 200) and ends the pull refresh. Later pages append and only
            // end load more.
            if (first) shows.clear()
            data?.let { shows.addAll(it) }
            adapter?.notifyDataSetChanged()
            if (first) {
                uiView.refreshMultiStateView(if (shows.isEmpty()) 2 else 0, if (shows.isEmpty()) 510 else 200)
                uiView.finishRefresh(true)
            }
            // The offset moves on only when the page held shows, so after an empty page the next
            // request uses the same offset.
            if (!data.isNullOrEmpty()) params.calculateOffset()
            uiView.finishLoadMore(checkHasMore(data))
        }
    }

    override fun onPageFailure(code: Int) {
        uiView.finishRefresh(false)
        // Load more stays enabled after a failure; only a failed first page shows state 1.
        uiView.finishLoadMore(true)
        if (isFirstPage) uiView.refreshMultiStateView(1, code)
    }
}

/*
 * Pages the hot-sale shows of the current city and keeps every page loaded so far in shows. After
 * each page it rebuilds items, the flat row list the MultiTypeAdapter was built on, into an
 * on-sale group and a coming group. All item rows share one CountDownCenter. Sharing draws on the
 * same shows: the first one for the poster and tracking, and all names for the webpage
 * description.
 */
package com.welrazo.piaoxingqiu.show.view.hot.presenter

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.welrazo.piaoxingqiu.app.network.AppConfig
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.countdown.recycler.CountDownCenter
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.data.ShowPagedPresenter
import com.welrazo.piaoxingqiu.show.entity.api.HotBuyingShowEn
import com.welrazo.piaoxingqiu.show.view.hot.ShowGrabBinder
import com.welrazo.piaoxingqiu.show.view.hot.ShowGrabDividerBinder
import com.welrazo.piaoxingqiu.show.view.hot.ShowGrabEmptyBinder
import com.welrazo.piaoxingqiu.show.view.hot.ShowGrabHeaderBinder
import com.welrazo.piaoxingqiu.show.view.hot.ShowHotBuyView

/**
 * The hot sale list, paged: the shows on sale now under one header, those counting down to their
 * sale under another; each item counts down to its sale time.
 */
class ShowHotBuyPresenter(view: ShowHotBuyView) : ShowPagedPresenter<ShowHotBuyView>(view) {
    private val shows = ArrayList<HotBuyingShowEn>()
    private val items = ArrayList<Any>()
    /**
     * One instance is handed to the item binder, so every show row counts down from the same
     * center.
     */
    private val countDownCenter = CountDownCenter(1000, true)
    private var adapter: MultiTypeAdapter? = null

    fun setAdapter(recyclerView: RecyclerView) {
        // The adapter wraps items itself, so rebuildItems fills that list in place and only needs
        // to notify.
        adapter = MultiTypeAdapter(items).apply {
            register(ShowGrabHeaderBinder.DataEn::class.java, ShowGrabHeaderBinder())
            register(ShowGrabBinder.DataEn::class.java, ShowGrabBinder(countDownCenter))
            register(ShowGrabDividerBinder.DataEn::class.java, ShowGrabDividerBinder())
            register(ShowGrabEmptyBinder.DataEn::class.java, ShowGrabEmptyBinder())
        }
        recyclerView.adapter = adapter
    }

    fun start() {
        refreshDataWithAnim()
    }

    override fun loadPage() {
        model.apiService.getHotBuyShows(model.siteEn.getCityId(), params.offset, params.length)
            .compose(RxTransformers.toMainThread())
            .subscribe(HotListCallback())
    }

    /** On sale now first, then those to come, each group under its header, its last item closing it. */
    private fun rebuildItems() {
        items.clear()
        // One timestamp splits both groups, so no show lands in both or neither, and a show whose
        // saleTime equals now counts as on sale. For shows at now-1000, now+5000 and now+9000 the
        // rows are: grab header, first show, divider, appointment header, second, third, with the
        // first and third marked last.
        val now = System.currentTimeMillis()
        val onSale = shows.filter { it.saleTime <= now }
        val coming = shows.filter { it.saleTime > now }
        // Marks from an earlier rebuild are cleared first, since a show that was last in its group
        // before a new page arrived may no longer be.
        shows.forEach { it.clearIndexLast() }
        if (onSale.isNotEmpty()) {
            items.add(ShowGrabHeaderBinder.DataEn(ShowGrabHeaderBinder.TYPE_GRAB))
            onSale.forEach { items.add(ShowGrabBinder.DataEn(it)) }
            onSale.last().setIndexLast()
        }
        if (coming.isNotEmpty()) {
            if (onSale.isNotEmpty()) items.add(ShowGrabDividerBinder.DataEn())
            items.add(ShowGrabHeaderBinder.DataEn(ShowGrabHeaderBinder.TYPE_APPOINTMENT))
            coming.forEach { items.add(ShowGrabBinder.DataEn(it)) }
            coming.last().setIndexLast()
        }
        // With no shows at all, a single empty row fills the list.
        if (items.isEmpty()) items.add(ShowGrabEmptyBinder.DataEn())
        adapter?.notifyDataSetChanged()
    }

    /** The share button of the title bar: shares the list; a poster is made of its first show. */
    fun share() {
        // Nothing is shared while the list is empty.
        val first = shows.firstOrNull() ?: return
        uiView.share(first)
        ShowTrackHelper.trackClickHotShare(context, first, null)
    }

    fun shareToPoster(show: HotBuyingShowEn) {
        val activity = activity ?: return
        FlutterRouterUtils.toShowSharePoster(show.showId, show.latestShowTime, null, show.showName, show.venueName,
            shareUrl(), show.posterUrl, null, null, activity)
    }

    fun shareToFriends(share: ShareEnum) = shareToOther(share)

    fun shareToOther(share: ShareEnum) {
        val activity: Activity = activity ?: return
        val message = ShareWebpageMessage()
        message.title = getString(R.string.hot_grab)
        // Show names without a value become empty strings between the separators.
        message.description = shows.joinToString("、") { it.showName ?: "" }
        message.url = shareUrl()
        message.imageUrl = shows.firstOrNull()?.posterUrl
        ShareHelper(activity).share(share, message)
    }

    private fun shareUrl() = AppConfig.API_BASE_SERVER_URL + "show/hot_buy"

    inner class HotListCallback : PageCallback<HotBuyingShowEn>() {
        override fun onSuccess(data: List<HotBuyingShowEn>?) {
            val first = isFirstPage
            // The first page replaces the collected shows; later pages add to them.
            if (first) shows.clear()
            data?.let { shows.addAll(it) }
            params.calculateOffset()
            rebuildItems()
            uiView.refreshMultiStateView(0, 200)
            uiView.finishRefresh()
            uiView.finishLoadMore(checkHasMore(data))
        }
    }

    override fun onPageFailure(code: Int) {
        uiView.finishRefresh()
        // A failed page leaves load more enabled for another try. Only a failed first page
        // switches the page to state 1; later failures keep the rows already shown.
        uiView.finishLoadMore(true)
        if (isFirstPage) uiView.refreshMultiStateView(1, code)
    }
}

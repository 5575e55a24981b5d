/*
 * Shows the home tab: a RecyclerView list inside a refresh layout, wrapped in a multi-state view
 * for loading, empty, error and content. The presenter registers binders, creates the adapter and
 * hands it back through bindAdapter. It also reports load results, which the fragment passes to
 * the refresh layout and the multi-state view. Scroll progress and banner colour go out to
 * listeners that the host sets. binding is lateinit and assigned in onCreateRootView, so every
 * other member assumes that has already run; EventBus delivery is bounded by onCreateView and
 * onDestroyView.
 */
package com.welrazo.piaoxingqiu.home.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.base.multi.bindRefreshLayout
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.base.multi.header.MaterialHeader
import com.welrazo.piaoxingqiu.app.callback.ShowPageCallback
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.event.PayEvent as PayMessageEvent
import com.welrazo.piaoxingqiu.app.ext.getCompatColor as getResColor
import com.welrazo.piaoxingqiu.app.ext.getDimensionPixelSize as getResDimen
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as PageTracker
import com.welrazo.piaoxingqiu.app.site.SiteChangeEvent
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils as RecyclerHelper
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.FragmentHomeShowMainBinding
import com.welrazo.piaoxingqiu.home.helper.ViewShowTrackHelper
import com.welrazo.piaoxingqiu.home.main.presenter.ShowHomePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowHomeFragment : MTLPagerFragment<ShowHomePresenter>(), ShowHomeView,
        ShowPageCallback {
    private lateinit var binding: FragmentHomeShowMainBinding
    private var trackHelper: ViewShowTrackHelper? = null
    /**
     * Only ever changed by adding dy in the scroll listener, so it holds the net vertical offset
     * accumulated while a banner was reported.
     */
    private var scrollY: Int = 0
    private var headerColorListener: HeaderColorListener? = null
    private var scrollListener: ScrollListener? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * -1 means no state has been applied yet.
     */
    private var multiStateViewState = -1

    private fun initScrollListener() {
        binding.homeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (nmwPresenter.hasBanner()) {
                    scrollY += dy
                    // Example: if largestPadding were 180 px, scrolling down 100 and then 100
                    // gives 200 and reports the top area hidden; scrolling back 50 gives 150 and
                    // reports it visible. The listener is called on every scroll event, not only
                    // when the value flips.
                    val isPageTopAreaVisible = scrollY < largestPadding
                    scrollListener?.onTopAreaVisibleChanged(isPageTopAreaVisible)
                }
            }
        })
    }

    override fun showTopContentOrRefresh() {
        // canScrollVertically(-1) is true when the list is not already at its top, so a tap first
        // scrolls up and only a tap at the top refreshes.
        if (binding.homeRv.canScrollVertically(-1)) {
            RecyclerHelper.scrollToTop(binding.homeRv)
            PageTracker.trackClickBackTop("", 0)
        } else {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.HOME
    }

    override fun onBannerStateChanged() {
        // The top area counts as visible exactly when a banner exists; the header is then
        // recoloured and the whole list reloaded.
        scrollListener?.onTopAreaVisibleChanged(nmwPresenter.hasBanner())
        updateHeaderColor(nmwPresenter.hasBanner(), getResColor(R.color.color_major))
        nmwPresenter.refreshAll()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.homeRv.layoutManager = layoutManager
        // The !! throws if the RecyclerView has no animator. Disabling change animations makes
        // item updates rebind in place without a cross-fade.
        val itemAnimator = binding.homeRv.itemAnimator as SimpleItemAnimator?
        itemAnimator!!.supportsChangeAnimations = false
        // Binders are registered before refreshAll so incoming items already have a view type to
        // map to.
        nmwPresenter.bindBinders()
        nmwPresenter.refreshAll()
        // getRecycledViewPool returns null until this assignment.
        recycledViewPool = RecyclerView.RecycledViewPool()
        // Pool sizes per view type of the home list
        getRecycledViewPool()!!.setMaxRecycledViews(0, 20)
        getRecycledViewPool()!!.setMaxRecycledViews(1001, 1)
        getRecycledViewPool()!!.setMaxRecycledViews(1002, 6)
        getRecycledViewPool()!!.setMaxRecycledViews(1003, 11)
        initScrollListener()
    }

    override fun refreshMultiStateView(@MultiStateView.ViewState viewState: Int,
            statusCode: Int) {
        // Once the content state has been shown, later state changes are ignored
        if (multiStateViewState == 0) {
            return
        }
        // Stored before the helper runs, so reaching state 0 locks out every later call.
        multiStateViewState = viewState
        MultiViewHelper.refreshMultiStateView(binding.multiStateView, viewState, statusCode,
                object : MultiViewHelper.StateListener {
                    // Both empty and error taps reload the same way; statusCode is not used.
                    override fun onEmptyClick(statusCode: Int) {
                        nmwPresenter.reload()
                    }

                    override fun onErrorClick(statusCode: Int) {
                        nmwPresenter.reload()
                    }
                }
        )
    }

    override fun finishLoadMore(canLoadMore: Boolean) {
        if (canLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            // Marks the footer as having no more data, so further load-more gestures stop.
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun finishRefresh(success: Boolean) {
        // The success flag is ignored; the refresh indicator is closed either way.
        binding.refreshLayout.finishRefresh()
    }

    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool? {
        return recycledViewPool
    }

    override fun onCreateRootView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = FragmentHomeShowMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Paired with the unregister in onDestroyView, so a recreated view registers again without
        // a double registration.
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // The banner stops while the fragment is paused and restarts in onFragmentResume.
        nmwPresenter.stopBanner()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        nmwPresenter.startBanner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        // Null or logged-out events are ignored; only a login loads the approaching order and
        // coupon.
        if (event == null || !event.isLoggedIn()) {
            return
        }
        nmwPresenter.loadApproachingOrder()
        nmwPresenter.handleNewUserCoupon(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(payMessage: PayMessageEvent) {
        if (payMessage.isPaySuccess) {
            // Only a successful payment removes the pre-order item; failures leave the list
            // unchanged.
            nmwPresenter.removePreOrderItem()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSiteChangeEvent(siteChangeEvent: SiteChangeEvent) {
        // Any site change reloads everything, whatever the event carries.
        nmwPresenter.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nmwPresenter.bindRefreshLayout(binding.refreshLayout)
        // The header starts in the non-banner scheme until the presenter reports a banner or
        // banner colour.
        updateHeaderColor(false, getResColor(R.color.color_major))
        initRecyclerView()
    }

    override fun createPresenter(): ShowHomePresenter {
        return ShowHomePresenter(this)
    }

    fun setHeaderColorListener(headerColorListener: HeaderColorListener) {
        this.headerColorListener = headerColorListener
    }

    fun setScrollListener(scrollListener: ScrollListener?) {
        this.scrollListener = scrollListener
    }

    /**
     * With whiteTag true, the spinner is white on the given colour; with false, it uses the major
     * colour on background colour 1, and the color argument is ignored.
     */
    private fun updateHeaderColor(whiteTag: Boolean,
            @ColorInt color: Int) {
        val header = binding.refreshLayout.refreshHeader
        // Headers of any other type are left untouched.
        if (header !is MaterialHeader) {
            return
        }
        if (whiteTag) {
            header.setColorSchemeResources(intArrayOf(R.color.white))
            header.setProgressBackgroundColorSchemeColor(color)
        } else {
            header.setColorSchemeResources(intArrayOf(R.color.color_major))
            header.setProgressBackgroundColorSchemeColor(getResColor(R.color.color_background_1))
        }
    }

    override fun bindAdapter(adapter: MultiTypeAdapter?) {
        // A null adapter leaves the current one in place.
        if (adapter != null) {
            binding.homeRv.adapter = adapter
            val initedHelper = trackHelper
            // The track helper is created and attached to the list only on the first bind; later
            // binds just reset its counts for the new adapter.
            if (initedHelper == null) {
                val vitualHelper = ViewShowTrackHelper()
                trackHelper = vitualHelper
                vitualHelper.recordViewShowCount(binding.homeRv)
            }
            trackHelper?.reset()
        }
    }

    override fun onBannerColorChanged(color: Int) {
        // The refresh header is recoloured before the host is told, so both follow the current
        // banner colour.
        updateHeaderColor(true, color)
        headerColorListener?.onHeaderColorChanged(color)
    }

    interface HeaderColorListener {
        fun onHeaderColorChanged(@ColorInt color: Int)
    }

    interface ScrollListener {
        fun onTopAreaVisibleChanged(visible: Boolean)
    }

    companion object {
        /**
         * Read once when the companion is initialised; this pixel value is the scrollY threshold
         * for hiding the top area.
         */
        val largestPadding = getResDimen(R.dimen.MoreLargestPadding60)

        fun newInstance(): ShowHomeFragment {
            return ShowHomeFragment()
        }
    }
}

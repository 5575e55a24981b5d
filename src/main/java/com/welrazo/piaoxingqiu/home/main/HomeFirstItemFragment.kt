/*
 * Runs the home screen's first tab as a pull-to-refresh RecyclerView list whose adapter, data
 * loading and banner auto-turning are driven by the presenter held in nmwPresenter. Setup runs in
 * this order: onCreateView registers for EventBus events, then onViewCreated sets up the refresh
 * layout and header colors, and setupRecyclerView creates the adapter, starts the first load,
 * builds a view pool and attaches the scroll listener. The presenter reports back through the view
 * methods that install the adapter, end refresh or load-more and switch the multi-state overlay.
 * Scroll offset and banner color are passed up to the parent fragment only when it implements
 * BannerVisibilityListener or ColorChangeListener.
 */
package com.welrazo.piaoxingqiu.home.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.base.multi.header.MaterialHeader
import com.welrazo.piaoxingqiu.app.listener.FragmentLifecycleListener
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getDimensionPixelSize
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.event.OrderStatusChangeEvent
import com.welrazo.piaoxingqiu.app.event.PayEvent
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as TrackHelper
import com.welrazo.piaoxingqiu.app.site.SiteChangeEvent
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.FragmentHomeShowMainBinding
import com.welrazo.piaoxingqiu.home.helper.HomeScrollListener
import com.welrazo.piaoxingqiu.home.helper.ViewShowTrackHelper
import com.welrazo.piaoxingqiu.home.main.presenter.HomeFirstItemPresenter as HomeFirstPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Pager fragment that also acts as the presenter's view; the tracing annotation goes with the
 * session calls in the lifecycle overrides near the end.
 */
@NBSInstrumented
class HomeFirstItemFragment : MTLPagerFragment<HomeFirstPresenter>(), HomeFirstView, FragmentLifecycleListener {

    companion object {
        /**
         * Builds a new fragment with no arguments, so nothing needs restoring from a bundle.
         */
        fun getInstance(): HomeFirstItemFragment {
            return HomeFirstItemFragment()
        }

        /**
         * Returned by getNMWFragmentID as this fragment's fixed id.
         */
        const val ID_FRAGMENT = 3001

        /**
         * 滑动未超过此距离时显示顶部背景
         */
        val BANNER_BG_HEIGHT = getDimensionPixelSize(R.dimen.MoreLargestPadding60)
    }

    /**
     * Trace unit field for the tracing library; nothing in this class reads it.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private lateinit var binding: FragmentHomeShowMainBinding

    private var trackHelper: ViewShowTrackHelper? = null
    /**
     * Running sum of vertical scroll deltas, counted only while a banner exists; scrolling down 40
     * then 40 gives 80, and scrolling up subtracts again.
     */
    private var scrolledDistance = 0 //滑动的距离

    private var scrollListener: HomeScrollListener? = null

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Starts at -1 so the first state passes the guard in refreshMultiStateView.
     */
    private var currentMultiState: Int = -1

    /**
     * Ties RecyclerView scrolling to the external scroll listener, to banner auto-turning and to
     * the parent's top background.
     */
    private fun addHomeScrollListener() {
        binding.homeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollListener?.onScrollStateChanged(newState)
                // The banner turns only while the list is idle; dragging or settling stops it, so
                // it never advances during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    nmwPresenter.startBannerTurning()
                } else {
                    nmwPresenter.stopBannerTurning()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollListener?.onScrolled(dx, dy)
                //[注意] banner存在的情况下才监听
                if (nmwPresenter.isBannerExist()) {
                    // With BANNER_BG_HEIGHT at 60px, a total of 59 keeps the top background
                    // visible and 60 hides it; the parent is notified on every scroll event, not
                    // only when the value changes.
                    scrolledDistance += dy
                    //未超过一定距离则显示顶部背景
                    val isTopBgVisible = scrolledDistance < BANNER_BG_HEIGHT
                    notifyBannerVisibility(isTopBgVisible)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        val layoutManager = WrapLinearLayoutManager(context)
        binding.homeRv.layoutManager = layoutManager
        (binding.homeRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter must exist before refreshData so the presenter has something to fill.
        nmwPresenter.initAdapter()

        nmwPresenter.refreshData()
        // Load-more stays off until finishRefresh turns it back on after the first refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        // The shared pool is handed out through getRecyclerViewPool.
        recycledViewPool = RecyclerView.RecycledViewPool()
        // Caps the number of cached views for each view type id.
        recycledViewPool?.setMaxRecycledViews(0, 20)
        recycledViewPool?.setMaxRecycledViews(1001, 1)
        recycledViewPool?.setMaxRecycledViews(1002, 6)
        recycledViewPool?.setMaxRecycledViews(1003, 11)
        addHomeScrollListener()
    }

    override fun createPresenter(): HomeFirstPresenter {
        return HomeFirstPresenter(this)
    }

    /**
     * 加载更多完成
     *
     * @param isCanLoadMore true: 完成此次加载更多还可以继续加载更多
     * 1.没有更多数据：无加载更多栏目
     * 2.有更多数据：「正在加载」，点击触发加载更多
     */
    override fun finishLoadMore(isCanLoadMore: Boolean) {
        // True keeps the footer able to load again; false ends it with the no-more-data state.
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 完成下拉刷新
     *
     * @param refreshSuccess true: 下拉刷新成功，false：下拉刷新失败
     */
    override fun finishRefresh(refreshSuccess: Boolean) {
        // Load-more is enabled again after every refresh, whether it succeeded or failed.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableLoadMore(true)
    }

    override fun getRecyclerViewPool(): RecyclerView.RecycledViewPool? {
        return recycledViewPool
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.HOME
    }

    override fun loadMoreData() {
        nmwPresenter.loadMoreData()
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeShowMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            HomeFirstItemFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment",
            container
        )
        // Registration here pairs with unregistration in onDestroyView, so subscribers only fire
        // while a view exists.
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        EventBus.getDefault().register(this)
        NBSFragmentSession.fragmentOnCreateViewEnd(
            HomeFirstItemFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment"
        )
        return parentView
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down so no event reaches the binding after
        // destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    //暂停
    override fun onFragmentPause() {
        super.onFragmentPause()
        // The banner stops whenever this tab leaves the front.
        nmwPresenter.stopBannerTurning()
    }

    //重新显示到最前面
    override fun onFragmentResume() {
        super.onFragmentResume()
        // Auto-turning restarts when the tab comes back; idle scrolling also restarts it.
        nmwPresenter.startBannerTurning()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        // A null or logged-out event skips only loadingApproachShow; the coupon and notice calls
        // still run, and the event is passed on as is, null included.
        if (event != null && event.isLoggedIn()) {
            nmwPresenter.loadingApproachShow()
        }
        // 设置活动卡券的可领取的标识
        nmwPresenter.getNewUserCoupon(event)
        // 刷新消息通知入口
        nmwPresenter.getNotices()
    }

    /**
     * 支付消息后刷新消息通知入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(payMessage: PayEvent) {
        nmwPresenter.getNotices()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStatusChange(event: OrderStatusChangeEvent?) {
        // 刷新消息通知入口
        nmwPresenter.getNotices()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSiteChangeEvent(siteChangeEvent: SiteChangeEvent) {
        // A site switch reloads with animation and blocks load-more until finishRefresh.
        nmwPresenter.refreshDataWithAnim()
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nmwPresenter.initRefreshLayout(binding.refreshLayout)

        // Starts with the no-banner palette; banner colors replace it later through
        // refreshByBannerPageChange.
        updateRefreshHeaderColor(false, getColor(R.color.color_major))
        // 添加观察者
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            // Tells the external scroll listener when a pull is released, so it can show its view
            // again.
            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
                scrollListener?.onDisplayView()
            }
        })

        setupRecyclerView()
    }

    /**
     * With isBasePalette, the spinner is white on the given color; without it, primaryColor is
     * ignored and fixed resources are used. Headers that are not a MaterialHeader are left
     * unchanged.
     */
    private fun updateRefreshHeaderColor(isBasePalette: Boolean, @ColorInt primaryColor: Int) {
        (binding.refreshLayout.refreshHeader as? MaterialHeader)?.run {
            if (isBasePalette) {
                setColorSchemeResources(R.color.white)
                setPrimaryColor(primaryColor)
            } else {
                setColorSchemeResources(R.color.color_major)
                setPrimaryColor(getColor(R.color.color_background_1))
            }
        }
    }

    /**
     * Called when the banner page changes color, which recolors the refresh header and lets a
     * parent that implements ColorChangeListener follow the same color.
     */
    override fun refreshByBannerPageChange(color: Int) {
        // banner的颜色有变化，需要更换刷新的组件
        updateRefreshHeaderColor(true, color)
        // 通知父级联动
        (getParentFragmentSafe() as? ColorChangeListener)?.onColorChanged(color)
    }

    override fun refreshData() {
        // Resets the parent's top background and the header palette to whether a banner exists
        // before data is requested again.
        notifyBannerVisibility(nmwPresenter.isBannerExist())
        updateRefreshHeaderColor(
            nmwPresenter.isBannerExist(),
            getColor(R.color.color_major)
        )

        nmwPresenter.refreshData()
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun refreshMultiStateView(@MultiStateView.ViewState state: Int, statusCode: Int) {
        // 过滤已加载数据后，加载框覆盖问题
        if (currentMultiState == 0) return
        currentMultiState = state
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView, state, statusCode, object : MultiViewHelper.StateListener {
                override fun onEmptyClick(statusCode: Int) {
                    // Empty and error taps both reload with a loading dialog.
                    nmwPresenter.loadingDataWithLoadingDialog()
                }

                override fun onErrorClick(statusCode: Int) {
                    nmwPresenter.loadingDataWithLoadingDialog()
                }
            })
    }

    override fun setAdapter(homeMultiAdapter: MultiTypeAdapter?) {
        // A null adapter is ignored; the track helper is created and bound to the list once, then
        // reset on every new adapter.
        if (homeMultiAdapter != null) {
            binding.homeRv.adapter = homeMultiAdapter
            if (this.trackHelper == null) {
                this.trackHelper = ViewShowTrackHelper()
                this.trackHelper?.recordViewShowCount(binding.homeRv)
            }
            this.trackHelper?.reset()
        }
    }

    fun setOnScrollListener(listener: HomeScrollListener?) {
        this.scrollListener = listener
    }

    /**
     * App内点击底部栏首页或在同一Tab页点击时：
     * 列表已滚动则回到顶部，否则自动刷新
     */
    override fun showTopContentOrRefresh() {
        // canScrollVertically(-1) is false only at the very top, which triggers a refresh;
        // anywhere else the list scrolls to the top and the back-to-top click is tracked.
        if (!binding.homeRv.canScrollVertically(-1)) {
            binding.refreshLayout.autoRefresh()
        } else {
            RecyclerUtils.scrollTop(binding.homeRv)
            TrackHelper.trackClickBackTop("首页", 0)
        }
    }

    //===========================================================
    //  interface 回调
    //===========================================================

    interface BannerVisibilityListener {

        /**
         * 监听Banner的显示隐藏
         *
         * @param isVisible 是否展示
         */
        fun onBannerVisibility(isVisible: Boolean)
    }

    interface ColorChangeListener {

        /**
         * 监听颜色变化
         */
        fun onColorChanged(@ColorInt color: Int)
    }

    //===========================================================
    //  Safely
    //===========================================================

    override fun getNMWFragmentID(): Int {
        return ID_FRAGMENT
    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    /**
     * requireParentFragment throws when there is no parent fragment; that case is logged and gives
     * null, so the listener calls above are skipped.
     */
    private fun getParentFragmentSafe(): Fragment? {
        return try {
            requireParentFragment()
        } catch (e: Exception) {
            LogUtils.e(
                "HomeFirstItemFragment",
                e.toString()
            )
            null
        }
    }

    /**
     * Has no effect unless the parent implements BannerVisibilityListener.
     */
    private fun notifyBannerVisibility(isBannerVisible: Boolean) {
        (getParentFragmentSafe() as? BannerVisibilityListener)?.onBannerVisibility(isBannerVisible)
    }

    /**
     * Each lifecycle override below wraps the super call in begin and end calls to the tracing
     * session, keyed by the class name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(HomeFirstItemFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(HomeFirstItemFragment::class.java.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(HomeFirstItemFragment::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            HomeFirstItemFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            HomeFirstItemFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment"
        )
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            HomeFirstItemFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment",
            this
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            HomeFirstItemFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment"
        )
    }

    /**
     * Passes the visibility hint to the tracing session before the framework handles it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, HomeFirstItemFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

}

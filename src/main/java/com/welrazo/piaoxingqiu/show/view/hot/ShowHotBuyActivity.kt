/*
 * Screen listing hot-selling shows, with a transparent title bar that fades in as the list
 * scrolls. initView finds the views, makes the bars transparent and wires the list; initData then
 * starts the presenter. The presenter owns the adapter and refresh logic and calls back through
 * the view methods to end a refresh, set the load-more state or open the share dialog. The
 * lifecycle overrides wrap each super call with NBS tracing calls.
 */
package com.welrazo.piaoxingqiu.show.view.hot

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.bar.TitleBar
import com.weltavan.android.libthree.share.ShareEnum
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog
import com.welrazo.piaoxingqiu.app.base.multi.footer.SmartClassicsFooter
import com.welrazo.piaoxingqiu.app.base.multi.header.MaterialHeader
import com.welrazo.piaoxingqiu.app.ext.setOnLeftBothRightListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.entity.api.HotBuyingShowEn
import com.welrazo.piaoxingqiu.show.view.hot.presenter.ShowHotBuyPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager

/**
 *  热销演出
 */
@NBSInstrumented
class ShowHotBuyActivity : NMWActivity<ShowHotBuyPresenter>(), ShowHotBuyView {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private var statusBarView : View? = null
    private var titleBar : TitleBar? = null
    private var backgroundImage : ImageView? = null
    private lateinit var mRefreshLayout : SmartRefreshLayout
    private var recyclerView : RecyclerView? = null
    private var shareDialog : AppShareDialog? = null
    /**
     * Running sum of vertical scroll deltas in pixels, starting at 0 at the top of the list; it
     * drives the bar alpha and the background position.
     */
    private var scrollOffset = 0

    /**
     * Must run after setContentView, since every lookup is by id in the inflated layout;
     * mRefreshLayout is lateinit and later read by initContent, finishRefresh and finishLoadMore.
     */
    private fun bindViews() {
        statusBarView = findViewById(R.id.v_item_grab_status_bar)
        titleBar = findViewById(R.id.tb_show_grab_bar)
        backgroundImage = findViewById(R.id.iv_show_grab_background)
        mRefreshLayout = findViewById(R.id.srlyt_show_grab_refresh)
        recyclerView = findViewById(R.id.rv_show_grab_content)
    }

    /**
     * init as [WrapLinearLayoutManager]
     * init adapters
     */
    private fun initRecyclerView(recyclerView: RecyclerView){
        recyclerView.layoutManager = object : WrapLinearLayoutManager(context) {
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                // Asks the layout manager to lay out 300 pixels beyond the visible area, so rows
                // just off screen are already built before they scroll in.
                return 300
            }
        }
        // The presenter attaches its own adapter, so the list contents and their order come from
        // it.
        nmwPresenter.setAdapter(recyclerView)
    }

    /**
     * Fades in the title bar and moves the background image while the list scrolls,
     * then sets up the list and the refresh layout.
     */
    private fun initContent() {
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // Example: scrollOffset 64 gives 0.5, alpha 127, which stays dark; 100 gives alpha
                // 199, which turns light; 200 gives 398, clamped to 255 (fully opaque).
                val pecent = (scrollOffset * 1f / 128)
                val alpha = (pecent * 255).toInt().let { if (it > 255) 255 else it }
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spill onto other views sharing the same drawable.
                statusBarView!!.background.mutate().alpha = alpha
                titleBar!!.background.mutate().alpha = alpha
                // Runs on every scroll event, so the icons, title and status-bar style are reset
                // each time, not only when the alpha crosses 128.
                if (alpha > 128){
                    setLightStatusBar()
                } else {
                    setDarkStatusBar()
                }
                // Moves the background up by exactly the distance scrolled, so it tracks the list
                // content.
                backgroundImage!!.y = (-scrollOffset) * 1f
            }
        })
        initRecyclerView(recyclerView!!)
        // The header and footer are read after the presenter sets up the layout; the type checks
        // apply colours only when these particular classes are in use.
        nmwPresenter!!.initRefreshLayout(mRefreshLayout)

        val refreshHeader = mRefreshLayout.refreshHeader
        val refreshFooter = mRefreshLayout.refreshFooter

        if (refreshHeader is MaterialHeader) {
            refreshHeader.setColorSchemeResources(R.color.white)
        }
        if (refreshFooter is SmartClassicsFooter) {
            refreshFooter.setTitleTextColor(resources.getColor(R.color.color_undefined))
        }
    }

    private fun setupStatusBar(){
        // Both bars start fully transparent, matching scrollOffset 0; they become visible only
        // once onScrolled raises the alpha.
        statusBarView!!.background.mutate().alpha = 0
        titleBar!!.background.mutate().alpha = 0
        StatusBarHelper.addStatusBarHeightForView(statusBarView)
        // Left button goes back; right asks the presenter to share, which leads back into
        // share(show).
        titleBar?.setOnLeftBothRightListener(
                {onBackPressed()},
                {nmwPresenter!!.share()}
        )
    }

    private fun setLightStatusBar(){
        StatusBarHelper.compat(this,true)
        titleBar!!.setLeftIcon(R.drawable.actionbar_icon_back_gray)
        titleBar!!.setRightIcon(R.drawable.actionbar_icon_share_gray)
        titleBar!!.title = getString(R.string.hot_grab)
    }

    private fun setDarkStatusBar(){
        StatusBarHelper.compat(this,false)
        titleBar!!.setLeftIcon(R.drawable.actionbar_icon_back_white)
        titleBar!!.setRightIcon(R.drawable.actionbar_icon_share_white)
        titleBar!!.title = ""
    }

    override fun init() {

    }

    override fun initView() {
        bindViews()
        setupStatusBar()
        initContent()
    }

    override fun initData() {
        nmwPresenter!!.start()
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SHOW_HOT_BUY_LIST
    }

    override fun createPresenter(): ShowHotBuyPresenter {
        return ShowHotBuyPresenter(this)
    }

    override fun finishRefresh() {
        mRefreshLayout.finishRefresh()
    }

    /**
     * false puts the footer into its no-more-data state instead of a normal finish.
     */
    override fun finishLoadMore(canLoadMore: Boolean) {
        if (canLoadMore){
            mRefreshLayout.finishLoadMore()
        }else{
            mRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {

    }

    /**
     * The dialog and its listener are built on the first call only; later calls reuse and reshow
     * the same instance.
     */
    override fun share(show: HotBuyingShowEn) {
        if (shareDialog == null) {
            shareDialog = AppShareDialog.newInstance()
            shareDialog!!.onShareListener = (object : AppShareDialog.OnShareListener {
                override fun onShare(share: ShareEnum) {
                    when(share){
                        // Poster sharing is the only branch that also records a tracking click,
                        // using this screen's URL.
                        ShareEnum.POSTER->{
                            nmwPresenter.shareToPoster(show)
                            ShowTrackHelper.trackClickHotShare(context,show,getScreenEnum().screenUrl)
                        }
                        ShareEnum.WEIXIN->nmwPresenter!!.shareToFriends(share)
                        else->nmwPresenter!!.shareToOther(share)
                    }
                }
            })
        }
        shareDialog!!.show(activityFragmentManager)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after setContentView, so the window covers
        // both.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_hot_buy)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        // The state monitor is told of the start before super.onStart, and of the stop in onStop
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(ShowHotBuyActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ShowHotBuyActivity::class.java.name)
        super.onStop()
    }

    companion object {

    }

}

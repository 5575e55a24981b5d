/*
 * Runs the show detail screen as the view half of ShowDetailPresenter. User actions from the title
 * bar, bottom bar, tab strip and list scrolling go to the presenter, and the presenter calls back
 * through the ShowDetailView methods to set the bottom bar, the reminder toggle, the page state
 * and the tab adapter. The binding is inflated in onCreate, and every other method reads it, so
 * none may run before onCreate. The tab helper shares list scroll and tab clicks between the
 * RecyclerView and the tab strip.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.smarttablayout.SmartTabLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getCompatDrawable
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.DateUtil
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ShowActivityDetailBinding

/**
 * Also handles dialog buttons: the navigate button leaves the screen, and the positive button
 * reloads the data behind a loading dialog.
 */
@NBSInstrumented
class ShowDetailActivity :
    NMWActivity<ShowDetailPresenter>(),
    ShowDetailView,
    DialogListeners.DialogButtonListener,
    DialogListeners.ActivityCallback {
    override fun refreshMultiStateView(
        state: Int,
        statusCode: Int,
    ) {
        // Any non-zero state counts as a non-content page. The title bar turns white with gray
        // icons and share is hidden. A later call with state 0 does not change these views.
        if (state != 0) {
            // 堆栈式沉浸状态下，错误状态显示的是左上角的返回按钮。需要更改成灰色的物料。
            binding.titleBar.setBackgroundColor(getCompatColor(R.color.white))
            binding.titleBar.setLeftIcon(getCompatDrawable(R.drawable.actionbar_icon_back_gray))
            binding.likeIv.background = getCompatDrawable(R.drawable.actionbar_icon_like_gray)
            binding.tvShare.visibility = View.GONE
        }
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView,
            state,
            statusCode,
            object : MultiViewHelper.StateListener {
                // The empty and error states both reload the same way, so statusCode does not
                // affect what a tap does.
                override fun onEmptyClick(statusCode: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }

                override fun onErrorClick(statusCode: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }
            },
        )
    }

    override fun delayShowLoading() {
        binding.apply {
            // The call is posted on the multi-state view's message queue and runs 1000 ms later.
            // Whether a dialog actually appears is left to the presenter's showLoadingDialogDelay.
            multiStateView.postDelayed({ nmwPresenter!!.showLoadingDialogDelay() }, 1000)
        }
    }

    override fun setReservationStatus(
        enabled: Boolean,
        message: String?,
    ) {
        // The label is replaced only when StringUtil.isNotNone accepts the message; otherwise the
        // previous text stays. The enabled flag is always applied.
        if (StringUtil.isNotNone(message)) {
            binding.bottomCl.buyTv.text = message
        }
        binding.bottomCl.buyTv.isEnabled = enabled
    }

    @SuppressLint("SetTextI18n")
    override fun setBottomBarView(show: ShowEn?) {
        // A null show leaves the bottom bar exactly as it was.
        if (show == null) {
            return
        }
        // Stops the bar's countdown before choosing a branch, so a refresh that leaves the
        // countdown state does not keep the old timer.
        binding.bottomCl.countDownBar.onCountDownCancel()
        if (show.isCountDown) {
            // Countdown mode shows the sale time to the minute plus the on-sale label. The grab
            // group replaces the buy button. When the timer finishes, the presenter refreshes the
            // data, which comes back through this method with the new sale state.
            binding.bottomCl.tvShowTime.text = "${DateUtil.stampToDateMinute(show.saleTime)} ${getString(R.string.on_sale)}"
            binding.bottomCl.countDownBar.startCountDown(
                show.saleTimeCountdown,
                object : CountDownBar.CountDownBarListener {
                    override fun onFinish() {
                        nmwPresenter.refreshData()
                    }
                },
            )
            binding.bottomCl.grabGroup.visibility = View.VISIBLE
            binding.bottomCl.buyTv.visibility = View.GONE
        } else {
            binding.bottomCl.buyTv.visibility = View.VISIBLE
            binding.bottomCl.buyTv.background = getCompatDrawable(R.drawable.app_btn_main_radius)
            binding.bottomCl.grabGroup.visibility = View.GONE
        }
        // Runs in both branches, so the buy label and enabled flag are kept current even while the
        // button is hidden.
        updateBuyButton(show)
    }

    override fun setGrabRemindStatus(hasRemind: Boolean) {
        // The remind text is made visible on every call. Its selected state mirrors hasRemind, and
        // the click handler in initBottomBar sends the negation of that state to the presenter.
        binding.bottomCl.tvGrabRemind.visibility = View.VISIBLE
        binding.bottomCl.tvGrabRemind.isSelected = hasRemind
        binding.bottomCl.tvGrabRemind.text = if (hasRemind) getString(R.string.has_reminded_me) else getString(R.string.remind_me)
    }

    private fun updateBuyButton(en: ShowEn) {
        // The first true flag wins, checked top to bottom. For example, a show that is both sold
        // out and on sale gets the sell-out label and a disabled button. Only sold out, completed
        // and cancelled disable the button.
        when {
            en.isSoldOut -> {
                binding.bottomCl.buyTv.text = getString(R.string.sell_out)
                binding.bottomCl.buyTv.isEnabled = false
            }
            en.isCompleted -> {
                binding.bottomCl.buyTv.text = getString(R.string.show_has_finish)
                binding.bottomCl.buyTv.isEnabled = false
            }
            en.isCancel -> {
                binding.bottomCl.buyTv.text = getString(R.string.show_has_cancel)
                binding.bottomCl.buyTv.isEnabled = false
            }
            en.isLakeTicket -> {
                binding.bottomCl.buyTv.text = getString(R.string.show_lack_ticket_register)
                binding.bottomCl.buyTv.isEnabled = true
            }
            en.isPending -> {
                binding.bottomCl.buyTv.isEnabled = true
                if (en.isFree) {
                    binding.bottomCl.buyTv.text = getString(R.string.show_booking_remind)
                } else {
                    binding.bottomCl.buyTv.text = getString(R.string.show_onsale_remind)
                }
            }
            en.isDesignatedSale -> {
                binding.bottomCl.buyTv.text = getString(R.string.designated_sale)
                binding.bottomCl.buyTv.isEnabled = true
            }
            // On sale, delayed and presale share one rule: seat choice first, then free booking,
            // then the default buy text. Only the presale fallback text differs.
            en.isOnSale -> {
                binding.bottomCl.buyTv.isEnabled = true
                if (en.supportChooseSeat()) {
                    binding.bottomCl.buyTv.text = getString(R.string.show_choose_seat)
                } else if (en.isFree) {
                    binding.bottomCl.buyTv.text = getString(R.string.rob_booking)
                } else {
                    binding.bottomCl.buyTv.text = "${getString(R.string.show_buy_onsale_text)}"
                }
            }
            en.isDelay -> {
                binding.bottomCl.buyTv.isEnabled = true
                if (en.supportChooseSeat()) {
                    binding.bottomCl.buyTv.text = getString(R.string.show_choose_seat)
                } else if (en.isFree) {
                    binding.bottomCl.buyTv.text = getString(R.string.rob_booking)
                } else {
                    binding.bottomCl.buyTv.text = "${getString(R.string.show_buy_onsale_text)}"
                }
            }
            en.isPreSale -> {
                binding.bottomCl.buyTv.isEnabled = true
                if (en.supportChooseSeat()) {
                    binding.bottomCl.buyTv.text = getString(R.string.show_choose_seat)
                } else if (en.isFree) {
                    binding.bottomCl.buyTv.text = getString(R.string.rob_booking)
                } else {
                    binding.bottomCl.buyTv.text = "${getString(R.string.show_buy_presale_text)}"
                }
            }
            else -> {
                binding.bottomCl.buyTv.isEnabled = true
            }
        }
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreate; reading it earlier throws an uninitialized-property error.
     */
    private lateinit var binding: ShowActivityDetailBinding
    /**
     * Null until initRecyclerView runs. Tab clicks use a safe call and are dropped before that
     * point. The scroll listener uses !! and is only registered after the helper is assigned.
     */
    private var tabHelper: TabHelperHolder.TabHelper? = null

    private fun initBottomBar() {
        // Each bottom-bar control goes through clickWithTrigger to one presenter action. The
        // remind toggle asks for the opposite of its current selected state.
        binding.bottomCl.buyTv.clickWithTrigger {
            nmwPresenter.toNext()
        }
        binding.bottomCl.llGrab.clickWithTrigger {
            nmwPresenter.gotoGrabTicketStrategy()
        }
        binding.bottomCl.tvGrabRemind.clickWithTrigger {
            nmwPresenter.onGrabRemind(!binding.bottomCl.tvGrabRemind.isSelected)
        }
        binding.bottomCl.sessionTv.clickWithTrigger {
            nmwPresenter.toPreview()
        }
    }

    private fun initRecyclerView() {
        // The layout manager is set before the presenter attaches its adapter to the list.
        binding.recyclerView.layoutManager = WrapLinearLayoutManager(context)
        nmwPresenter.initAdapter(binding.recyclerView, lifecycle)
        // The helper is built on the same binding as the list and the tab strip. A tab change it
        // reports is forwarded to the presenter by position.
        tabHelper = TabHelperHolder.TabHelper(binding).apply {
            setOnTabChangeSelectListener(
                object : TabHelperHolder.TabHelper.TabChangeListener {
                    override fun onTabChangeSelect(pos: Int) {
                        nmwPresenter.onTabChangeSelect(pos)
                    }

                    override fun onStatusBarModeChange(dark: Boolean) {
                    }
                },
            )
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // Passes the vertical scroll delta on so the helper can update the tabs to match
                // the scroll position.
                tabHelper!!.onScrolled(recyclerView, dy)
            }
        })
    }

    private fun initSmartTab() {
        // The presenter builds the tab adapter; setTabAdapter is the view method that installs
        // such an adapter on the tab strip.
        nmwPresenter.initSmartTabAdapter()
    }

    private fun initTitleBar() {
        // Adds the status bar height to the title bar and to the tab strip's top margin, so both
        // clear the status bar once compat is applied.
        StatusBarHelper.addStatusBarHeightForView(binding.titleBar)
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.stlAnchor)
        StatusBarHelper.compat(this, true)
        binding.tvShare.clickWithTrigger {
            nmwPresenter.toShare()
        }
        binding.likeIv.clickWithTrigger {
        }
        binding.ivCustomer.clickWithTrigger {
            nmwPresenter.gotoCustomer()
        }
        binding.titleBar.setOnLeftListener {
            onBackPressed()
        }
    }

    val left: Int by lazy { 23 }

    /**
     * The presenter is given this activity as its view.
     */
    override fun createPresenter() = ShowDetailPresenter(this)

    override fun init() {
        // Hands the launching Intent to the presenter, which reads the screen's arguments from it.
        nmwPresenter.initArguments(intent)
    }

    override fun initView() {
        // The recycler view is set up last, after the tab adapter, so the tab helper and scroll
        // listener see the tab strip already configured.
        initTitleBar()
        initBottomBar()
        initSmartTab()
        initRecyclerView()
    }

    override fun initData() {
        nmwPresenter.refreshData()
    }

    override fun getScreenEnum(): MTLScreenEnum? = MTLScreenEnum.SHOW_DETAIL

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The base class handles the result first, then the presenter gets the same request and
        // result codes.
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onButtonNavigateClicked(requestCode: Int) {
        onBackPressed()
    }

    override fun onButtonPositiveClicked(requestCode: Int) {
        nmwPresenter!!.loadingDataWithLoadingDialog()
    }

    override fun setTabAdapter(adapter: SmartTabAdapter2) {
        // Tab clicks go through onTabClickedListener to the tab helper, which moves the list,
        // instead of being handled by the strip alone.
        binding.stlAnchor.setTabAdapter(adapter, true)
        binding.stlAnchor.setOnTabClickListener(
            object : SmartTabLayout.OnTabClickListener {
                override fun onTabClicked(position: Int) {
                    onTabClickedListener(position)
                }
            },
        )
    }

    override fun onTabClickedListener(position: Int) {
        tabHelper?.onTabClicked(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate. The binding is inflated and set as the content
        // view right after it, before the creation-end mark.
        NBSTraceEngine.startTracing(ShowDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ShowActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Each lifecycle override reports to the NBS monitor around the super call.
        NBSAppInstrumentation.activityRestartBeginIns(ShowDetailActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ShowDetailActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ShowDetailActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ShowDetailActivity::class.java.name)
        super.onStop()
    }
}

/*
 * Runs the ticket-picking screen for a show. The screen holds a day list, a session grid, a seat
 * plan list, a count stepper, a discount list and a bottom confirm bar. Each user action goes to
 * ShowBuyPresenter, which calls back through the ShowBuyView methods to fill, enable or hide those
 * sections. initData hands the launching Intent to the presenter. sessionAdapter and calendar are
 * created in initView and dereferenced with !! in presenter callbacks, so those callbacks must
 * come after initView. EventBus registration spans onCreate to onDestroy, so a RefreshEvent
 * reloads data.
 */
package com.welrazo.piaoxingqiu.show.view.buy

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.android.utility.utils.ArrayUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.event.bus.RefreshEvent
import com.welrazo.piaoxingqiu.app.entity.api.ActivityTip
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners.ActivityCallback
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners.DialogButtonListener
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.databinding.ShowActivityBuyBinding
import com.welrazo.piaoxingqiu.show.view.buy.adapter.ShowBuySessionAdapter
import com.welrazo.piaoxingqiu.show.view.buy.adapter.ShowSessionDiscountAdapter
import com.welrazo.piaoxingqiu.show.view.buy.calendar.BuyDayListController
import com.welrazo.piaoxingqiu.show.view.buy.presenter.ShowBuyPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(value = ["show_pick_ticket"])
@NBSInstrumented
class ShowBuyActivity : NMWActivity<ShowBuyPresenter>(), ShowBuyView, DialogButtonListener, ActivityCallback {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private lateinit var binding: ShowActivityBuyBinding

    /**
     * Null until setupSessionViews runs; initBuyDayList dereferences it with !!.
     */
    private var calendar: BuyDayListController? = null
    private var sessionAdapter: ShowBuySessionAdapter? = null
    /**
     * Shared by reference with sessionAdapter and never reassigned. notifyShowTime and the session
     * click change it in place, then call notifyDataSetChanged so the adapter redraws.
     */
    private val sessionList = ArrayList<ShowSessionEn>()
    /**
     * The click handler reads the ActivityTip from the clicked view's tag. A missing tag passes
     * null remark and description to the presenter. nmwPresenter is read when a click happens, not
     * when this adapter is built.
     */
    private val discountAdapter = ShowSessionDiscountAdapter().apply {
        onItemClickListener = View.OnClickListener { view ->
            val tag = view.tag as ActivityTip?
            nmwPresenter.onDescriptionClick(tag?.remark, tag?.description, getString(R.string.discount_info))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The binding is inflated before setContentView, because the layout root comes from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ShowBuyActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ShowActivityBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays registered until onDestroy, so onMessageEvent receives RefreshEvent only in that
        // span.
        EventBus.getDefault().register(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun createPresenter(): ShowBuyPresenter = ShowBuyPresenter(this)

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SHOW_PICK_TICKET
    }

    override fun init() {
    }

    override fun initView() {
        initToolbar()
        setupSessionViews()
        // Posted on multiStateView, so the presenter call runs on the UI thread about one second
        // after initView.
        binding.multiStateView.postDelayed({ nmwPresenter!!.showLoadingDialogDelay() }, 1000)
        binding.tvSeatPlanDesc.clickWithTrigger {
            nmwPresenter.onSeatPlanDescClick()
        }

        // The safe cast yields null when the extra is missing or of another type. Then the title
        // is cleared and the app bar keeps its layout background.
        val show: ShowEn? = intent.getSerializableExtra("buy:show") as? ShowEn
        setAppBarBackground(show)
        binding.tvShowName.text = show?.showName
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        // Both the empty and the error retry run the same reload with a loading dialog.
        MultiViewHelper.refreshMultiStateView(binding.multiStateView, state, statusCode, object : MultiViewHelper.StateListener {
            override fun onEmptyClick(statusCode: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }

            override fun onErrorClick(statusCode: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }
        })
        //0 为内容状态
        if (state != 0) {
            showBottomView(false, false, false, false, false)
        }
    }
    override fun initData() {
        nmwPresenter!!.init(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun getFinishActions(): List<String> {
        return listOf(
            "com.weltavan.piaoxingqiu.order.create.success"
        )
    }

    /**
     * A null or empty session list leaves the calendar and the view state untouched. Otherwise the
     * days are filled and the view switches to content (state 0).
     */
    override fun initBuyDayList(showSessionEnList: List<ShowSessionEn>?, yearMonthDayList: List<YearMonthDay>?, initYearMonthDay: YearMonthDay?) {
        if (ArrayUtils.isNotEmpty(showSessionEnList)) {
            calendar!!.initDayList(showSessionEnList, yearMonthDayList, initYearMonthDay)
            binding.multiStateView.viewState = 0
        }
    }

    private fun setAppBarBackground(show: ShowEn?) {
        if(show == null) {
            return
        }
        // Runs from the poster start color fully opaque to the same color at alpha 205 of 255,
        // left to right. Color.parseColor throws IllegalArgumentException if the string is not a
        // color.
        val colors = intArrayOf(
            Color.parseColor(show.getPosterStartColor()),
            ColorUtils.setAlphaComponent(Color.parseColor(show.getPosterStartColor()), 205))
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        val radius = getDimension(R.dimen.dimension_corner_radius)
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
        binding.appBar.background = drawable
    }

    private fun initToolbar() {
        StatusBarHelper.compat(this, false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { v ->
            ShowTrackHelper.trackClickCloseShowBuyView(activity)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Pushes the toolbar and the title below the status bar by adding its height as top
        // margin.
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.toolbar)
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.tvShowName)
    }

    private fun setupSessionViews() {
        sessionAdapter = ShowBuySessionAdapter(sessionList)
        sessionAdapter!!.setOnItemClickListener(object : ShowBuySessionAdapter.OnSessionClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Clears every flag first so only one session ends up selected. Then the presenter
                // marks the tapped one, the grid redraws, and seat plans load for that session.
                sessionList.forEach { session ->
                    session?.isSelect = false
                }
                val sessionEn = sessionList[position]
                nmwPresenter!!.setSessionSelect(sessionEn, true)
                sessionAdapter!!.notifyDataSetChanged()
                nmwPresenter!!.loadingSeatPlans(sessionEn)
            }
        })
        binding.rvSeatSession.layoutManager = FlexboxLayoutManager(this)
        // Lets the grid scroll with the outer scrollView instead of taking nested scroll itself.
        binding.rvSeatSession.isNestedScrollingEnabled = false
        binding.rvSeatSession.adapter = sessionAdapter

        // Only the layout manager is set here; the adapter arrives later from the presenter
        // through setSeatplanAdapter.
        binding.showSeatplanRV.layoutManager = FlexboxLayoutManager(this)

        // The controller owns the day title, day list and calendar stub. Picking a day makes the
        // presenter reload data for that day.
        calendar = BuyDayListController(this, binding.selectDayTitleTv, binding.dayRecyclerView, binding.calendarViewStub, object : BuyDayListController.DaySelectListener {
            override fun selectDay(yearMonthDay: YearMonthDay?) {
                nmwPresenter!!.loadingDateWithSelectedYearMonthDay(yearMonthDay)
            }
        })

        binding.btnMinusCount.setOnClickListener { v ->
            nmwPresenter.minusOneCount()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.btnAddCount.setOnClickListener { v ->
            nmwPresenter.addOneCount()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Both bottom buttons call next(); updateConfirmButton decides which of the two is
        // visible.
        binding.bottomLayout.tvNext.clickWithTrigger {
            nmwPresenter.next()
        }
        binding.bottomLayout.tvChooseSeat.clickWithTrigger {
            nmwPresenter.next()
        }
        binding.rvActivityDiscount.layoutManager = LinearLayoutManager(this)
        // The list's own size does not change when its items change.
        binding.rvActivityDiscount.setHasFixedSize(true)
        binding.rvActivityDiscount.adapter = discountAdapter
    }

    override fun setSeatPlanDesc(seatPlanExplain: String?) {
        binding.tvSeatPlanDesc.setTextWithGone(seatPlanExplain)
    }

    override fun setSeatplanAdapter(adapter: RecyclerView.Adapter<*>?) {
        binding.showSeatplanRV.adapter = adapter
    }

    override fun setAddEnable(isEnable: Boolean) {
        binding.btnAddCount.run {
            isEnabled = isEnable
        }
    }

    override fun setMinusEnable(isEnable: Boolean) {
        binding.btnMinusCount.run {
            isEnabled = isEnable
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setCountAndPrice(count: Int, price: BigDecimal, priceInfo: PriceVO?, totalOriginalPrice: BigDecimal, free: Boolean) {
        binding.tvCount.text = count.toString()

        // The original price shows struck through only when the ticket is not free and is dearer
        // than price. For example, price 380 and original 480 shows 480 crossed out, while 380
        // against 380 hides it. The strike flag is added here; the else branch only hides the
        // view.
        if (!free && totalOriginalPrice > price) {
            binding.bottomLayout.tvOriginalPrice.text = PriceHelper.getFormatPriceWithSymbol(totalOriginalPrice)
            binding.bottomLayout.tvOriginalPrice.visibility = View.VISIBLE
            binding.bottomLayout.tvOriginalPrice.paint.flags = binding.bottomLayout.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.bottomLayout.tvOriginalPrice.visibility = View.GONE
        }

        binding.bottomLayout.tvTotalPrice.run {
            visibility = View.VISIBLE
            // A null priceInfo passes null as the styled price to getDisplayPrice.
            text = PriceHelper.getDisplayPrice(priceInfo?.withStyleRealPriceRed(), isFree = free)
        }
    }

    override fun setLimitView(limitStr: String) {
        binding.tvLimit.text = limitStr
    }

    /**
     * The four flags go in order to updateConfirmButton's hasSession, isBookTicket,
     * hasNotifyTicket and hasHadTicket parameters.
     */
    override fun showBottomView(visible: Boolean, isSupportSeat: Boolean, isLackTicket: Boolean, isPending: Boolean, hasSet: Boolean) {
        if (visible) {
            binding.bottomLayout.root.visibility = View.VISIBLE
            updateConfirmButton(isSupportSeat, isLackTicket, isPending, hasSet)
        } else {
            binding.bottomLayout.root.visibility = View.GONE
        }
    }

    override fun showCountAndPriceView(visible: Boolean) {
        // Showing the count row resets the stepper to minus disabled and add enabled; the count
        // text is left as it was.
        if (visible) {
            binding.clCount.visibility = View.VISIBLE
            setMinusEnable(false)
            setAddEnable(true)
        } else {
            binding.clCount.visibility = View.GONE
        }
    }

    override fun showSession(visible: Boolean) {
        binding.llSession.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSeatPlan(visible: Boolean) {
        binding.llSeatPlan.visibility = if (visible) View.VISIBLE else View.GONE
        // Scrolling waits for layout, since the y position is not known until then. The listener
        // removes itself on its first call, so each showSeatPlan(true) scrolls once.
        if(visible) {
            //布局完成后滚动到座位区域
            binding.llSeatPlan.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.llSeatPlan.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    binding.scrollView.smoothScrollTo(0, binding.llSeatPlan.y.toInt())
                }
            })
        }
    }

    override fun notifyShowTime(sessionEns: MutableList<ShowSessionEn>?) {
        // A null list leaves the session grid empty.
        sessionList.clear()
        sessionEns?.let { sessionList.addAll(it) }
        sessionAdapter!!.notifyDataSetChanged()
    }

    /**
     * With no flag set, only the plain next button shows. Otherwise the first matching case sets
     * the choose-seat text and enabled state, checked in this order: booking with hasHadTicket,
     * booking, notify with hasHadTicket, notify, seat support. For example, isBookTicket and
     * hasHadTicket both true gives a disabled registered label, even when hasSession is true.
     */
    private fun updateConfirmButton(hasSession: Boolean, isBookTicket: Boolean, hasNotifyTicket: Boolean, hasHadTicket: Boolean) {
        if (!hasSession && !isBookTicket && !hasNotifyTicket) {
            binding.bottomLayout.tvChooseSeat.visibility = View.GONE
            binding.bottomLayout.tvNext.visibility = View.VISIBLE
        } else {
            if (isBookTicket && hasHadTicket) {//预约抢票，已经预约
                binding.bottomLayout.tvChooseSeat.text = getString(R.string.show_had_register)
                binding.bottomLayout.tvChooseSeat.isEnabled = false
            } else if (isBookTicket) {//预约抢票
                binding.bottomLayout.tvChooseSeat.text = getString(R.string.commit_lack_ticket)
                binding.bottomLayout.tvChooseSeat.isEnabled = true
            } else if (hasNotifyTicket && hasHadTicket) {//提示通知，已经添加提示
                binding.bottomLayout.tvChooseSeat.text = getString(R.string.has_reminded_me)
                binding.bottomLayout.tvChooseSeat.isEnabled = false
            } else if (hasNotifyTicket) {//提示通知
                binding.bottomLayout.tvChooseSeat.text = getString(R.string.commit_reminding)
                binding.bottomLayout.tvChooseSeat.isEnabled = true
            } else if (hasSession) {//支持选座
                binding.bottomLayout.tvChooseSeat.text = getString(R.string.confirm)
                binding.bottomLayout.tvChooseSeat.isEnabled = true
            }
            binding.bottomLayout.tvChooseSeat.visibility = View.VISIBLE
            binding.bottomLayout.tvNext.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread. Any RefreshEvent, including null, reloads the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent?) {
        nmwPresenter!!.loadingData()

    }

    override fun setOnlyEticketVisible(visible: Boolean) {

    }

    override fun setRandomSeatNotifyVisible(visible: Boolean?) {
    }


    override fun setActivityDiscount(activityTipInfoList: MutableList<ActivityTip>?) {
        discountAdapter.setData(activityTipInfoList)
    }

    /**
     * The dialog's navigate button acts as Back.
     */
    override fun onButtonNavigateClicked(requestCode: Int) {
        onBackPressed()
    }

    override fun onButtonPositiveClicked(requestCode: Int) {
        // Only request code 103 restarts the presenter from the launch intent; other codes are
        // ignored.
        when(requestCode) {
            103 -> {
                nmwPresenter!!.init(intent)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override wraps super with NBS begin and end hooks so the step can be timed.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ShowBuyActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ShowBuyActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ShowBuyActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Tells the NBS state monitor the activity stopped before super runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(ShowBuyActivity::class.java.name)
        super.onStop()
    }

}

/*
 * Screen where the user picks a day, a session and seat plans for a combo activity, then goes on
 * to ordering. The activity only displays data and forwards input: taps on days, sessions, buttons
 * and the description go to ComboBuyPresenter, and the presenter calls back through the
 * ComboBuyView methods to fill lists, prices and visibility. The layout is inflated into a
 * lateinit binding in onCreate, and setupViews must create dayListController before the presenter
 * calls initBuyDayList. The lifecycle overrides also report timing to the NBS agent around each
 * super call.
 */
package com.welrazo.piaoxingqiu.show.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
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
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ChannelShowEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ActivityActivityBuyBinding
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import com.welrazo.piaoxingqiu.show.view.activity.adapter.ComboSessionAdapter
import com.welrazo.piaoxingqiu.show.view.activity.presenter.ComboBuyPresenter
import com.welrazo.piaoxingqiu.show.view.buy.calendar.BuyDayListController
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.BigDecimal

/**
 * 演出活动选场购票页面
 */
@Route("activity_pick_ticket")
@NBSInstrumented
class ComboBuyActivity : NMWActivity<ComboBuyPresenter>(), ComboBuyView {
    /**
     * Created eagerly and kept for the activity's lifetime, so notifySessionData and
     * notifySessionDataSetChanged can run at any time and only swap or refresh its data.
     */
    private val sessionAdapter: ComboSessionAdapter = ComboSessionAdapter()
    /**
     * Stays null until setupViews runs; initBuyDayList dereferences it with !!, so a presenter
     * call before setupViews would throw.
     */
    private var dayListController: BuyDayListController? = null
    /**
     * Assigned in onCreate after super.onCreate returns; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityActivityBuyBinding

    /**
     * Connects every user input on the screen to the presenter: session taps, day selection, the
     * next and choose-seat buttons, and the activity description tap.
     */
    private fun setupViews() {
        sessionAdapter.setOnItemClickListener(object : ComboSessionAdapter.OnSessionClickListener {
            override fun onItemClick(channelShow: ChannelShowEn, session: ShowSessionEn) {
                nmwPresenter.onSelectSessionChanged(channelShow, session)
            }

        })
        // Both lists use a flexbox layout manager, so their items wrap onto new rows instead of
        // scrolling on one axis.
        binding.rvSeatSession.setLayoutManager(FlexboxLayoutManager(this))
        binding.rvSeatSession.adapter = sessionAdapter
        // This list gets only a layout manager here; its adapter comes from the presenter through
        // setSeatplanAdapter.
        binding.showSeatplanRV.setLayoutManager(FlexboxLayoutManager(this))
        dayListController = BuyDayListController(this, binding.selectDayTitleTv, binding.dayRecyclerView, binding.calendarViewStub, object : BuyDayListController.DaySelectListener {

            override fun selectDay(yearMonthDay: YearMonthDay?) {
                nmwPresenter.onSelectDayChanged(yearMonthDay)
            }

        })
        binding.bottomLayout.tvNext.clickWithTrigger {
            nmwPresenter.next()
        }
        binding.bottomLayout.tvChooseSeat.clickWithTrigger {
            nmwPresenter.onChooseSeat()
        }
        binding.tvActivityDesc.setOnClickListener { view ->
            onActivityDescClick(view)
        }
    }

    override fun createPresenter(): ComboBuyPresenter {
        return ComboBuyPresenter(this)
    }

    /**
     * Supplies one action string to the base class's finish handling; it matches the
     * order-creation-success action.
     */
    override fun getFinishActions(): List<String> {
        return listOf("com.weltavan.piaoxingqiu.order.create.success")
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SHOW_PICK_TICKET
    }

    /**
     * A null or empty session list skips setup entirely, so the day list keeps whatever state it
     * had before.
     */
    override fun initBuyDayList(showSessionEnList: List<ShowSessionEn>?, yearMonthDayList: List<YearMonthDay>?, initYearMonthDay: YearMonthDay?) {
        if (ArrayUtils.isNotEmpty(showSessionEnList)) {
            dayListController!!.initDayList(showSessionEnList, yearMonthDayList, initYearMonthDay)
        }
    }

    override fun initData() {
        // The presenter reads its launch parameters from the Intent that started this screen.
        nmwPresenter.init(intent)
    }

    override fun init() {
    }

    override fun initView() {
        setupViews()
        binding.titleBar.setOnLeftListener {
            finish()
        }
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.statusBar)
    }

    override fun notifySessionData(channelShow: ChannelShowEn, result: List<ShowSessionEn>?) {
        sessionAdapter.setData(channelShow, result)
    }

    override fun notifySessionDataSetChanged() {
        sessionAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the presenter after super, so the presenter can handle returns from
        // screens it opened.
        nmwPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the measured creation time includes
        // base-class setup.
        NBSTraceEngine.startTracing(ComboBuyActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ActivityActivityBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun setActivityInfo(comboActivity: ComboActivitiesEn?) {
        binding.tvShowName.text = comboActivity?.activityName
        binding.tvActivityDesc.setTextWithGone(comboActivity?.remark)
    }

    override fun setChooseSeatVisible(visible: Boolean) {
        binding.bottomLayout.tvChooseSeat.setVisible(visible)
    }

    /**
     * The count badge and the bottom bar follow qty. With qty 0 both are hidden. With qty 3 both
     * are shown and the badge is not selected. With qty 12 the badge also gets the selected state.
     * The canOrder parameter is not read here.
     */
    override fun setComboPrice(canOrder: Boolean, qty: Int, originPrice: BigDecimal?, discountRule: String?, discountPriceInfo: PriceVO?) {
        showCountAndPriceView(qty > 0)
        binding.bottomLayout.tvCount.text = qty.toString()
        binding.bottomLayout.tvCount.setVisible(qty > 0)
        binding.bottomLayout.tvCount.isSelected = qty > 9
        binding.bottomLayout.tvOriginalPrice.text = PriceHelper.getFormatPriceWithSymbol(originPrice)
        // The strike-through flag is OR-ed into the existing paint flags, so other flags are kept
        // and repeated calls change nothing.
        binding.bottomLayout.tvOriginalPrice.paint.flags = binding.bottomLayout.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.bottomLayout.tvTotalPrice.text = PriceHelper.getDisplayPrice(discountPriceInfo?.withStyleRealPriceRed())
        binding.bottomLayout.tvDiscountRule.setTextWithGone(discountRule)
    }

    /**
     * A fixed price always shows the fixed-price notice and ignores limitation. Otherwise
     * limitation 4 shows the notice formatted with "4", and limitation 0 hides the view, although
     * its text is still set.
     */
    override fun setLimitView(isFixedPrice: Boolean?, limitation: Int) {
        if (isFixedPrice == true) {
            binding.tvLimit.setVisible(true)
            binding.tvLimit.text = getString(R.string.combo_activity_buy_fixed_price_notice)
        } else {
            binding.tvLimit.setVisible(limitation > 0)
            binding.tvLimit.text = java.lang.String.format(getString(R.string.combo_activity_buy_notice), limitation.toString())
        }
    }

    override fun setSeatplanAdapter(adapter: RecyclerView.Adapter<*>?) {
        binding.showSeatplanRV.adapter = adapter
    }

    /**
     * LinkMovementMethod lets clickable spans in the sequence receive taps, and the transparent
     * highlight color stops the tapped span from being tinted.
     */
    override fun setShowDesc(sequence: CharSequence?) {
        binding.tvShowDesc.highlightColor = Color.TRANSPARENT
        binding.tvShowDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvShowDesc.text = sequence
    }

    override fun showCountAndPriceView(visible: Boolean) {
        binding.bottomLayout.root.setVisible(visible)
    }

    /**
     * Hiding uses GONE, so the block takes no space. Showing it scrolls the page to it.
     */
    override fun showSeatPlan(visible: Boolean) {
        binding.llSeatPlan.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // The scroll waits for the next layout pass, because llSeatPlan.y is only final once
            // the newly visible block has been measured.
            binding.llSeatPlan.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so each visible call scrolls once. Repeated
                    // calls before a layout pass each add their own listener.
                    binding.llSeatPlan.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.scrollView.smoothScrollTo(0, binding.llSeatPlan.y.toInt())
                }

            })
        }
    }

    override fun showSession(visible: Boolean) {
        binding.llSession.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only delegates to the default key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The presenter handles the click first, and then the click is reported to Sensors Data for
     * analytics.
     */
    @SensorsDataInstrumented
    private fun onActivityDescClick(v: View) {
        nmwPresenter.onActivityClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * NBS app agent
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Each lifecycle override below surrounds its super call with NBS agent markers, so the agent
     * measures the time the base class spends in that callback.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ComboBuyActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ComboBuyActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ComboBuyActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported to the state monitor before super.onStop, and no end marker
        // follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(ComboBuyActivity::class.java.name)
        super.onStop()
    }

}

/*
 * Screen for choosing a show session, a day and a seat plan; it acts as the view of
 * SeatPlanPresenter. initData hands the launching intent to the presenter, onResume reloads data,
 * and activity results are forwarded. The presenter calls back through the ShowBuyPreviewView
 * methods to fill the session list and the day calendar, attach the seat plan adapter and toggle
 * sections. Session taps and day picks go back to the presenter, and lifecycle methods also report
 * to the NBS instrumentation.
 */
package com.welrazo.piaoxingqiu.show.view.buy

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.view.buy.adapter.ShowBuyPreviewSessionAdapter
import com.welrazo.piaoxingqiu.show.view.buy.calendar.BuyDayListController
import com.welrazo.piaoxingqiu.show.view.buy.presenter.SeatPlanPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Route(value = ["show_view_seatplan"])
@NBSInstrumented
class ShowBuyPreviewActivity : NMWActivity<SeatPlanPresenter>(), ShowBuyPreviewView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.SHOW_PICK_TICKET

    private lateinit var scrollView: NestedScrollView
    private lateinit var mShowTimeRv: androidx.recyclerview.widget.RecyclerView
    lateinit var showSeatplanRV: androidx.recyclerview.widget.RecyclerView
    /**
     * This single list instance is shared with the session adapter. It is always changed in place
     * (clear/addAll, isSelect flags) and never reassigned, so the adapter keeps seeing the current
     * data.
     */
    private val sessions: MutableList<ShowSessionEn> = mutableListOf()
    private var sessionAdapter: ShowBuyPreviewSessionAdapter? = null
    private var dayCalendarHelper: BuyDayListController? = null
    private lateinit var llSession: LinearLayout
    private lateinit var llSeatPlan: LinearLayout
    private lateinit var tvChooseSeat: TextView

    override fun createPresenter(): SeatPlanPresenter = SeatPlanPresenter(this)
    /**
     * Lists the order-creation success action as the action that makes the base activity finish
     * this screen.
     */
    override fun getFinishActions(): List<String> = listOf("com.weltavan.piaoxingqiu.order.create.success")
    override fun init() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_activity_buy_preview)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun initData() {
        nmwPresenter!!.init(intent)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        // Data reloads on every resume, including when the user returns from another screen, not
        // only on the first start.
        nmwPresenter!!.loadingData()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun initView() {
        // This must run first, because the postDelayed below uses scrollView, a lateinit field
        // assigned in initViews.
        initViews()
        // show the loading dialog only if loading takes longer than a second
        scrollView.postDelayed({
            nmwPresenter!!.showLoadingDialogDelay()
        }, 1000)
        // If the extra is missing or is not a ShowEn, show becomes null. In that case no gradient
        // is applied and the show name text is set to null.
        val showEn = intent.getSerializableExtra("buy:show")
        val show: ShowEn? = when (showEn) {
            is ShowEn -> showEn
            else -> null
        }
        applyPosterGradient(show)
        findViewById<TextView>(R.id.tvShowName).text = show?.showName
        StatusBarHelper.addStatusBarHeightForView(findViewById<View>(R.id.statusBar))
    }


    private fun applyPosterGradient(show: ShowEn?) {
        if (show == null) return
        // The gradient runs from the opaque poster start color to the same color with alpha 205 of
        // 255. Color.parseColor throws IllegalArgumentException if the string cannot be parsed.
        val colors = intArrayOf(
                Color.parseColor(show.getPosterStartColor()),
                ColorUtils.setAlphaComponent(Color.parseColor(show.getPosterStartColor()), 205)
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        val radius = getDimension(R.dimen.dimension_corner_radius)
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so only the two top corners are rounded.
        val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        gradientDrawable.cornerRadii = radii
        findViewById<View>(R.id.appBar).background = gradientDrawable
    }

    private fun initToolbar() {
        StatusBarHelper.compat(this, false)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { view -> onCloseClick(view) }
        // The toolbar and the show name are pushed down by the status bar height, so they sit
        // below it.
        StatusBarHelper.addStatusBarHeightTopMarginForView(toolbar)
        StatusBarHelper.addStatusBarHeightTopMarginForView(findViewById<View>(R.id.tvShowName))
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // The close is tracked before finish(). The Sensors click report runs last.
        ShowTrackHelper.trackClickCloseShowBuyView(activity)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initViews() {
        initToolbar()
        this.scrollView = findViewById(R.id.scrollView)
        this.mShowTimeRv = findViewById(R.id.rvSeatSession)
        sessionAdapter = ShowBuyPreviewSessionAdapter(this, sessions)
        sessionAdapter!!.setOnItemClickListener(object : ShowBuyPreviewSessionAdapter.SessionItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Tapping the session that is already selected does nothing, which avoids a
                // reload. Otherwise exactly one session is marked selected, and its seat plans are
                // requested.
                if (sessions[position].isSelect) return
                sessions.forEach { it.isSelect = false }
                sessions[position].isSelect = true
                sessionAdapter!!.notifyDataSetChanged()
                val session = sessions[position]
                nmwPresenter!!.loadingSeatplans(session)
            }
        })
        // FlexboxLayoutManager wraps session items onto new lines instead of scrolling in one
        // direction.
        mShowTimeRv.layoutManager = FlexboxLayoutManager(this)
        mShowTimeRv.adapter = sessionAdapter

        this.showSeatplanRV = findViewById(R.id.showSeatplanRV)
        this.showSeatplanRV.layoutManager = FlexboxLayoutManager(this)
        val layout = findViewById<ViewStub>(R.id.calendarViewStub)
        val tv = findViewById<TextView>(R.id.selectDayTitleTv)
        val rv = findViewById<RecyclerView>(R.id.dayRecyclerView)

        // The controller receives the title, the day list and a ViewStub for the calendar. The
        // picked day, which may be null, is passed straight to the presenter.
        dayCalendarHelper = BuyDayListController(this, tv, rv, layout, object : BuyDayListController.DaySelectListener {
            override fun selectDay(yearMonthDay: YearMonthDay?) {
                nmwPresenter!!.loadingDatasWithSelectedYearMonthDay(yearMonthDay)
            }
        })
        llSession = findViewById(R.id.llSession)
        llSeatPlan = findViewById(R.id.llSeatPlan)
        tvChooseSeat = findViewById(R.id.tvChooseSeat)
    }

    override fun setRandomSeatNotifyVisible(visible: Boolean) {
    }

    override fun setOnlyEticketVisible(visible: Boolean) {
    }

    override fun initBuyDayList(showSessionEnList: MutableList<ShowSessionEn>?, yearMonthDayList: MutableList<YearMonthDay>?, initYearMonthDay: YearMonthDay?) {
        dayCalendarHelper!!.initDayList(showSessionEnList, yearMonthDayList, initYearMonthDay)
    }

    /**
     * A null list empties the session list rather than keeping the old entries.
     */
    override fun notifyShowTime(sessionEns: MutableList<ShowSessionEn>?) {
        this.sessions.clear()
        sessionEns?.let { this.sessions.addAll(it) }
        sessionAdapter!!.notifyDataSetChanged()
    }

    /**
     * The presenter chooses the seat plan adapter; passing null detaches it from the list.
     */
    override fun setSeatplanAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        showSeatplanRV.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun showSession(isShow: Boolean) {
        llSession.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showSeatPlan(isShow: Boolean) {
        llSeatPlan.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            // The scroll waits for the next layout, so llSeatPlan.y reflects the newly visible
            // section. The listener removes itself, so each showSeatPlan(true) call scrolls once.
            llSeatPlan.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    llSeatPlan.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    scrollView.smoothScrollTo(0, llSeatPlan.y.toInt())
                }
            })
        }
    }

    /**
     * The button is disabled together with the new text, and nothing in this class enables it
     * again.
     */
    override fun setReservationStatus(btnText: String) {
        tvChooseSeat.text = btnText
        tvChooseSeat.isEnabled = false
    }

    /**
     * The choose-seat button shows only when isLackTicket is true; otherwise it is removed from
     * layout (GONE).
     */
    override fun showBottomView(isLackTicket: Boolean) {
        tvChooseSeat.visibility = if (isLackTicket) View.VISIBLE else View.GONE
    }

}

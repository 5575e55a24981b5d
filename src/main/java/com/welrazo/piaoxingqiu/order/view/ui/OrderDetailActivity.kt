/*
 * Shows the details of one order: its show, seats, prices, audiences, logistics, service tips and
 * the action buttons for it. The activity binds its views in initView and hands the launching
 * intent to the presenter. It asks the presenter to load data on every resume. The presenter then
 * fills the screen through the OrderDetailView setters, and user taps (copy, show, customer
 * service, logistics, operation buttons, service tips) are passed back to it. The title bar's
 * title fades in as the page scrolls, and the lifecycle overrides wrap their super calls in
 * performance-tracing begin and end hooks.
 */
package com.welrazo.piaoxingqiu.order.view.ui

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.hjq.bar.TitleBar
import com.weltavan.android.utility.utils.ArrayUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.adapter.TicketSeatAdapter
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.api.OperationEn
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.ext.setTextWithVisible
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.observablescrollview.ObservableNestedScrollView
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.clickEnable
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.presentation.OrderDetailPresenter
import com.welrazo.piaoxingqiu.order.contract.OrderDetailView
import com.welrazo.piaoxingqiu.order.presenter.adapter.AudienceDisplayAdapter
import com.welrazo.piaoxingqiu.order.view.dialog.NounExplanationFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * The router opens this screen under "order_detail", and every such navigation first passes
 * through the interceptor registered as "DetailRouteInterceptor".
 */
@Route(value = ["order_detail"], interceptors = ["DetailRouteInterceptor"])
@NBSInstrumented
class OrderDetailActivity : NMWActivity<OrderDetailPresenter>(), OrderDetailView {
    /**
     * This is read once, when the activity is constructed, from the app-wide resources and
     * truncated to whole pixels. addOperationView uses it as the top and bottom padding of every
     * operation button.
     */
    private val middlePadding = BaseApp.instance.resources.getDimension(com.welrazo.piaoxingqiu.app.R.dimen.MiddlePadding10).toInt()
    /**
     * The nullable views are assigned in initView. Setters reach them with !! (which throws if
     * initView has not run) or with ?. (which silently does nothing).
     */
    private var deliverMethodView: TextView? = null
    private var logisticsLayout: View? = null
    private var payedPriceTitleView: TextView? = null
    private var priceView: TextView? = null
    private var startTipView: TextView? = null
    private var endTipView: TextView? = null
    private var countDownBar: CountDownBar? = null
    /**
     * The lateinit views must be assigned by initView or bindRecyclerViews before any setter
     * touches them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var audiencesLayout: RelativeLayout
    private lateinit var seatCodeRecyclerView: RecyclerView
    private lateinit var audienceRecyclerView: RecyclerView
    private var operationLayout: FlexboxLayout? = null
    private var orderStatusView: TextView? = null
    private lateinit var copyView: TextView
    private lateinit var titleBar: TitleBar
    private lateinit var customerView: TextView
    private lateinit var multiStateView: MultiStateView
    private lateinit var serviceTipsLayout: LinearLayout
    private lateinit var serviceTipsView: ServiceTipsFlexView
    private lateinit var scrollView: ObservableNestedScrollView
    private lateinit var noticeView: TextView
    /**
     * findViewById here requires the content view set in onCreate. bindRecyclerViews runs first so
     * both lists already have layout managers when the presenter later supplies adapters.
     */
    override fun initView() {
        bindRecyclerViews()
        audiencesLayout = findViewById(R.id.rlOrderDetailAudiences)
        logisticsLayout = findViewById(R.id.clLogisticsInfo)
        copyView = findViewById(R.id.tvCopy)
        deliverMethodView = findViewById(R.id.tvDeliverMethod)
        multiStateView = findViewById(R.id.multiStateView)
        copyView.clickWithTrigger {
            nmwPresenter!!.clipBoard()
        }
        operationLayout = findViewById(R.id.flOperation)
        orderStatusView = findViewById(R.id.tvOrderStatus)
        titleBar = findViewById(R.id.titleBar)

        titleBar.setOnLeftListener{onBackPressed()}


        customerView = findViewById(R.id.tvCustomer)
        titleBar.setOnLeftListener{onBackPressed()}

        priceView = findViewById(R.id.tvPrice)
        payedPriceTitleView = findViewById(R.id.tvPayedPriceTitle)
        startTipView = findViewById(R.id.tvStartTip)
        countDownBar = findViewById(R.id.countDownBar)
        endTipView = findViewById(R.id.tvEndTip)

        findViewById<View>(R.id.llShow).clickWithTrigger {
            nmwPresenter!!.toShow()
        }
        customerView.clickWithTrigger {
            nmwPresenter!!.openOnlineService()
        }
        serviceTipsLayout = findViewById(R.id.llServiceTips)
        serviceTipsView = findViewById(R.id.fvServiceTips)
        noticeView = findViewById(R.id.noticeTv)

        serviceTipsView = findViewById(R.id.fvServiceTips)
        // When a tip's ask action is tapped, the listener forwards that tip's data to the
        // presenter, which decides what to show.
        serviceTipsView.askClickCallback = (object : ServiceTipsFlexView.OnAskClickListener {
            override fun onClick(data: ServiceTipsEn) {
                nmwPresenter.showServiceTips(data)
            }
        })
        StatusBarHelper.addStatusBarHeightForView(titleBar)
        // The scroll listener reads titleBar, which is assigned earlier in this method, so this
        // call must stay after that assignment.
        initScrollListener()
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter(this)
    }

    /**
     * Nothing is loaded here; loading starts from onResume.
     */
    override fun initData() {
    }

    private fun bindRecyclerViews() {
        seatCodeRecyclerView = findViewById<RecyclerView>(R.id.rvSeatCode).apply {
            layoutManager = WrapLinearLayoutManager(this@OrderDetailActivity)
        }
        audienceRecyclerView = findViewById<RecyclerView>(R.id.rvAudienceList).apply {
            layoutManager = WrapLinearLayoutManager(this@OrderDetailActivity)
        }
    }

    /**
     * Passes the launching intent to the presenter, which uses it for whatever order arguments it
     * needs before the first load.
     */
    override fun init() {
        nmwPresenter!!.init(intent)
    }

    /**
     * The title starts fully transparent and fades in over a 60-pixel band after the first 80
     * pixels of scrolling.
     */
    private fun initScrollListener() {
        scrollView = findViewById(R.id.scrollview)
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 80) {
                // The subtraction is integer and the division is float, and the result is clamped
                // to 0..1. For example, scrollY 110 gives (110-80)/60 = 0.5, and any scrollY of
                // 140 or more gives 1.
                val alpha: Float = Math.max(0f, Math.min(1f, Math.min(1f, (scrollY - 80) / 60f) * 1f))
                titleBar.titleView.alpha = alpha
            } else {
                titleBar.titleView.alpha = 0f
            }
        })
    }

    /**
     * super runs first so the framework's own result dispatch happens before the presenter reacts
     * to the returned data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the presenter asks to return to the order list, the app starts "order_list" with
     * FLAG_ACTIVITY_CLEAR_TOP and backToMain=true before this screen closes. If that list is
     * already in the task, the activities above it are cleared.
     */
    override fun finish() {
        if (nmwPresenter!!.isBackToOrderList()) {
            Router.build("order_list").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).with("backToMain", true).go(context)
        }
        super.finish()
    }

    /**
     * Empty and error taps both reload with a loading dialog. The customer-service button is
     * visible only while state is 0; any other state hides it.
     */
    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(multiStateView, state, statusCode, object : MultiViewHelper.StateListener {
            override fun onEmptyClick(code: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }

            override fun onErrorClick(code: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }
        })
        if (state != 0) {
            customerView.visibility = View.GONE
        } else {
            customerView.visibility = View.VISIBLE
        }
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.ORDER_DETAIL
    }

    /**
     * Reloading on every resume refreshes the order after returning from payment, logistics or any
     * other screen. The load is requested before super.onResume runs.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(OrderDetailActivity::class.java.name)
        nmwPresenter!!.loadingData()
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the city row is hidden for either and shown
     * with its text otherwise.
     */
    override fun setShowInfo(posterUri: Uri?, showName: String?, showTime: String?, cityName: CharSequence?) {
        findViewById<SimpleDraweeView>(R.id.poster).setImageURI(posterUri)
        findViewById<TextView>(R.id.tvShowName).text = showName
        if (TextUtils.isEmpty(cityName)) {
            findViewById<View>(R.id.tvCityName).visibility = View.GONE
        } else {
            findViewById<View>(R.id.tvCityName).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCityName).text = cityName
        }
        findViewById<TextView>(R.id.tvShowTime).text = showTime
    }

    /**
     * Only the venue name is written to the screen.
     */
    override fun setVenue(venueName: String?, venueAddress: String?, hasMap: Boolean) {
        findViewById<TextView>(R.id.tvVenueName).text = venueName
    }

    override fun setSeatAdapter(orderSeatAdapter: TicketSeatAdapter?) {
        seatCodeRecyclerView.adapter = orderSeatAdapter
    }

    /**
     * When display is true, the status text is replaced only if it is non-empty, so an empty
     * status leaves the earlier text in place. The time row is hidden when the time is empty. Each
     * call replaces the click listener.
     */
    override fun setExpressStatus(display: Boolean, expressLastStatus: String?, expressLastTime: String?) {
        if (!display) {
            logisticsLayout!!.visibility = View.GONE
        } else {
            logisticsLayout!!.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(expressLastStatus)) {
                findViewById<TextView>(R.id.tvLogisticsInfo).text = expressLastStatus
            }
            findViewById<TextView>(R.id.tvLogisticsTime).apply {
                visibility = if (TextUtils.isEmpty(expressLastTime)) View.GONE else View.VISIBLE
                text = expressLastTime
            }
            logisticsLayout!!.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    // clickEnable gates the tap before the presenter opens the logistics screen.
                    // The tracking calls around it run whether or not the gate passes.
                    if (clickEnable()) {
                        nmwPresenter!!.gotoExpressActivity()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        }
    }

    /**
     * Old buttons are removed first, so repeated calls don't stack duplicates. Only cancel,
     * e-ticket and to-be-pay operations become buttons, in list order.
     */
    override fun setOrderOperations(orderOperations: List<OperationEn>?) {
        operationLayout!!.removeAllViews()
        if (ArrayUtils.isNotEmpty(orderOperations)) {
            for (operation: OperationEn in orderOperations!!) {
                if (operation.isCancel || operation.isETicket || operation.isToBePay) {
                    addOperationView(operationLayout, operation)
                }
            }
        }
        // The bar's visibility follows how many buttons were actually added. For example, a list
        // containing only other kinds of operations leaves zero children, so the bar is hidden.
        operationLayout!!.visibility = if (operationLayout!!.childCount <= 0) View.GONE else View.VISIBLE
    }

    /**
     * A new layout manager is set on every call. The unpaid flag picks both the title string and
     * which of the two prices is shown.
     */
    override fun setOrderPricePayInfo(isUnpaid: Boolean, payedPrice: String, unpayedPrice: String, detailAdapter: RecyclerView.Adapter<*>?) {
        val recyclerView = findViewById<RecyclerView>(R.id.rvPriceDetail)
        recyclerView.layoutManager = WrapLinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.adapter = detailAdapter
        if (isUnpaid) {
            payedPriceTitleView!!.setText(R.string.order_wait_pay_text)
            priceView!!.text = unpayedPrice
        } else {
            payedPriceTitleView!!.setText(R.string.order_real_pay_text)
            priceView!!.text = payedPrice
        }
    }

    /**
     * The start tip is always shown. When isUnpaid is true, the countdown runs from reserveTime with
     * a fixed tip. Otherwise, the countdown and end tip are hidden and the description is shown,
     * with null becoming "".
     */
    override fun setOrderStatusDesc(isUnpaid: Boolean, reserveTime: Long, orderStatusDesc: String?) {
        startTipView?.visibility = View.VISIBLE
        if (isUnpaid) {
            countDownBar?.visibility = View.VISIBLE
            endTipView?.visibility = View.VISIBLE
            countDownBar?.startCountDown(reserveTime, CountDownListener())
            startTipView?.setText(R.string.order_unpay_time_start_tip)
        } else {
            countDownBar?.visibility = View.GONE
            endTipView?.visibility = View.GONE
            startTipView?.text = orderStatusDesc ?: ""
        }
    }

    class CountDownListener : CountDownBar.CountDownBarListener {
        override fun onFinish() {}
    }

    /**
     * The text goes into both the page header and the title bar. The title bar's alpha is reset to
     * 0, so it stays hidden until the next scroll event recomputes it.
     */
    override fun setStatusTitle(orderStatusTitle: String?) {
        orderStatusView!!.text = orderStatusTitle
        titleBar.titleView.text = orderStatusTitle
        titleBar.titleView.alpha = 0f
    }

    /**
     * Makes the address block visible on every call, then fills in the receiver's name, phone
     * number and address.
     */
    override fun setDeliverMethodStatus(name: String?, cellphone: String?, address: String?, identityId: String?) {
        findViewById<View>(R.id.clAddressInfo).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvReceiver).text = name
        findViewById<TextView>(R.id.tvCellPhone).text = cellphone
        findViewById<TextView>(R.id.tvExpressAddress).text = address
    }

    override fun setDeliveryMethod(deliveryMethod: String?) {
        deliverMethodView!!.text = deliveryMethod
    }

    /**
     * A null or empty list hides the whole audience section. Otherwise a new adapter is built on
     * every call.
     */
    override fun setAudiencesInfo(audienceEnList: List<MyAudienceEn>?) {
        if (ArrayUtils.isEmpty(audienceEnList)) {
            audiencesLayout.visibility = View.GONE
        } else {
            audiencesLayout.visibility = View.VISIBLE
            val audienceAdapter = AudienceDisplayAdapter()
            audienceAdapter.setData(audienceEnList)
            audienceRecyclerView.adapter = audienceAdapter
        }
    }

    /**
     * An empty comment leaves the block as it was, so it does not hide a block that an earlier
     * call made visible.
     */
    override fun setOrderComment(comment: String?) {
        if (!TextUtils.isEmpty(comment)) {
            findViewById<TextView>(R.id.tvPaymentDesc).text = comment
            findViewById<View>(R.id.llPaymentDesc).visibility = View.VISIBLE
        }
    }

    override fun setOrderInfo(orderNumber: String?, createTime: String?) {
        findViewById<TextView>(R.id.tvOrderNum).text = orderNumber
        findViewById<TextView>(R.id.tvOrderCreateTime).text = createTime
    }

    /**
     * The layout is inflated with attachToRoot false so the flexbox supplies the layout params,
     * and the view is then added explicitly at the end. Pay and e-ticket buttons get the main
     * background, reversed text colour and bold type. Express buttons get the bordered style. Any
     * other operation keeps the layout's default background in normal weight.
     */
    private fun addOperationView(flOperation: FlexboxLayout?, finalOperation: OperationEn?) {
        if (flOperation == null || finalOperation == null) {
            return
        }
        val operationView: TextView =
            LayoutInflater.from(flOperation.context).inflate(R.layout.item_order_detail_operation, flOperation, false) as TextView

        operationView.setPadding(0, middlePadding, 0, middlePadding)
        if (finalOperation.isToBePay || finalOperation.isETicket) {
            // 主要色按钮
            operationView.setBackground(ContextCompat.getDrawable(BaseApp.instance, R.drawable.app_btn_main))
            operationView.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_reverse_1))
        } else if (finalOperation.isExpress) {
            // 边框按钮
            operationView.setBackground(ContextCompat.getDrawable(BaseApp.instance, R.drawable.app_btn_stroke_border))
            operationView.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_1))
        }
        if (finalOperation.isToBePay || finalOperation.isETicket) {
            operationView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            operationView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        operationView.text = finalOperation.displayName
        // The operation name is stored as the tag and read back as a String on click, so the
        // presenter learns which operation was tapped without the listener holding the entity.
        operationView.tag = finalOperation.name
        operationView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                if (clickEnable()) {
                    nmwPresenter!!.onOperationClick(v.tag as String)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        flOperation.addView(operationView)
    }

    /**
     * The list is wrapped in a ServiceTipsEn before it goes to the flex view. A null or empty list
     * hides the tips section.
     */
    override fun setServiceTips(serviceTips: List<ServiceTipsEn.ServiceTipEn>?) {
        if (ArrayUtils.isEmpty(serviceTips)) {
            serviceTipsLayout.visibility = View.GONE
        } else {
            serviceTipsLayout.visibility = View.VISIBLE
            serviceTipsView.setData(ServiceTipsEn(serviceTips!!))
        }
    }

    /**
     * Makes the notice view visible, then hands only the content to setTextWithVisible.
     */
    override fun setNotice(title: String?, content: String?) {
            noticeView.visibility = View.VISIBLE
            noticeView.setTextWithVisible(content)

    }

    /**
     * Opens the explanation dialog with the price item's name and the type argument 0.
     */
    override fun showServiceFeeDialog(priceItemName: String?) {
        val fragment = NounExplanationFragment.newInstance(priceItemName, 0)
        fragment.show(supportFragmentManager)
    }

    /**
     * Opens the same dialog with only the type argument 1.
     */
    override fun showCompensatedPriceDialog() {
        val fragment = NounExplanationFragment.newInstance(1)
        fragment.show(supportFragmentManager)
    }

    /**
     * The receiver line is shown only for venue delivery; otherwise it is hidden and its text is
     * left unchanged.
     */
    override fun setReceiverInfo(isVenue: Boolean, receiver: String?) {
        val receiverTV = findViewById<TextView>(R.id.tvReceiverInfo)
        if (isVenue) {
            receiverTV.text = receiver
            receiverTV.visibility = View.VISIBLE
        } else {
            receiverTV.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Records the key press for performance tracing before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, OrderDetailActivity::class.java.name);
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The tracing span starts before super.onCreate and ends after setContentView, so layout
     * inflation is included in the measured time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(OrderDetailActivity::class.java.name)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_activity_order_detail)

        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onRestart() {
        // The begin and end hooks bracket super.onRestart so only its work is measured.
        NBSAppInstrumentation.activityRestartBeginIns(OrderDetailActivity::class.java.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        //记录UI启动状态
        NBSApplicationStateMonitor.getInstance().activityStarted(OrderDetailActivity::class.java.name)
        super.onStart()
        // The start is recorded before super.onStart and closed after it, mirroring the other
        // lifecycle hooks.
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        //记录UI停止状态
        NBSApplicationStateMonitor.getInstance().activityStopped(OrderDetailActivity::class.java.name)
        super.onStop()
    }


    @JvmField
    var `_nbs_trace`: NBSTraceUnit? = null

    companion object {
        /**
         * A fixed tag string equal to the class's simple name.
         */
        const val TAG = "OrderDetailActivity"
    }
}

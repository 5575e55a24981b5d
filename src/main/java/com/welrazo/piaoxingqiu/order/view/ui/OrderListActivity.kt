/*
 * Shows the order list screen. It finds its views and hands the pull-to-refresh layout and the
 * recycler view to OrderListPresenter. It redraws the loading, error or empty state whenever the
 * presenter calls refreshMultiStateView. Reloads come from initData and from RefreshEvent or
 * ReloadEvent posts, which arrive on the main thread only between the EventBus register in
 * onCreate and the unregister in onDestroy. Each lifecycle override wraps its super call with NBS
 * instrumentation calls, and finish can open the home route first.
 */
package com.welrazo.piaoxingqiu.order.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.hjq.bar.TitleBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.event.RefreshEvent
import com.welrazo.piaoxingqiu.app.event.ReloadEvent
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.presenter.OrderListPresenter
import com.welrazo.piaoxingqiu.order.view.OrderListView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的订单列表
 */
@Route(value = ["order_list"], interceptors = ["DetailRouteInterceptor", "LoginRouteInterceptor"])
@NBSInstrumented
class OrderListActivity : NMWActivity<OrderListPresenter>(), OrderListView {
    /**
     * These lateinit fields are bound in initView, and reading one before then throws.
     */
    private lateinit var orderRefreshLayout: SmartRefreshLayout         //刷新
    private lateinit var orderRecyclerView: RecyclerView                //订单列表
    private lateinit var customerTextView: TextView                     //联系客服
    private lateinit var multiStateView: MultiStateView                 //状态

    override fun init() {
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.ORDER_LIST
    }

    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        multiStateView = findViewById(R.id.multiStateView)
        // The title bar's left action takes the same onBackPressed path as the system back key.
        titleBar.setOnLeftListener {
            onBackPressed()
        }
        // Adds the status bar height as a top margin so the title bar sits below the status bar.
        StatusBarHelper.addStatusBarHeightTopMarginForView(titleBar)
        customerTextView = findViewById(R.id.tvCustomer)
        customerTextView.clickWithTrigger {
            Router.build("consumer_customer").go(context)
        }

        orderRecyclerView = findViewById(R.id.orderRv)
        orderRefreshLayout = findViewById(R.id.orderSrl)
        // The presenter attaches its own refresh handling to this layout, so pull-to-refresh and
        // loading behaviour live there, not here.
        nmwPresenter!!.initRefreshLayout(orderRefreshLayout)
        setupRecyclerView(orderRecyclerView)
    }

    override fun initData() {
        nmwPresenter!!.refreshDataWithAnim()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The 300-pixel extra layout space makes the manager lay out rows beyond the visible area,
        // so they are ready before they scroll into view.
        recyclerView.layoutManager = object : WrapLinearLayoutManager(context) {
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                return 300
            }
        }
        nmwPresenter.setAdapter(recyclerView)
    }

    /**
     * 监听刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshEvent?) {
        nmwPresenter!!.refreshDataWithAnim()
    }

    /**
     * The presenter calls this with a state code. MultiViewHelper picks the view for state and
     * statusCode. Tapping the error view reloads with a loading dialog, and tapping the empty view
     * opens home.
     */
    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(multiStateView, state, statusCode, object : MultiViewHelper.StateListener {
            override fun onErrorClick(type: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }

            override fun onEmptyClick(type: Int) {
                nmwPresenter!!.openHomeActivity(this@OrderListActivity)
            }
        })
        // Only state 0 shows the customer-service link. For example, state 0 gives VISIBLE, while
        // 1 or any other non-zero value gives GONE.
        if (state != 0) {
            customerTextView.visibility = View.GONE
        } else {
            customerTextView.visibility = View.VISIBLE
        }
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the span also covers the base class setup,
        // and activityCreateEndIns closes it at the end.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtl_order)
        //注册 EventBus
        EventBus.getDefault().register(this)
        // onCreate function end
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // This pairs with the register in onCreate. Without it, the default EventBus would keep
        // this destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        // When the launching intent sets backToMain to true, the home route opens with CLEAR_TOP
        // and NEW_TASK before this activity closes. A missing extra counts as false, so only the
        // activity closes.
        if (intent.getBooleanExtra("backToMain", false)) {
            Router.build("home")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .go(activity)
        }
        super.finish()
    }

    override fun onStart() {
        // Start, restart and resume report both before and after their super call, while stop
        // reports only before it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }

    /**
     * 监听需要刷新的页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ReloadEvent?) {
        // Unlike the RefreshEvent handler, this one skips the reload when the event is null.
        if (event != null) {
            nmwPresenter!!.refreshDataWithAnim()
        }
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
}

/*
 * Hosts a seat picker rendered as a web page: it builds a URL from the presenter's order item and
 * loads it into an AgentWebView. The page reports back through a JavaScript bridge registered as
 * "nmw_android". Going back finishes the activity, and confirming tickets passes the page's data
 * to the presenter. navigateToOrder then opens order confirmation with the same order item. The
 * web view must be set up before the URL is loaded, because initData dereferences it. onDestroy
 * releases the bridge and destroys the web view. The other lifecycle overrides only wrap the
 * superclass calls in tracing hooks.
 */
package com.welrazo.piaoxingqiu.show.view.seat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.android.agentweb.AgentWebView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.app.AppEnvironment
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.network.AppConfig
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.widgets.WebViewClientAdapter
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.view.seat.presenter.ChooseSeatPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File

/**
 * Opening this route first runs the interceptor named LoginRouteInterceptor.
 */
@Route(value = ["show_pick_seat"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class ChooseSeatActivity : NMWActivity<ChooseSeatPresenter>(), ChooseSeatView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    private var webView: AgentWebView? = null
    private var jsBridge: ChooseSeatJsBridge? = null

    override fun createPresenter(): ChooseSeatPresenter {
        return ChooseSeatPresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.COMBO_PICK_SEAT
    }

    override fun init() {
        // The presenter reads its arguments from the intent extras; orderItemPost, which initData
        // uses, comes from these.
        nmwPresenter!!.initArgs(intent.extras)
    }

    override fun initData() {
        val orderItemPost = nmwPresenter!!.orderItemPost
        // Without an order item nothing is loaded; with one, its seat plan is asserted non-null.
        orderItemPost?.let { postEn ->
            val seatPlanEn = postEn.seatPlanEn!!
            // The element order must match the placeholders in CHOOSE_SEAT_SHOW. A combo plan
            // sends the key "comboBaseId" with comboBaseId; any other plan sends "seatPlanOID"
            // with seatPlanId. The user's access token follows, then the status bar height
            // converted from pixels to dp.
            val param = arrayOf(postEn.showId,
                    postEn.showSessionId,
                    if (seatPlanEn.isCombo) "comboBaseId" else "seatPlanOID",
                    if (seatPlanEn.isCombo) postEn.comboBaseId else postEn.seatPlanId,
                    UserManager.get().currentUser().accessToken,
                    AppUtils.pxToDip(context, StatusBarHelper.getStatusBarHeight(context))
            )
            // The array is spread into the varargs of java.lang.String.format, one value per
            // placeholder.
            val params = java.lang.String.format(AppConfig.CHOOSE_SEAT_SHOW, *param)
            webView!!.loadUrl(params)
            // The same URL is also reported to the analytics auto-track helper.
            SensorsDataAutoTrackHelper.loadUrl2(webView, params)
        }
    }

    override fun initView() {
        setupWebView()
    }

    @SuppressLint("AddJavascriptInterface")
    fun initWebView() {
        // Web settings and the client adapter are applied before the bridge is created and
        // registered.
        AgentWebView.initWebSettings(webView, webCacheDir, WebViewClientAdapter())
        jsBridge = ChooseSeatJsBridge(webView)
        jsBridge!!.setChooseSeatJsCallback(object : ChooseSeatJsCallback {
            override fun goBack() {
                finish()
            }

            override fun confirmTickets(data: String?) {
                // The page's data is asserted non-null, so a null payload throws here.
                nmwPresenter!!.confirmTickets(data!!)
            }
        })

        // "nmw_android" is the object name the page script calls this bridge by.
        webView!!.addJavascriptInterface(jsBridge!!, "nmw_android")
    }

    private fun setupWebView() {
        webView = findViewById(R.id.wv_choose_seat)
        // The web view must be assigned before initWebView, and the auto-select timer is scheduled
        // only after the bridge exists.
        initWebView()
        scheduleAutoSelectSeat()
    }

    // In the online QA environment, seats are selected automatically after a delay
    private fun scheduleAutoSelectSeat() {
        if (AppEnvironment.isQaEnvOnline()) {
            // Runs 4000 ms later on the web view's queue; if the bridge has been released and
            // nulled by then, the ?. skips the call.
            webView?.postDelayed({ jsBridge?.autoSelectSeat() }, 4000)
        }
    }

    override fun navigateToOrder() {
        // Passes the order item under "ensure:buy:orderitem" and opens the screen for a result
        // with request code 257.
        Router.build("order_confirm").with("ensure:buy:orderitem", nmwPresenter!!.orderItemPost)
                .requestCode(257)
                .go(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and is closed only after the layout is set, so it
        // covers view creation.
        NBSTraceEngine.startTracing(ChooseSeatActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_seat)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The bridge is released before the web view is destroyed, and both fields are nulled so
        // that any later ?. access does nothing.
        if (jsBridge != null) {
            jsBridge!!.release()
            jsBridge = null
        }
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }
        super.onDestroy()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ChooseSeatActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ChooseSeatActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ChooseSeatActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ChooseSeatActivity::class.java.name)
        super.onStop()
    }

    companion object {
        private val webCacheDir = File.separator + "web-cache"
    }
}

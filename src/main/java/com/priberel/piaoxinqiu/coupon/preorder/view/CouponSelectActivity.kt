/*
 * Shows a coupon picker screen that hosts a coupon list fragment and returns the chosen coupon to
 * the caller as an activity result. onCreate binds the layout, wires the close, confirm and
 * exchange buttons, then adds or reuses the list fragment. The confirm button asks that fragment
 * for its selection through CouponSelectCallback. The route runs a login interceptor first, and
 * the lifecycle overrides wrap the superclass calls in tracing hooks.
 */
package com.priberel.piaoxinqiu.coupon.preorder.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.ActivityObtainCouponBinding
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@Route(value = ["preorder_coupon_list"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class CouponSelectActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Typed as the callback interface rather than the concrete fragment. It is set in addFragment
     * and stays null until then, so a confirm before that returns a null coupon.
     */
    private var fragment: CouponSelectCallback? = null
    private lateinit var binding: ActivityObtainCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(CouponSelectActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obtain_coupon)
        binding = ActivityObtainCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCouponExchange.visibility = View.VISIBLE
        binding.tvConfirm.visibility = View.VISIBLE
        adjustStatusBarHeight()
        // Puts the fragment's current selection under the "coupon" extra and finishes with
        // RESULT_OK. When nothing is selected the extra is null, but the result is still OK.
        binding.tvConfirm.setOnClickListener { view ->
            val couponVO = fragment?.getSelectCoupon()
            val intent = Intent().apply { putExtra("coupon", couponVO) }
            setResult(Activity.RESULT_OK, intent)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.ivClose.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvCouponExchange.setOnClickListener { view ->
            if (ScreenUtils.clickEnable()) {
                FlutterRouterUtils.toCouponCreate(context)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Runs after the listeners are set, which is fine because they read fragment only when
        // clicked.
        addFragment()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun addFragment() {
        // A recreated activity keeps the restored fragment.
        fragment = supportFragmentManager.findFragmentById(R.id.container) as? CouponSelectCallback
        // Reusing the restored instance keeps a second fragment from being stacked into the same
        // container after recreation.
        if (fragment != null) return
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // The activity's intent extras become the fragment arguments, so callers supply
        // PreOrderCouponReq and couponId in the launching intent.
        fragment = CouponSelectFragment.newInstance(intent.extras)
        transaction.add(R.id.container, fragment as Fragment)
        // Commits synchronously, so the fragment exists before onCreate returns, and raises no
        // exception if state was already saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun init() {

    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    /**
     * No presenter backs this screen; all list logic lives in the fragment's presenter.
     */
    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? {
        return null
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this pair replaces the default exit animation, for the
        // confirm and close paths alike.
        overridePendingTransition(R.anim.transparent_activity_push_in, R.anim.transparent_activity_push_out)
    }

    private fun adjustStatusBarHeight() {
        val screenHeight = ScreenUtils.getScreenHeight(this)
        // A quarter of the screen height, e.g. a 2400 px screen gives 600 px for the statusBar
        // view.
        val statusBarHeight = (screenHeight * 0.25).toInt()
        binding.statusBar.layoutParams.height = statusBarHeight
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        // The state monitor is notified before super.onStart, and the end hook runs after it, so
        // the hooks bracket the superclass work.
        NBSApplicationStateMonitor.getInstance().activityStarted(CouponSelectActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        // Begin and end hooks surround super so the traced span covers the superclass restart, as
        // in onResume.
        NBSAppInstrumentation.activityRestartBeginIns(CouponSelectActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CouponSelectActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CouponSelectActivity::class.java.name)
        super.onStop()
    }

}

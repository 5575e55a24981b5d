/*
 * Hosts the coupon show-list screen. The route "coupon_show_list" opens it, and
 * "LoginRouteInterceptor" is attached to that route. onCreate inflates a layout that holds a title
 * bar and a container, takes the title from the intent's "title" extra, and places a
 * ShowListCouponFragment in the container, handing it the same extras. The activity has no
 * presenter of its own, so all loading happens in the fragment. The remaining lifecycle overrides
 * only bracket their super calls with instrumentation begin and end hooks.
 */
package com.welrazo.piaoxingqiu.show.view.showcoupon.view

import android.os.Bundle
import android.view.KeyEvent
import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.show.databinding.ActivityShowSpecificListBinding

@Route(value = ["coupon_show_list"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class ShowListCouponActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>(), ICommonView {
    private lateinit var binding: ActivityShowSpecificListBinding

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.COUPON_SHOW_LIST
    }

    /**
     * Returning null leaves the activity without a presenter; the fragment built below creates its
     * own.
     */
    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends at the end of this method, so the measured
        // span covers the whole screen setup.
        NBSTraceEngine.startTracing(ShowListCouponActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ActivityShowSpecificListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setOnLeftListener {
            finish()
        }
        StatusBarHelper.addStatusBarHeightForView(binding.titleBar)
        val extras = intent.extras
        // If there are no extras or no "title" key, null is passed to setTitle.
        binding.titleBar.setTitle(extras?.getString("title"))
        // After recreation the fragment manager restores the fragment it already had, so adding
        // one only on a fresh start keeps a second copy out of the container.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, ShowListCouponFragment.newInstance(intent.extras)).commitAllowingStateLoss()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * The key press is reported to instrumentation and then handled normally, so back navigation
     * is unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ShowListCouponActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The lifecycle overrides below keep one pattern: a begin hook before super and an end hook
     * after it, so each measurement spans the platform callback.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ShowListCouponActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ShowListCouponActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ShowListCouponActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ShowListCouponActivity::class.java.name)
        super.onStop()
    }
}

/*
 * Shows one of three coupon pages in a single activity, picking the page from the route it was
 * opened with. onCreate asks getPageType for a PageTypeEnum, builds the matching fragment and adds
 * it to R.id.container, then setupListeners wires the back button and the customer-service link.
 * If the route matches none of the three names, no fragment is added and no listeners are set. The
 * NBS trace calls bracket each lifecycle callback around its super call.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.ActivityCouponListBinding
import com.priberel.piaoxinqiu.coupon.mine.entity.internal.PageTypeEnum
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.entity.request.ObtainTypeEnum
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum

/**
 * Any of the three route names opens this activity, and each route passes through the named login
 * interceptor first; getPageType later tells the three apart.
 */
@NBSInstrumented
@Route(value = ["coupon_list", "coupon_list_history", "coupon_exchange"], interceptors = ["LoginRouteInterceptor"])
class CouponWrapperActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>() {

    /**
     * Trace handle used by the NBS instrumentation; it is declared as a plain Java field.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreate before anything else reads it, so the listeners and status-bar setup
     * must run after inflation.
     */
    private lateinit var binding: ActivityCouponListBinding

    override fun init() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(CouponWrapperActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ActivityCouponListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the title bar by the status-bar height.
        StatusBarHelper.addStatusBarHeightForView(binding.titleBar)
        var fragmentIn: NMWFragment<*>? = null
        // The title is blank on every page type.
        binding.titleBar.setTitle("")
        // HISTORY also hides the customer-service link, so only the current and exchange pages
        // offer it; NONE leaves fragmentIn null.
        when (getPageType()) {
            PageTypeEnum.HISTORY -> {
                binding.tvCustomer.visibility = View.GONE
                fragmentIn = CouponHistoryListFragment()
            }
            PageTypeEnum.EXCHANGE -> {
                // The exchange page gets the EXCHANGE obtain type by its enum name string.
                fragmentIn = CouponExchangeFragment.newInstance(ObtainTypeEnum.EXCHANGE.name)
            }
            PageTypeEnum.CURRENT -> {
                fragmentIn = CouponCurListFragment()
            }
            else -> {
            }
        }
        fragmentIn?.let {
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding again would stack a duplicate; the new instance is simply dropped.
            if (savedInstanceState == null) {
                val transaction = this.supportFragmentManager.beginTransaction()
                transaction.add(R.id.container, it)
                        .commitAllowingStateLoss()
            }
            // Runs on both fresh start and recreation, but only when a page type matched.
            setupListeners()
        }
        NBSAppInstrumentation.activityCreateEndIns()

    }

    /**
     * Maps the launching route to a page, preferring the raw_uri extra and falling back to the
     * intent data path; e.g. raw_uri "coupon_exchange" gives EXCHANGE, and "coupon_list" gives
     * CURRENT.
     */
    private fun getPageType(): PageTypeEnum {
        var url: String? = null
        // The raw_uri extra must be present: the !! throws if it is missing, while an empty value
        // falls through to the data path.
        val rawUri = intent.getStringExtra("raw_uri")!!
        if (rawUri.isNotEmpty()) {
            url = rawUri
        } else {
            url = intent.data?.path
        }

        if (url != null) {
            // Only exact string matches count; any other value, or a null path, ends at NONE.
            when (url) {
                "coupon_list_history" -> {
                    return PageTypeEnum.HISTORY
                }
                "coupon_exchange" -> {
                    return PageTypeEnum.EXCHANGE
                }
                "coupon_list" -> {
                    return PageTypeEnum.CURRENT
                }
            }
        }
        return PageTypeEnum.NONE
    }

    private fun setupListeners() {
        binding.titleBar.setOnLeftListener { finish() }
        // Opens the consumer_customer route through the router, using clickWithTrigger rather than
        // a plain click listener.
        binding.tvCustomer.clickWithTrigger {
            Router
                    .build("consumer_customer")
                    .go(this)
        }
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    /**
     * No presenter is created for this activity.
     */
    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? {
        return null
    }

    /**
     * Records the key press for the trace, then keeps the default key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}

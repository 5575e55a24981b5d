/*
 * Hosts the account-closing flow: a routed screen that swaps a CloseAccountFragment into its
 * fragment container. init creates the fragment and initView commits it, so init must run before
 * initView or the non-null assertions in showAccountClose throw. onCreate sets the container
 * layout whose fragment_container id the transaction targets, and the fragments shown later
 * replace one another in that same id. Each lifecycle override wraps its superclass call with NBS
 * begin and end hooks for tracing.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.chenenyu.router.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.presenter.AccountClosePresenter
import com.welrazo.piaoxingqiu.user.iview.AccountCloseView

/**
 * Registered under the account_close path, which AccountSecurityActivity builds; navigation to it
 * first passes through the interceptor named here.
 */
@Route(value = ["account_close"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class AccountCloseActivity : NMWActivity<AccountClosePresenter>(), AccountCloseView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.ACCOUNT_CLOSE
    }

    /**
     * Created once in init and reused by showAccountClose; it stays null until init runs.
     */
    private var contentFragment: Fragment? = null

    override fun init() {
        contentFragment = CloseAccountFragment.newInstance()
    }

    override fun initView() {
        showAccountClose()
    }

    /**
     * Tracing starts before super.onCreate and ends after setContentView, so it brackets the base
     * class setup and the layout inflation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(AccountCloseActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Marks the fragment visible, then replaces whatever is in fragment_container rather than
     * stacking on it; no back-stack entry is added.
     */
    fun showAccountClose() {
        contentFragment!!.userVisibleHint = true
        activityFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, contentFragment!!)
                .commit()
    }

    override fun createPresenter(): AccountClosePresenter {
        return AccountClosePresenter(this)
    }

    override fun initData() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AccountCloseActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AccountCloseActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AccountCloseActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AccountCloseActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AccountCloseActivity::class.java.name)
        super.onStop()
    }

}

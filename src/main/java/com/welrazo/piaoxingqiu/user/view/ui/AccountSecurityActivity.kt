/*
 * Shows the account security screen and starts the account-closing flow from it. A click on the
 * close-account view records a tracking event and routes to account_close, sending
 * REQUEST_CODE_LOGIN as the loginRequestCode extra. When a result comes back with that same code
 * and RESULT_OK, onActivityResult repeats the navigation, so the user reaches the close page after
 * logging in. The lifecycle overrides only add NBS trace hooks around the superclass calls.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.chenenyu.router.Router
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
import com.welrazo.piaoxingqiu.user.track.UserTrack
import com.welrazo.piaoxingqiu.user.presenter.AccountSecurityPresenter
import com.welrazo.piaoxingqiu.user.iview.AccountSecurityView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Route(value = ["account_security"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class AccountSecurityActivity : NMWActivity<AccountSecurityPresenter>(), AccountSecurityView {
    /**
     * 0x000b, i.e. 11; shared by the route extra in navigateToAccountClose and the check in
     * onActivityResult, so both sides always see the same value.
     */
    companion object {
        const val REQUEST_CODE_LOGIN = 0x000b
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.ACCOUNT_SECURITY
    }

    /**
     * Looks up csyt_account_close by id, so the layout set in onCreate must contain that view or
     * the listener call fails.
     */
    override fun initView() {
        // Each click runs between the NBS enter and exit hooks, with the Sensors Data click
        // tracking after the navigation.
        findViewById<View>(R.id.csyt_account_close).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                navigateToAccountClose()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    /**
     * Called from both the click and the login result, so the unregister tracking event fires once
     * per attempt, including the retry after login.
     */
    private fun navigateToAccountClose() {
        UserTrack.clickUserUnregister()
        Router.build("account_close")
                .with("loginRequestCode", REQUEST_CODE_LOGIN)
                .go(this)
    }

    /**
     * Both conditions must hold: a cancelled result or any other request code leaves the user on
     * this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            //登录后跳转到帐户注销页面
            navigateToAccountClose()
        }
    }

    /**
     * Tracing starts before super.onCreate and ends after setContentView, bracketing the whole
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(AccountSecurityActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun init() {

    }

    override fun createPresenter(): AccountSecurityPresenter {
        return AccountSecurityPresenter(this)
    }

    override fun initData() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AccountSecurityActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AccountSecurityActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AccountSecurityActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AccountSecurityActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AccountSecurityActivity::class.java.name)
        super.onStop()
    }
}

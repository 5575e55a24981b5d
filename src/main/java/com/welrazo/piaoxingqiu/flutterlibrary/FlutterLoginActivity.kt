/*
 * Gives the inherited Flutter host a second entry point. The route names below open the same
 * FlutterWrapperActivity setup, but they are registered with FlutterLoginInterceptor instead of
 * FlutterRouteInterceptor. The overrides only wrap the parent's lifecycle steps in NBS
 * instrumentation calls keyed by this class's name. The view, engine bindings and event forwarding
 * are inherited untouched.
 */
package com.welrazo.piaoxingqiu.flutterlibrary

import android.os.Bundle
import android.view.KeyEvent

import com.chenenyu.router.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * A page that should pass through FlutterLoginInterceptor needs its name in this list of 29 rather
 * than in the parent's list. The screen itself is still built by the parent from the intent it
 * receives.
 */
@Route(interceptors = ["FlutterLoginInterceptor"], value = ["order_pay_success",
    "order_success_share",
    "order_success_share_poster",
    "order_express",
    "coupon_history_list",
    "coupon_list",
    "coupon_venue_list",
    "user_detail",
    "user_edit_nickname",
    "user_unregister",
    "user_unregister_failure",
    "user_unregister_success",
    "user_nickname_edit",
    "audience_list",
    "audience_create",
    "address_create",
    "address_list",
    "combo_activity_detail",
    "order_combo_confirm",
    "order_detail",
    "combo_pick_seat",
    "order_list",
    "ticket_realname",
    "ticket_ID_verification",
    "ticket_cabin_detail",
    "ticket_cabin_show_reservation",
    "transfer_choose_ticket",
    "coupon_create",
    "ticket_outer_bind"
])
@NBSInstrumented
class FlutterLoginActivity : FlutterWrapperActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Starting the trace before super.onCreate puts the parent's EngineBindings creation,
        // layout and fragment transaction inside the measured create phase.
        NBSTraceEngine.startTracing(FlutterLoginActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FlutterLoginActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        // The begin and end calls bracket super.onResume, so the parent's page-view tracking is
        // timed as part of resume.
        NBSAppInstrumentation.activityResumeBeginIns(FlutterLoginActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The start is reported to NBSApplicationStateMonitor before super.onStart, and onStop
        // below reports the stop before super.onStop, so both events come ahead of the lifecycle
        // change.
        NBSApplicationStateMonitor.getInstance().activityStarted(FlutterLoginActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(FlutterLoginActivity::class.java.name)
        super.onStop()
    }
}

/*
 * Registers three more route names for the Flutter host inherited from FlutterWrapperActivity. Its
 * overrides add NBS instrumentation calls around the create, restart, resume, start and stop
 * lifecycle steps. Everything else, including the engine and fragment setup, comes from the parent
 * unchanged.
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
 * The router sends these names to this activity through FlutterRouteInterceptor, the same
 * interceptor the parent uses for its own list.
 */
@Route(interceptors = ["FlutterRouteInterceptor"], value = ["show_detail_popup", "order_pay", "ticket_cabin_detail_popup"])
@NBSInstrumented
class FlutterDialogActivity : FlutterWrapperActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the parent's engine and fragment setup fall
        // inside the traced span. The parent repeats these calls with javaClass.name, which is
        // this class's name here as well.
        NBSTraceEngine.startTracing(FlutterDialogActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FlutterDialogActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FlutterDialogActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FlutterDialogActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported before super.onStop, the same order onStart uses for the start.
        NBSApplicationStateMonitor.getInstance().activityStopped(FlutterDialogActivity::class.java.name)
        super.onStop()
    }
}

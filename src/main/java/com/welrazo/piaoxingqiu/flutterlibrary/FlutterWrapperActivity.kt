/*
 * Hosts a FlutterFragment inside a full-screen vertical LinearLayout and forwards activity
 * callbacks to it. onCreate first builds an EngineBindings from the engine id returned by
 * getDefaultRoute() and the intent's initialRoute extra. It then adds or re-shows the fragment
 * tagged with that same id and finally attaches the bindings, and onDestroy detaches them.
 * Results, permissions, new intents, memory trims and back presses go to the fragment, and
 * activity results go to the bindings too. Page views and back clicks are reported to
 * NMWTrackDataApi, while NBS calls bracket the lifecycle steps.
 */
package com.welrazo.piaoxingqiu.flutterlibrary

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.chenenyu.router.annotation.Route
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.flutterlibrary.manager.engine.EngineBindings

import io.flutter.embedding.android.FlutterFragment

/**
 * Routes sent through FlutterRouteInterceptor land here. Subclasses declare their own names with
 * their own Route annotation.
 */
@Route(
    interceptors = ["FlutterRouteInterceptor"],
    value = [
        "show_snapup_remind",
        "entrance_flutter",
        "show_snapup_strategy",
        "venue_detail",
        "user_account_security",
        "setting",
        "show_share_poster",
        "about",
        "user_login",
        "agreement_login",
        "show_detail",
        "show_search",
        "recommend_list",
        "show_hot_buy_list",
        "city_choose",

        ]
)
@NBSInstrumented
open class FlutterWrapperActivity : AppCompatActivity() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Null until createFlutterContainer runs in onCreate. Every forwarding callback uses a safe
     * call, so events that arrive before then are dropped.
     */
    var flutterFragment: FlutterFragment? = null

    private val defaultRoute = "main"
    /**
     * Fixed view id given to the FrameLayout and also used as the container of the fragment
     * transaction. Both uses read this one field, so they stay in step.
     */
    private val containerId = 1123
    /**
     * Set first thing in onCreate, so onActivityResult and onDestroy find it initialised. Reading
     * it before onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var engineBindings:EngineBindings


    // Hosts the FlutterFragment on the cached engine, reusing an already attached fragment
    private fun createFlutterContainer() = FrameLayout(this).apply {
        id = containerId
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1f
        )
        val fm = supportFragmentManager
        // After the activity is recreated, the fragment manager restores the earlier fragment
        // under this tag. Looking it up first avoids adding a second copy.
        flutterFragment = fm.findFragmentByTag(getDefaultRoute()) as? FlutterFragment
        if (flutterFragment == null) {
            // withCachedEngine looks the engine up by the same id that initEngineBindings passed
            // to EngineBindings.
            flutterFragment = FlutterFragment.withCachedEngine(getDefaultRoute()).build()
            // Zero animation resources make the fragment appear with no transition.
            val transaction = fm.beginTransaction()
                .setCustomAnimations(0, 0)
            // commit is asynchronous, so the transaction runs only after onCreate has added this
            // FrameLayout to the content view and the container id can be found.
            transaction.add(containerId, flutterFragment!!, getDefaultRoute()).commit()
        } else {
            fm.beginTransaction().show(fm.findFragmentByTag(getDefaultRoute())!!).commit()
        }
    }

    private fun initEngineBindings(){
        engineBindings = EngineBindings(this, getDefaultRoute(), intent.getStringExtra("initialRoute"))
    }

    private fun setStatusBar() {
        StatusBarHelper.transparentStatusBar(this)
        StatusBarHelper.compat(this, true)
    }

    /**
     * Single source for the cached engine id, the fragment tag and the EngineBindings name. A
     * subclass that overrides it changes all three together.
     */
    protected open fun getDefaultRoute(): String = defaultRoute

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment and the bindings both receive every result, with no filtering by request
        // code here.
        flutterFragment?.onActivityResult(requestCode, resultCode, data)
        engineBindings.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so the fragment alone decides what back does. While flutterFragment is
     * null, a back press only records the click.
     */
    override fun onBackPressed() {
        NMWTrackDataApi.track(this, "click_back", null)
        flutterFragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        // Runs before super.onCreate, so the bindings exist before any restored fragment is
        // reattached.
        initEngineBindings()
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }
        setContentView(layout)
        setStatusBar()

        // Built after setContentView, so the FrameLayout is in the hierarchy by the time its
        // pending transaction executes.
        val chiefFlutterContainer = createFlutterContainer()
        layout.addView(chiefFlutterContainer)
        // Attach comes only after the fragment transaction has been committed and its container
        // added.
        engineBindings.attach()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after super.onDestroy, mirroring onCreate where attach is the last step.
        engineBindings.detach()
    }


    override fun onNewIntent(intent: Intent?) {
        // Only non-null intents are forwarded, because the fragment's onNewIntent takes a non-null
        // Intent.
        if (intent != null) {
            flutterFragment?.onNewIntent(intent)
        }
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        NMWTrackDataApi.onPause(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.onPostResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NMWTrackDataApi.onResume(this);
        // The raw_uri extra names the screen. It is tracked as a page view on every resume, but
        // only when StringUtil.isNotNone accepts the value.
        var screenName = intent.getStringExtra("raw_uri");
        if (StringUtil.isNotNone(screenName)) {
            NMWTrackDataApi.trackViewScreen(this, screenName, null);
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        flutterFragment?.onUserLeaveHint()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}

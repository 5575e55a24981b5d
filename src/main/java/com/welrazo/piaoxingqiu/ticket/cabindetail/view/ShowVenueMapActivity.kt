/*
 * Shows one venue on a map screen, with the venue's title, snippet and a navigation button over
 * the map. The presenter does the map work. This activity builds it, looks up the views, forwards
 * each lifecycle event and saved state to it, and fills the two text views when the presenter
 * calls showVenueInfo. The Bundle from onCreate is kept in a field so that initView can pass it to
 * the presenter. NBS tracing calls wrap several lifecycle methods, and each one stays on its side
 * of the super call.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import com.amap.api.maps2d.MapView
import com.chenenyu.router.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.cabindetail.presenter.ShowVenueMapPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@Route("show_venue_map")
@NBSInstrumented
class ShowVenueMapActivity : NMWActivity<ShowVenueMapPresenter>(), ShowVenueMapView {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Holds the Bundle given to onCreate so that initView can hand it to the presenter. It is null
     * on a fresh start.
     */
    private var savedState: Bundle? = null
    /**
     * This is a lateinit field set in initView. If getmMapView reads it before then, it throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    private lateinit var mapView: MapView
    private lateinit var titleView: TextView
    private lateinit var snippetView: TextView
    private lateinit var navigationView: TextView

    override fun createPresenter(): ShowVenueMapPresenter = ShowVenueMapPresenter(this)

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.SHOW_VENUE_MAP

    /**
     * Gives the presenter side the map view through the ShowVenueMapView contract.
     */
    override fun getmMapView(): MapView? {
        return mapView
    }

    override fun init() {
        // Passes the launching Intent to the presenter. Nothing is read from it here.
        nmwPresenter!!.init(intent)
    }

    override fun initData() {
    }

    override fun initView() {
        mapView = findViewById(R.id.mapView)
        titleView = findViewById(R.id.tv_title)
        snippetView = findViewById(R.id.tv_snippet)
        navigationView = findViewById(R.id.tv_navigation)
        // The presenter gets the saved Bundle once all four views are bound.
        nmwPresenter!!.initView(savedState)
        // A tap starts navigation through the presenter, and then the click is reported to Sensors
        // tracking.
        navigationView.setOnClickListener { view ->
            nmwPresenter!!.toNavigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ShowVenueMapActivity::class.java.name)
        // The content view is set after super.onCreate, and the savedInstanceState is stored only
        // after that.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_activity_venue_full_map)
        savedState = savedInstanceState
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the activity's own teardown has run.
        nmwPresenter!!.onDestory()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Adds nothing of its own. It returns whatever the superclass decides for the key.
        val result = super.onKeyDown(keyCode, event)
        return result
    }

    override fun onPause() {
        super.onPause()
        nmwPresenter!!.onPause()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ShowVenueMapActivity::class.java.name)
        super.onResume()
        nmwPresenter!!.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ShowVenueMapActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ShowVenueMapActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ShowVenueMapActivity::class.java.name)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into outState after the superclass has saved the view
        // state.
        nmwPresenter!!.onSaveInstanceState(outState)
    }

    override fun showVenueInfo(mapMarker: MapMarker?) {
        // A null marker leaves the title and snippet text unchanged.
        mapMarker?.let {
            titleView.text = it.title
            snippetView.text = it.snippet
        }
    }

}

/*
 * Shows one venue on a map with its name and address, and opens the navigation chooser from a
 * button. onCreate first builds the marker from the launching intent, then initializes the views.
 * This order matters because initView passes that marker to MapViewHelper and to the text fields.
 * The saved-state bundle is kept in a field so initMapView can forward it. Lifecycle callbacks
 * forward to the helper so the map follows the activity.
 */
package com.welrazo.piaoxingqiu.map

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.amap.api.maps2d.MapView
import com.chenenyu.router.annotation.Route
import com.hjq.bar.TitleBar
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.common.base.BaseLanguageActivity
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.map.R
import maptrack.MapTracker
import com.weltavan.android.utility.utils.app.ToastUtils as ToastHelper
import clicktrack.ViewClickTracker
import com.hjq.bar.OnTitleBarListener as TitleBarListener

@Route("show_venue_map")
class ShowVenueMapActivity : BaseLanguageActivity() {
    fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.SHOW_VENUE_MAP

    private lateinit var mMapView: MapView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvSnippet: TextView
    private lateinit var mTvNavigation: TextView
    /**
     * Set in onCreate and read once by initView for the map helper's onCreate.
     */
    private var savedInstanceState: Bundle? = null
    private var mapViewHelper: MapViewHelper? = null
    private var mapListFragment: ShowMapListFragment? = null
    private var marker: MapMarker? = null
    private lateinit var mTitleBar: TitleBar
    private fun initView() {
        mMapView = findViewById(R.id.mapview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvSnippet = findViewById(R.id.tv_snippet)
        mTvNavigation = findViewById(R.id.tv_navigation)
        mTitleBar = findViewById(R.id.title_bar)
        // Runs after init, so the marker, possibly null, is already known.
        initMapView(savedInstanceState, mMapView)
        showMarkerInfo(marker)

        mTvNavigation.setOnClickListener {
            ViewClickTracker.onClick(it)
            showNavigationChooser()
        }
        mTitleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onTitleClick(v: View) {}
            override fun onRightClick(v: View) {}
        })
    }

    private fun initMapView(savedInstanceState: Bundle?, mapView: MapView) {
        mapViewHelper = MapViewHelper(mapView, this)
        mapViewHelper!!.onCreate(savedInstanceState)
        mapViewHelper!!.setPosition(false, marker)
    }

    private fun init(intent: Intent?) {
        // A serialized marker under "mapker" takes precedence over the separate venue extras. If
        // that value is not a MapMarker, marker becomes null.
        if (intent?.getSerializableExtra("mapker") != null) {
            val serializableExtra = intent.getSerializableExtra("mapker")
            var mapMarker: MapMarker? = null
            if (serializableExtra is MapMarker) {
                mapMarker = serializableExtra
            }
            marker = mapMarker
            setTitle(marker?.title)
        } else if (intent?.getStringExtra("venueId") != null) {
            val venGuiJiLat = intent.getDoubleExtra("venueLat", 0.0)
            val venueLng = intent.getDoubleExtra("venueLng", 0.0)
            marker = MapMarker(venGuiJiLat, venueLng)
            marker!!.pickTicketType = "场馆名："
            marker!!.title = intent.getStringExtra("venueName") ?: ""
            marker!!.snippet = intent.getStringExtra("venueAddress") ?: ""
            marker!!.id = intent.getStringExtra("venueId") ?: ""
            marker!!.let{setTitle(it.title)}
        }
    }

    private fun showMarkerInfo(marker: MapMarker?) {
        // With no marker, the title bar and text views keep their layout defaults.
        if (marker == null) return
        mTitleBar.title = marker.title
        mTvTitle.text = marker.title
        mTvSnippet.text = marker.snippet
    }

    private fun showNavigationChooser() {
        // The chooser opens only if at least one of the two packages is installed. Otherwise a
        // toast is shown.
        if (!MapViewHelper.isInstallPackage(this, "com.autonavi.minimap")
                && !MapViewHelper.isInstallPackage(this, "com.baidu.BaiduMap")) {
            ToastHelper.show(this, R.string.no_install_map_hint)
        } else {
            // The fragment is created once and reused, so it keeps the marker from its first
            // creation.
            if (mapListFragment == null) mapListFragment = ShowMapListFragment.newInstance(marker)
            mapListFragment!!.show(supportFragmentManager, "ShowMapListFragment")
        }
        // Logged on every tap, whether the toast or the chooser was shown.
        MapTracker.clickMapNavigate(this, marker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_activity_show_venue_map)
        this.savedInstanceState=savedInstanceState
        init(intent)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assumes initView ran in onCreate. onResume and onPause make the same assumption.
        mapViewHelper!!.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because saving state does not dereference the helper unconditionally like the
        // other callbacks do.
        if(mapViewHelper!=null) mapViewHelper!!.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mapViewHelper!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapViewHelper!!.onPause()
    }
}

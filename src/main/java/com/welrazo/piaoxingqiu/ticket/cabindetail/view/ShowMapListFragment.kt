/*
 * Shows a bottom sheet listing the navigation apps installed on the device for a given map marker,
 * and launches the one the user picks. newInstance puts the marker into the arguments under
 * MAP_MARKER, and onViewCreated reads it back. Each add...Option method reveals its row and wires
 * its click only when its package is installed, and returns whether it did. The divider between
 * the rows is shown only when both rows are shown. onActivityCreated sizes the dialog window once
 * it exists, and the lifecycle overrides wrap the superclass calls in tracing calls.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.app.helper.MapNavigator
import com.welrazo.piaoxingqiu.app.helper.TrackHelper
import com.welrazo.piaoxingqiu.ticket.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 高德地图和百度地图 list
 */
@NBSInstrumented
class ShowMapListFragment : NMWDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    companion object {
        /**
         * Argument key shared by newInstance and onViewCreated; changing one without the other
         * leaves the marker unread.
         */
        const val MAP_MARKER = "MapMarker"
        const val TAG = "ShowMapListFragment"
        /**
         * A null marker is stored as is; onViewCreated then reveals no app row and wires only the
         * cancel row.
         */
        fun newInstance(mapMarker: MapMarker?): ShowMapListFragment {
            ShowMapListFragment().run {
                val args = Bundle()
                args.putSerializable(MAP_MARKER, mapMarker)
                this.arguments = args

                return this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fragmenttractname: String = ShowMapListFragment::class.java.getName()
        NBSTraceEngine.startTracingInFragment(fragmenttractname)
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before the dialog is built, so Dialog_CommonTheme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        NBSFragmentSession.fragmentOnCreateEnd(ShowMapListFragment::class.java.getName())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(ShowMapListFragment::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.ShowMapListFragment", container)
        val view = inflater.inflate(R.layout.fragment_show_map_list, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(ShowMapListFragment::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.ShowMapListFragment")
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after the dialog and its window exist; the window spans the full width, wraps its
        // content height and sits at the bottom, and a touch outside it cancels the dialog.
        dialog!!.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            //设置dialog的宽高
            window!!.run{
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM) //设置显示位置
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments!!.getSerializable(MAP_MARKER) as? MapMarker)?.run {
            var isGaode = addGaodeOption(view, this)
            var isBaidu = addBaiduOption(view, this)
            if (isGaode && isBaidu){
                view.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            }
        }
        // The cancel row is wired whether or not a marker was passed.
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
           dismiss()
           SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    /**
     * Returns true only when the package is installed; otherwise tv_gaode is left untouched and
     * gets no click listener.
     */
    private fun addGaodeOption(view: View, mapMarker: MapMarker): Boolean {
        if (MapNavigator.isInstallPackage(AppDelegate.application, "com.autonavi.minimap")) {
            view.findViewById<View>(R.id.tv_gaode).run {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Tracking is recorded before the app is launched, labelled with the
                    // show_map_type_gaode string.
                    TrackHelper.trackVenueNavigation(AppDelegate.application, mapMarker, getString(R.string.show_map_type_gaode))
                    MapNavigator.openGaoDePilot(AppDelegate.application, mapMarker)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            return true
        }
        return false
    }

    /**
     * Same pattern as addGaodeOption, applied to tv_baidu and its own package.
     */
    private fun addBaiduOption(view: View, mapMarker: MapMarker): Boolean {
        if (MapNavigator.isInstallPackage(AppDelegate.application, "com.baidu.BaiduMap")) {
            view.findViewById<View>(R.id.tv_baidu).run {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Tracking here gets the hosting activity as its context, while navigation
                    // uses the application context.
                    TrackHelper.trackVenueNavigation(activity, mapMarker, getString(R.string.show_map_type_baidu))
                    MapNavigator.openBaiduPilot(AppDelegate.application, mapMarker)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            return true
        }
        return false
    }

    /**
     * Passes the visibility hint to the tracing session before the framework handles it.
     */
    override fun setUserVisibleHint(varibool: Boolean) {
        NBSFragmentSession.setUserVisibleHint(varibool,ShowMapListFragment::class.java.getName())
        super.setUserVisibleHint(varibool)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(ShowMapListFragment::class.java.getName(),this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(ShowMapListFragment::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.ShowMapListFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(ShowMapListFragment::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.ShowMapListFragment")
    }

    /**
     * Tracing calls bracket super.onStart so the traced start step covers it.
     */
    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(ShowMapListFragment::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.ShowMapListFragment",this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(ShowMapListFragment::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.ShowMapListFragment")
    }
}

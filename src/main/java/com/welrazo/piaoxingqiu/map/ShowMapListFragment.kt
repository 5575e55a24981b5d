/*
 * Bottom-anchored dialog that offers navigation to a MapMarker through whichever of two map apps
 * is installed. newInstance stores the marker in the arguments bundle, and onViewCreated reads it
 * back. Each bind method shows its button only when its package is present and wires a click that
 * logs a tracking event before handing the marker to MapViewHelper. onCreate sets the dialog style
 * before the view is inflated. onActivityCreated then sizes the existing dialog window.
 */
package com.welrazo.piaoxingqiu.map

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import com.welrazo.piaoxingqiu.map.R
import maptrack.MapTracker
import clicktrack.ViewClickTracker

class ShowMapListFragment : BaseDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        var mapMarker: MapMarker? = null
        // Throws if the fragment was built without an arguments bundle. A missing or non-MapMarker
        // value leaves mapMarker null, so no app button is bound and only Close works.
        val serializable = arguments!!.getSerializable(MAP_MARKER)
        if (serializable is MapMarker) {
            mapMarker = serializable
        }
        if (mapMarker != null) {
            // Both bind calls always run, so each installed app gets its button. The returned
            // flags only decide the divider.
            val canShowGaode = bindGaodeNavigation(view, mapMarker)
            val canShowBaidu = bindBaiduNavigation(view, mapMarker)
            // the divider is only needed when both map apps are offered
            if (canShowGaode && canShowBaidu) {
                val line = view.findViewById<View>(R.id.line)
                line.visibility = View.VISIBLE
            }
        }
        val tvClose = view.findViewById<View>(R.id.tvClose)
        tvClose.setOnClickListener { v: View ->
            ViewClickTracker.onClick(v)
            dismiss()
        }
    }

    /**
     * Returns false without touching the button when the package is not installed. The caller uses
     * the result for the divider.
     */
    private fun bindBaiduNavigation(view: View, mapMarker: MapMarker): Boolean {
        val context = view.context
        if (!MapViewHelper.isInstallPackage(context, "com.baidu.BaiduMap")) return false
        val navigateBaidu = view.findViewById<View>(R.id.navigate_baidu)
        navigateBaidu.visibility = View.VISIBLE
        navigateBaidu.setOnClickListener { v: View ->
            ViewClickTracker.onClick(v)
            // Tracking is recorded first, labelled with the localized app name, and then the app
            // is opened.
            MapTracker.trackVenueNavigation(activity, mapMarker, getString(R.string.str_baidu_gps))
            MapViewHelper.openBaiduPilot(view.context, mapMarker)
        }
        return true
    }

    private fun bindGaodeNavigation(view: View, mapMarker: MapMarker): Boolean {
        val context = view.context
        if (!MapViewHelper.isInstallPackage(context, "com.autonavi.minimap")) return false
        val navigateGaode = view.findViewById<View>(R.id.navigate_gaode)
        navigateGaode.visibility = View.VISIBLE
        navigateGaode.setOnClickListener { v: View ->
            ViewClickTracker.onClick(v)
            MapTracker.trackVenueNavigation(view.context, mapMarker, getString(R.string.str_gaode_gps))
            MapViewHelper.openGaoDePilot(view.context, mapMarker)
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        // By onActivityCreated the dialog has been created, so the non-null assertion holds for a
        // fragment shown as a dialog. Tapping outside the dialog dismisses it.
        dialog!!.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom edge.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedCornerDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ui_fragment_gps_dialog, container, false)
    }

    companion object {
        const val TAG = "ShowMapListFragment"
        const val MAP_MARKER = "MapMarker"

        /**
         * A null marker is accepted. onViewCreated then binds no navigation buttons.
         */
        fun newInstance(mapMarker: MapMarker?): ShowMapListFragment {
            val fragment = ShowMapListFragment()
            val bundle = Bundle()
            bundle.putSerializable(MAP_MARKER, mapMarker)
            fragment.arguments = bundle
            return fragment
        }
    }
}

package com.welrazo.piaoxingqiu.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker

/**
 * Forwards the activity's lifecycle to the map view, puts the marker on the map and opens the
 * installed map apps with the marker's navigation URIs.
 */
class MapViewHelper(private val mapView: MapView, private val activity: Activity) {

    fun onCreate(savedInstanceState: Bundle?) = mapView.onCreate(savedInstanceState)

    fun onResume() = mapView.onResume()

    fun onPause() = mapView.onPause()

    fun onDestroy() = mapView.onDestroy()

    fun onSaveInstanceState(outState: Bundle) = mapView.onSaveInstanceState(outState)

    /**
     * Marks the venue, or with [isTicketGot] the ticket pick-up point, and centres the map on it.
     * A null marker leaves the map as it is.
     */
    fun setPosition(isTicketGot: Boolean, marker: MapMarker?) {
        if (marker == null) return
        val latLng = if (isTicketGot) LatLng(marker.ticketLat, marker.ticketLng) else LatLng(marker.lat, marker.lng)
        val options = MarkerOptions().position(latLng)
            .title(if (isTicketGot) marker.ticketAddress else marker.title)
            .snippet(if (isTicketGot) marker.ticketDes else marker.snippet)
        mapView.map.addMarker(options).showInfoWindow()
        mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM))
    }

    companion object {
        private const val ZOOM = 16f
        private const val GAODE_PACKAGE = "com.autonavi.minimap"
        private const val BAIDU_PACKAGE = "com.baidu.BaiduMap"

        fun isInstallPackage(context: Context, packageName: String): Boolean = try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        fun openGaoDePilot(context: Context, marker: MapMarker) = openMapApp(context, marker.gaodePilot, GAODE_PACKAGE)

        fun openBaiduPilot(context: Context, marker: MapMarker) = openMapApp(context, marker.baiduPilot, BAIDU_PACKAGE)

        private fun openMapApp(context: Context, uri: String, packageName: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

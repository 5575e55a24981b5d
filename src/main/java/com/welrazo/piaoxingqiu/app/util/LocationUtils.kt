/*
 * Answers location checks for a context that may be null. A null context, a missing grant or a
 * missing location service all give false.
 */
package com.welrazo.piaoxingqiu.app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

object LocationUtils {

    /** Whether fine or coarse location is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context?): Boolean {
        if (context == null) return false
        // Either grant is enough, so an app with only coarse location still counts as permitted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Whether location is granted and a location provider (GPS or network) is switched on. */
    @JvmStatic
    fun isGPSPermissionOpen(context: Context?): Boolean {
        if (context == null || !hasLocationPermission(context)) return false
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // Only the GPS and network providers are checked. If both are off, the result is false
        // even with permission.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

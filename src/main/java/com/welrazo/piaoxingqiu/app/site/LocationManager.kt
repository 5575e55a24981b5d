package com.welrazo.piaoxingqiu.app.site

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.welrazo.piaoxingqiu.app.AppDelegate
import android.location.LocationManager as SystemLocationManager

/**
 * The device's position for the city and the distance of venues: the last position the system
 * knows (GPS, else network), read once the app may use the location and kept until [onDestroy].
 * Latitude and longitude are null while no position is known.
 */
class LocationManager private constructor() {
    @Volatile
    private var location: Location? = null

    private fun currentLocation(): Location? {
        location?.let { return it }
        val context: Context = AppDelegate.getApplication() ?: return null
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return null
        val system = context.getSystemService(Context.LOCATION_SERVICE) as? SystemLocationManager ?: return null
        location = try {
            listOf(SystemLocationManager.GPS_PROVIDER, SystemLocationManager.NETWORK_PROVIDER)
                .firstNotNullOfOrNull { if (system.isProviderEnabled(it)) system.getLastKnownLocation(it) else null }
        } catch (e: SecurityException) {
            null
        }
        return location
    }

    fun getLatitude(): String? = currentLocation()?.latitude?.toString()

    fun getLongitude(): String? = currentLocation()?.longitude?.toString()

    /** Forgets the position, so the next read asks the system again. */
    fun onDestroy() {
        location = null
    }

    companion object {
        private val instanceLazy = lazy { LocationManager() }

        @JvmStatic
        fun getInstance(): LocationManager = instanceLazy.value
    }
}

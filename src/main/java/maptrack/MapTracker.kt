package maptrack

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker
import org.json.JSONObject

/**
 * Events of the venue map: the navigate button and the map app picked. Each carries the venue
 * (MapMarker.mergeTrackMarkerInfo); an event that can't be built is logged and dropped.
 */
object MapTracker {
    private const val TAG = "MapTracker"

    fun clickMapNavigate(context: Context?, marker: MapMarker?) = track(context, "click_map_navigate", marker, null)

    fun trackVenueNavigation(context: Context?, marker: MapMarker?, mapType: String) =
        track(context, "venue_navigation", marker, mapType)

    private fun track(context: Context?, event: String, marker: MapMarker?, mapType: String?) {
        try {
            val properties = JSONObject()
            marker?.mergeTrackMarkerInfo(properties)
            mapType?.let { properties.put("mapType", it) }
            NMWTrackDataApi.track(context, event, properties)
        } catch (e: Exception) {
            LogUtils.e(TAG, event, e)
        }
    }
}

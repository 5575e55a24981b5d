/*
 * Records where shows are opened from and which show was tapped. The register methods set the
 * "showEntrance" super property through the track library, and the click methods send an event
 * carrying the show's id and name. Most public names are aliases that forward to one of these two
 * paths.
 */
package com.welrazo.piaoxingqiu.home.helper

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import org.json.JSONObject

/** Tracking of the shows opened from the home lists. */
object ShowTrackHelper2 {
    /** Shows opened from now on count as entered from this place. */
    fun registerShowEntranceProperties(context: Context?, entrance: String?) {
        // A null entrance is registered as an empty string rather than being skipped.
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "showEntrance", entrance ?: "")
    }

    fun trackShowClickText(context: Context?, entrance: String?) = registerShowEntranceProperties(context, entrance)

    fun trackShowListShowEntrance(context: Context?, categoryCode: String?) = registerShowEntranceProperties(context, categoryCode)

    /**
     * A type goes through trackShowListShowEntrance, so it is registered as the entrance in the
     * same way as a category code.
     */
    fun trackShowType(context: Context?, type: String?) = trackShowListShowEntrance(context, type)

    fun trackClickHotShow(context: Context?, show: ShowEn?) = track(context, "click_hot_show", show)

    /**
     * Sends the same "click_hot_show" event as trackClickHotShow.
     */
    fun trackShowClick(context: Context?, show: ShowEn?) = trackClickHotShow(context, show)

    fun trackClickMarketShow(context: Context?, show: ShowEn?) = track(context, "click_market_show", show)

    /**
     * A null context falls back to the application. A null show still sends the event, without the
     * keys whose value is null, because JSONObject.put with null removes the key. Any exception is
     * logged under the event name, and the event is dropped instead of reaching the caller.
     */
    private fun track(context: Context?, event: String, show: ShowEn?) {
        try {
            NMWTrackDataApi.track(context ?: AppDelegate.getApplication(), event, JSONObject().apply {
                put("showId", show?.getShowId())
                put("showName", show?.showName)
            })
        } catch (e: Exception) {
            LogUtils.e("ShowTrackHelper2", event, e)
        }
    }
}

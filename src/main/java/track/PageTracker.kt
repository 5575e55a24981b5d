/*
 * Sends the live player's analytics events through one track method: each starts from the live's
 * own properties, adds event-specific values, and goes to NMWTrackDataApi with BaseApp.instance as
 * context.
 */
package track

import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltevel.entity.LiveActRes
import com.welrazo.piaoxingqiu.app.BaseApp
import org.json.JSONObject

/** The live player's analytics events, each with the live's details. */
object PageTracker {

    fun trackDisplayPage(liveActRes: LiveActRes?) = track("live_display", liveActRes)

    fun trackComment(liveActRes: LiveActRes?, comment: String) = track("live_comment", liveActRes) { put("comment", comment) }

    fun trackClickLike(liveActRes: LiveActRes?) = track("live_click_like", liveActRes)

    fun trackStartPlay(liveActRes: LiveActRes) = track("live_start_play", liveActRes)

    fun trackPausePlay(liveActRes: LiveActRes, playedMillis: Long) =
        track("live_pause_play", liveActRes) { put("duration", playedMillis) }

    fun trackStopPlay(liveActRes: LiveActRes, playedMillis: Long) =
        track("live_stop_play", liveActRes) { put("duration", playedMillis) }

    fun trackSeek(liveActRes: LiveActRes, from: Int, to: Int) =
        track("live_seek", liveActRes) { put("from", from); put("to", to) }

    /** Sends the event; a tracking failure never reaches the screen. */
    fun track(event: String, liveActRes: LiveActRes?, extra: JSONObject.() -> Unit = {}) {
        // Any exception from building or sending the event is swallowed without logging.
        try {
            val properties = JSONObject()
            // A null live sends the event without live details rather than skipping it.
            liveActRes?.mergeTrack(properties)
            // Runs after mergeTrack, so an extra key with the same name replaces the live's value;
            // trackSeek(live, 30, 45) adds from=30 and to=45.
            properties.extra()
            NMWTrackDataApi.track(BaseApp.instance, event, properties)
        } catch (e: Exception) {
        }
    }
}

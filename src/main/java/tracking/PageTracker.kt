package tracking

import com.weltevel.entity.LiveActRes

/** The live player's share and report events (sent like the player's other events). */
object PageTracker {

    fun trackClickShare(liveActRes: LiveActRes) = track.PageTracker.track("live_click_share", liveActRes)

    fun trackShare(liveActRes: LiveActRes) = track.PageTracker.track("live_share", liveActRes)

    fun trackFeedback(liveActRes: LiveActRes, tag: String, content: String) =
        track.PageTracker.track("live_feedback", liveActRes) { put("tag", tag); put("content", content) }
}

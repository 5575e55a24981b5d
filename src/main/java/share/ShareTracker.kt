package share

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import org.json.JSONObject

/**
 * Analytics of links that bring the user into the app.
 */
object ShareTracker {

    /** A push brought the link [navigateUrl]; [from] names the part of the app that took it. */
    @JvmStatic
    fun trackPush(context: Context, navigateUrl: String?, from: String?) {
        NMWTrackDataApi.track(context, "push_open_link", JSONObject().put("navigateUrl", navigateUrl).put("from", from))
    }
}

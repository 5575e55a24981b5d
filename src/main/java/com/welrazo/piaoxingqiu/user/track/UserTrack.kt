package com.welrazo.piaoxingqiu.user.track

import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import org.json.JSONObject

/** Tracking events of the account pages. */
object UserTrack {
    /** The close-account entry was tapped. */
    @JvmStatic
    fun clickUserUnregister() = track("click_user_unregister")

    /** "Back to home" was tapped after the account closed. */
    @JvmStatic
    fun clickBackHome() = track("click_back_home")

    private fun track(event: String) {
        try {
            NMWTrackDataApi.track(AppDelegate.getApplication(), event, JSONObject())
        } catch (e: Exception) {
            LogUtils.d("UserTrack", event, e)
        }
    }
}

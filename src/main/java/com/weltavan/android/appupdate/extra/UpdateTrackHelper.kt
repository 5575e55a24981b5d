/*
 * Sends analytics events for the app update flow through NMWTrackDataApi, using the application
 * from AppDelegate: the dialog being shown, cancel, confirm and install clicks. Each method builds
 * a JSONObject holding the new version, sends it under its own event name, and logs any Exception
 * at debug level instead of rethrowing it, so the caller's update flow carries on when tracking
 * fails.
 */
package com.weltavan.android.appupdate.extra

import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import org.json.JSONObject

object UpdateTrackHelper {

    private const val TAG = "UpdateTrackHelper"
    fun trackDisplayUpdate(newVersion: String?, desc: String?, isForce: Boolean) {
        try {
            val params = JSONObject()
            // JSONObject.put with a null value removes the key, so a null desc or newVersion is
            // left out of the event rather than sent as null.
            params.put("description", desc)
            params.put("newVersion", newVersion)
            params.put("isForce", isForce)
            NMWTrackDataApi.track(AppDelegate.application, "display_update", params)
        } catch (e: Exception) {
            LogUtils.d(TAG, "display_update", e)
        }
    }

    fun trackUpdateCancel(newVersion: String?) {
        try {
            val params = JSONObject()
            params.put("newVersion", newVersion)
            NMWTrackDataApi.track(AppDelegate.application, "click_update_cancel", params)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_update_download", e)
        }
    }
    /**
     * Reports the confirm-click event, despite the download name.
     */
    fun trackUpdateDownload(newVersion: String?) {
        try {
            val params = JSONObject()
            params.put("newVersion", newVersion)
            NMWTrackDataApi.track(AppDelegate.application, "click_update_confirm", params)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_update_download", e)
        }
    }

    fun trackUpdateInstall(newVersion: String?) {
        try {
            val params = JSONObject()
            params.put("newVersion", newVersion)
            NMWTrackDataApi.track(AppDelegate.application, "click_update_install", params)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_update_install", e)
        }
    }
}

package com.welrazo.piaoxingqiu.app.track

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi

/**
 * Marks the tracking client as a logged-in user's: after registerClient every event carries
 * isLogin = true, until unregisterClient.
 */
object TrackRegistry {
    private const val KEY_LOGIN = "isLogin"

    fun registerClient(context: Context?) {
        NMWTrackDataApi.registerSensorDataSuperProperties(context, KEY_LOGIN, "true")
    }

    fun unregisterClient(context: Context?) {
        NMWTrackDataApi.unregisterSuperProperty(context, KEY_LOGIN)
    }
}

package com.welrazo.piaoxingqiu.app.track

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.user.UserManager

/**
 * Tells the analytics who uses the app: the logged-in user on login, nobody on logout.
 */
object TrackRegistry {
    @JvmStatic
    fun registerClient(context: Context) {
        val user = UserManager.get().currentUser()
        NMWTrackDataApi.onLogin(context, user.userId, user.accessToken)
    }

    @JvmStatic
    fun unregisterClient(context: Context) {
        NMWTrackDataApi.onLogout(context)
    }
}

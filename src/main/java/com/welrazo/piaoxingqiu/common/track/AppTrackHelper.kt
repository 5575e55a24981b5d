/*
 * Sets up the tracking SDK through NMWTrackDataApi and registers one per-process session id as the
 * super property "trackSessionId". preInit initializes with the privacy flag and registers the id
 * only once privacy is accepted. delayInit registers it unconditionally after delayed init. For a
 * logged-in user with a cellphone, preInit also passes device identifiers and the formatted
 * current time to setDeviceInfo.
 */
package com.welrazo.piaoxingqiu.common.track

import android.content.Context
import com.weltavan.android.utility.utils.app.MobileUtils as DeviceUtil
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.trackdata.TrackConfig
import com.welrazo.piaoxingqiu.app.user.UserManager
import java.util.UUID
import com.weltavan.android.utility.utils.app.MobileUtils as SimUtil
import com.welrazo.piaoxingqiu.app.util.DateUtil as TimeUtil

object AppTrackHelper {

    const val TAG = "MtlTrackHelper"

    /**
     * Lazy, so both init paths register the same value: epoch seconds, a hyphen, then a random
     * UUID.
     */
    private val trackSessionId by lazy {
        "${System.currentTimeMillis() / 1000}-${UUID.randomUUID()}"
    }

    fun delayInit(context: Context, trackConfig: TrackConfig?) {
        NMWTrackDataApi.delayInit(context, trackConfig)
        NMWTrackDataApi.registerSensorDataSuperProperties(
            context,
            "trackSessionId",
            trackSessionId
        )
    }

    fun preInit(context: Context, trackConfig: TrackConfig?, isPrivacyDone: Boolean) {
        NMWTrackDataApi.initialize(context, trackConfig, isPrivacyDone)
        if (isPrivacyDone) {
            NMWTrackDataApi.registerSensorDataSuperProperties(
                context,
                "trackSessionId",
                trackSessionId
            )
        }
        // Guests stop here, so device info is only set for logged-in users.
        if (!UserManager.get().isHasLogined) {
            return
        }
        val user = UserManager.get().currentUser()
        user.cellphone?.let {
            NMWTrackDataApi.setDeviceInfo(
                context,
                user.cellphone,
                DeviceUtil.getImei(context),
                SimUtil.getIMSI(context),
                TimeUtil.currentTimeFormat()
            )
        }
    }
}

package properties

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi

/**
 * Properties every later analytics event carries: the push channel and the source of the visit.
 */
object PropertiesRegistry {

    @JvmStatic
    fun registerChannelProperties(context: Context, channel: String?) {
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "channel", channel)
    }

    /** The visit came from a push. */
    @JvmStatic
    fun registerUtmSourceProperties(context: Context) {
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "utm_source", "push")
    }
}

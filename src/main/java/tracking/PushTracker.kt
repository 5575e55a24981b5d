package tracking

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.gateway.FlutterRouterUtils.Payload
import org.json.JSONObject

/**
 * Push analytics: the device's push client id and the opening of a push notification.
 */
object PushTracker {

    /** Keeps the client id the push service gave this device and tags every event with it. */
    @JvmStatic
    fun registerClient(context: Context, clientId: String?) {
        AppManager.get().setPushClientOID(clientId)
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "pushClientId", clientId)
    }

    @JvmStatic
    fun trackAppOpenNotification(context: Context, payload: Payload) {
        NMWTrackDataApi.track(context, "app_open_notification", JSONObject()
            .put("title", payload.title)
            .put("content", payload.content)
            .put("navigateUrl", payload.navigateUrl))
    }
}

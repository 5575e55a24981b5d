package gateway

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.gateway.FlutterRouterUtils.Payload

/**
 * Reads what a link or a push message carries into the app.
 */
object AppLinkHelper {

    /**
     * Opens what the intent points to: its "navigateUrl" extra, else the navigateUrl of its
     * "pushMsg" extra, else its link URI. False when it carries none or no route takes it.
     */
    @JvmStatic
    fun handleAppLinksOrPushMessage(context: Context, intent: Intent?): Boolean {
        val url = intent?.getStringExtra("navigateUrl").takeUnless { it.isNullOrEmpty() }
            ?: PayloadParser().getPayload(intent?.getStringExtra("pushMsg"))?.navigateUrl.takeUnless { it.isNullOrEmpty() }
            ?: intent?.dataString
        if (url.isNullOrEmpty()) return false
        return RouteHelper.build(url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).go(context).isSuccess
    }

    /** A push message is a JSON object; anything else has no payload. */
    class PayloadParser {
        fun getPayload(message: String?): Payload? = try {
            Gson().fromJson(message, Payload::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }
}

package gateway

import com.google.gson.Gson
import com.welrazo.piaoxingqiu.gateway.FlutterRouterUtils.Payload

/**
 * Reads what a link or a push message carries into the app.
 */
object AppLinkHelper {

    /** A push message is a JSON object; anything else has no payload. */
    class PayloadParser {
        fun getPayload(message: String?): Payload? = try {
            Gson().fromJson(message, Payload::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }
}

package gateway

import android.text.TextUtils
import com.welrazo.piaoxingqiu.gateway.FlutterRouterUtils.Payload

/**
 * Turns a pass-through push message (a JSON object with title and content) into its [Payload].
 */
object PushMessageConverter {

    /** Only a message that parses and has both a title and a content becomes a notification. */
    @JvmStatic
    fun isCreateNotification(message: String?): Boolean {
        val payload = convertMessageToPayload(message) ?: return false
        return !TextUtils.isEmpty(payload.title) && !TextUtils.isEmpty(payload.content)
    }

    @JvmStatic
    fun convertMessageToPayload(message: String?): Payload? = AppLinkHelper.PayloadParser().getPayload(message)
}

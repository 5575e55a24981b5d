package i7

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

/**
 * Hands a channel call's reply to Flutter on the main thread, once: a picker may emit again after
 * it answered, and a Flutter reply may be sent only once.
 */
class ResultWrapper(private val result: MethodChannel.Result) : MethodChannel.Result {
    private val handler = Handler(Looper.getMainLooper())
    private var replied = false

    private fun reply(block: () -> Unit) {
        handler.post {
            if (!replied) {
                replied = true
                block()
            }
        }
    }

    override fun success(value: Any?) = reply { result.success(value) }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        reply { result.error(errorCode, errorMessage, errorDetails) }

    override fun notImplemented() = reply { result.notImplemented() }
}

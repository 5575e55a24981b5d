/*
 * A MethodChannel that installs its handler at construction and wraps every incoming result in a
 * ResultWrapper.
 */
package i7

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** A method channel whose handler answers through a [ResultWrapper]. */
class WrappedMethodChannel(
    binaryMessenger: BinaryMessenger,
    name: String,
    handler: MethodCallHandler
) : MethodChannel(binaryMessenger, name) {

    init {
        // Each call gets its own wrapper, so the reply-once rule applies per call.
        setMethodCallHandler { call, result -> handler.onMethodCallWrapper(call, ResultWrapper(result)) }
    }

    interface MethodCallHandler {
        fun onMethodCallWrapper(call: MethodCall, result: ResultWrapper)
    }
}

/*
 * Answers Flutter's question on the push channel of whether notifications are enabled for the app.
 * initMethodChannel stores the application context before registering handleCall, and
 * replyPermissionStatus needs that context to ask NotificationUtils, so the channel must be
 * initialized before calls arrive. The answer is a map whose status entry is AUTHORIZED or DENIED.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.StringDef
import com.weltavan.framework.utils.NotificationUtils
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

class NotificationChannel : ChannelPlugin {
    private var methodChannel: MethodChannel? = null
    /**
     * Application context rather than the Activity, kept from initMethodChannel for the permission
     * check.
     */
    private var context: Context? = null

    companion object {
        @StringDef(Method.PERMISSION_STATUS)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val PERMISSION_STATUS = "permissionStatus"
            }
        }

        /**
         * The two status strings placed under the status key of the reply.
         */
        @StringDef(PermissionStatus.AUTHORIZED, PermissionStatus.DENIED)
        @Retention(AnnotationRetention.SOURCE)
        annotation class PermissionStatus {
            companion object {
                const val AUTHORIZED = "AUTHORIZED"
                const val DENIED = "DENIED"
            }
        }
    }

    private fun handleCall(call: MethodCall, result: Result) {
        dispatchMethod(call.method, result)
    }

    /**
     * Routes by method name; permissionStatus is the only name handled.
     */
    private fun dispatchMethod(method: String, result: Result) {
        when (method) {
            Method.PERMISSION_STATUS -> replyPermissionStatus(result)
        }
    }

    private fun replyPermissionStatus(result: Result) {
        context?.let { ctx ->
            val status = if (NotificationUtils.isNotificationEnabled(ctx)) {
                PermissionStatus.AUTHORIZED
            } else {
                PermissionStatus.DENIED
            }
            // Reply shape is {"status": "AUTHORIZED"} when NotificationUtils reports notifications
            // as enabled, and {"status": "DENIED"} otherwise.
            result.success(mutableMapOf<String, Any>().apply { put("status", status) })
        }
    }

    override fun getChannelName(): String = "flutter.channel.push"

    override fun initMethodChannel(context: Activity, binaryMessenger: BinaryMessenger) {
        // Keeps the application context, so the stored reference does not hold the Activity
        // itself.
        this.context = context.applicationContext
        methodChannel = MethodChannel(binaryMessenger, getChannelName()).apply {
            setMethodCallHandler { call, result ->
                handleCall(call, result)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Detaches the handler so Flutter calls stop reaching this plugin.
     */
    override fun onDestroy() {
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }
}

/*
 * Tells the Flutter side whether the app may post notifications, over the "flutter.channel.push"
 * method channel. initMethodChannel must run first. It keeps the application context and installs
 * a handler that passes each call's method name to handleMethod. For "permissionStatus",
 * handleMethod asks NotificationHelper and replies with a one-entry map such as {"status":
 * "DENIED"}. onDestroy detaches the handler, so later messages on that channel no longer reach
 * this object.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.content.Context
import android.content.Intent
import com.welrazo.piaoxingqiu.app.helper.NotificationHelper
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class NotificationChannel : ChannelPlugin {

    /**
     * Holds the application context rather than the caller's, so the channel keeps no activity
     * alive; while it is null, replyPermissionStatus sends nothing.
     */
    private var context: Context? = null

    private var channel: MethodChannel? = null

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        this.context = context.applicationContext
        val channel = MethodChannel(binaryMessenger, getChannelName())
        channel.setMethodCallHandler { call, result ->
            handleMethod(call.method, result)
        }
        this.channel = channel
    }

    override fun getChannelName(): String = "flutter.channel.push"

    override fun onDestroy() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleMethod(methodName: String?, result: MethodChannel.Result) {
        when (methodName) {
            Method.PERMISSION_STATUS -> replyPermissionStatus(result)
        }
    }

    private fun replyPermissionStatus(result: MethodChannel.Result) {
        context?.let {
            val status = if (NotificationHelper.isNotificationEnabled(it)) {
                PermissionStatus.AUTHORIZED
            } else {
                PermissionStatus.DENIED
            }
            val map = mutableMapOf<String, String>()
            map["status"] = status
            result.success(map)
        }
    }

    companion object {

        /**
         * Source-only annotation that only namespaces the method-name constants the handler
         * matches.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val PERMISSION_STATUS = "permissionStatus"
            }
        }

        /**
         * Status strings sent back as the value of the "status" key.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class PermissionStatus {
            companion object {
                const val AUTHORIZED = "AUTHORIZED"
                const val DENIED = "DENIED"
            }
        }
    }

}

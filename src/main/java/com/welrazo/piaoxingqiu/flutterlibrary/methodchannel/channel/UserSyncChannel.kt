/*
 * Registers one handler on the user channel that passes each call to handleCall, which switches on
 * the names in Method and answers through UserManager. onDestroy removes the handler.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.content.Context
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.UserSyncParam
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Keeps the native login in step with the Flutter pages on "flutter.channel.user":
 * syncUser (a UserSyncParam: tokens and profile) logs that user in natively, getUser replies the
 * logged-in user as UserSyncParam JSON (null when nobody is logged in), logout logs out.
 */
class UserSyncChannel : ChannelPlugin {
    private var channel: MethodChannel? = null

    override fun getChannelName(): String = "flutter.channel.user"

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        channel = MethodChannel(binaryMessenger, getChannelName()).apply {
            setMethodCallHandler { call, result -> handleCall(call, result) }
        }
    }

    private fun handleCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            Method.SYNC_USER -> {
                // The arguments go to a JSON string and back, turning whatever map form the
                // channel delivers into a UserSyncParam.
                val param = JsonHelper.convertString2Object(JsonHelper.convertObject2String(call.arguments), UserSyncParam::class.java)
                // This covers both a parse that gave null and a missing or empty userId, so param
                // is non-null at the login call.
                if (param?.userId.isNullOrEmpty()) {
                    result.error("400", "userId is empty", null)
                    return
                }
                UserManager.get().login(param!!.toUser())
                result.success(true)
            }
            // Replies with the current user as UserSyncParam JSON, or with null when nobody is
            // logged in.
            Method.GET_USER -> result.success(
                if (UserManager.get().isHasLogined) UserSyncParam(UserManager.get().currentUser()).toJson() else null
            )
            Method.LOGOUT -> {
                UserManager.get().logout()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDestroy() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    companion object {
        /**
         * The annotation is kept only in source; the constants in it are what handleCall compares
         * against.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val SYNC_USER = "syncUser"
                const val GET_USER = "getUser"
                const val LOGOUT = "logout"
            }
        }
    }
}

/*
 * Receives log messages from Flutter on the logger channel and writes them through LogUtils under
 * the Flutter tag, at the level the call asks for. initMethodChannel registers handleCall, which
 * checks the method name, passes level and message to logMessage and answers with null. onDestroy
 * removes the handler.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringDef
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

class LoggerChannel : ChannelPlugin {
    private var methodChannel: MethodChannel? = null

    companion object {
        // Use @StringDef to make constants type-safe
        @StringDef(Method.LOG)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val LOG = "log"
            }
        }

        // Define log levels
        @StringDef(Level.INFO, Level.WARN, Level.DEBUG, Level.ERROR)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Level {
            companion object {
                const val INFO = "info"
                const val WARN = "warn"
                const val DEBUG = "debug"
                const val ERROR = "error"
            }
        }
    }


    /**
     * A log call is answered with null; other method names are not implemented.
     */
    private fun handleCall(call: MethodCall, result: Result) {
        val method = call.method
        // A missing message becomes an empty string, while a missing level stays null and so
        // matches no branch below.
        val level = call.argument<String>("level")
        val message = call.argument<String>("message").orEmpty()
        if (method == Method.LOG) {
            logMessage(method, level, message)
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    private fun logMessage(method: String, level: String?, message: String) {
        // Repeats the method check made by handleCall, so logMessage writes nothing if it is
        // reached with another name.
        if (method == Method.LOG) {
            // 日志记录
            when (level) {
                Level.INFO -> Logger.i("Flutter", message)
                Level.WARN -> Logger.w("Flutter", message)
                Level.DEBUG -> Logger.d("Flutter", message)
                Level.ERROR -> Logger.e("Flutter", message)
            }
        }
    }

    override fun getChannelName(): String = "flutter.channel.logger"

    override fun initMethodChannel(context: Activity, binaryMessenger: BinaryMessenger) {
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
     * Clears the handler so later calls from Flutter reach no code here.
     */
    override fun onDestroy() {
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }
}

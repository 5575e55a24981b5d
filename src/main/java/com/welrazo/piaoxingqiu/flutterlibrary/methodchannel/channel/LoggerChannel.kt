/*
 * Routes Flutter log calls on "flutter.channel.logger" to LogUtils under the tag "Flutter".
 * onMethodCall reads the method, level and message, accepts only "log", and answers any other
 * method with notImplemented. logMessage maps the level string to LogUtils.e, d, w or i. Flutter
 * receives success(null) even when nothing was logged.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.content.Context
import android.content.Intent
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 统一处理flutter端使用的log打印方法
 */
class LoggerChannel : ChannelPlugin {

    companion object {
        /**
         * These annotation classes have source retention and serve only as namespaces for their
         * string constants.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method{
            companion object {
                const val LOG: String = "log"
            }
        }
        @Retention(AnnotationRetention.SOURCE)
        annotation class Level{
            companion object {
                const val DEBUG = "debug"
                const val INFO = "info"
                const val WARN = "warn"
                const val ERROR = "error"
            }
        }

        private fun onMethodCall(
            channel: LoggerChannel,
            call: MethodCall,
            result: MethodChannel.Result
        ) {
            val method = call.method
            val level = call.argument<String>("level")
            // A missing message defaults to the empty string, so it can still be logged.
            val message = call.argument<String>("message")?:""
            if (method == Method.LOG) {
                channel.logMessage(method,level,message)
                // Success is returned whether or not logMessage wrote anything.
                result.success(null)
            } else {
                result.notImplemented()
            }
        }


    }

    private var methodChannel: MethodChannel? = null

    /**
     * Nothing is logged when level is null or is not one of the four constants; "verbose" is
     * ignored, for example.
     */
    private fun logMessage(method: String?, level: String?, message: String) {
        if (method == Method.LOG && level!=null){
            val tag = "Flutter"
            when(level){
                Level.ERROR->{
                    //错误日志
                    LogUtils.e(tag,message)
                }
                Level.DEBUG->{
                    //debug日志
                    LogUtils.d(tag,message)
                }
                Level.WARN->{
                    //warn日志
                    LogUtils.w(tag,message)
                }
                Level.INFO->{
                    //info日志
                    LogUtils.i(tag,message)
                }
            }


        }
    }


    /**
     * The channel handler hands each call to the companion's onMethodCall, and the channel is kept
     * for onDestroy.
     */
    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        MethodChannel(binaryMessenger, channelName).run {
            setMethodCallHandler { call, result ->
                onMethodCall(
                    this@LoggerChannel,
                    call,
                    result
                )
            }
            methodChannel = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Detaches the handler and drops the reference.
     */
    override fun onDestroy() {
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }
    /**
     * Used through the channelName property in initMethodChannel.
     */
    override fun getChannelName(): String {
        return "flutter.channel.logger"
    }
}

/*
 * Bridges a Flutter method channel to native navigation. initMethodChannel registers a handler
 * that turns each call's arguments into a RouteParam and passes the method name, url, params and
 * animated flag to dispatchMethod. An open call does one of three things: it shows the app's
 * settings page, shows a registered DialogFragment with its params packed into a Bundle, or starts
 * an activity route with request code 100. The Result of the latest open call is kept in a field.
 * It is answered at once for settings and dialogs, or later from onActivityResult with the
 * returned extras as JSON. getInitialRoute replies with the route given to the constructor.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.provider.Settings
import android.util.SparseArray

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.welrazo.piaoxingqiu.app.network.parse.GsonHandler
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.flutter.methodchannel.params.RouteParam

import com.weltavan.android.utility.utils.app.LogUtils as LogUtil
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.welrazo.piaoxingqiu.app.route.RouteHelper.RouteBuilder as RouterBuilder

import java.io.Serializable
import java.lang.ref.WeakReference

import kotlin.annotation.AnnotationRetention

class RouteChannel(
    private val initialRoute: String?,
) : ChannelPlugin {

    /**
     * The Dart side must create its MethodChannel with this same name for calls to reach this
     * handler.
     */
    override fun getChannelName(): String = "flutter.channel.router"

    private var channel: MethodChannel? = null
    /**
     * Set only when initMethodChannel receives a FragmentActivity. It is held weakly so the plugin
     * does not keep a finished activity alive.
     */
    private var activity: WeakReference<FragmentActivity>? = null
    /**
     * Result of the latest open call that still awaits a reply. It is set to null after success so
     * it is answered only once.
     */
    private var result: MethodChannel.Result? = null

    private fun replyInitialRoute(result: MethodChannel.Result) {
        val activity = activity?.get()
        if (activity == null) {
            // Replies with error code "404" when the reference was cleared or never set, for
            // example when initMethodChannel got a context that is not a FragmentActivity.
            result.error("404", "activity is destroy already", null)
            return
        }
        result.success(initialRoute)
    }

    private fun openRoute(url: String?, argument: Map<String, Any?>?, animated: Boolean?) {
        val activity = activity?.get()
        if (activity == null) {
            return
        }
        // "system_settings" is a reserved url. It opens this app's details page in system settings
        // and replies null right away, since no page result comes back.
        if (url == "system_settings") {
            openSystemSettings(activity)
            result?.success(null)
            result = null
            return
        }
        // Dialog routes reply null at once. Activity routes leave result pending until
        // onActivityResult sees request code 100.
        if (tryOpenFragment(url, argument)) {
            LogUtil.w("RouteChannel", "push processFragmentSucc: $url")
            result?.success(null)
            result = null
        } else {
            LogUtil.w("RouteChannel", "push processActivity: $url")
            openActivity(url, argument, animated)
        }
    }

    private fun openSystemSettings(context: Context?) {
        context?:return
        Intent().apply {
            // NEW_TASK lets the start work from any Context, not only an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }.also { context.startActivity(it) }
    }

    private fun openActivity(url: String?, argument: Map<String, Any?>?, animated: Boolean?) {
        // Each param is added to the request under its own key. requestCode 100 ties the launched
        // page to the check in onActivityResult.
        var request = RouterBuilder.build(url)
        argument?.let {
            for (key in it.keys) request.with(key, it[key])
        }
        // the animated flag is not applied to the transition
        if (animated == true) {
        }
        request.requestCode(100)
        request.go((activity!!.get()))
    }

    private fun tryOpenFragment(path: String?, argument: Map<String, Any?>?): Boolean {
        val activity = activity?.get()
        if (activity == null) {
            return false
        }
        // The route table maps a path to its class. A null or unregistered path, or a class that
        // is not a DialogFragment, returns false, so openRoute falls back to an activity route.
        val clazz = com.chenenyu.router.AptHub.routeTable[path]
        val isDialogFragment = clazz?.let {
            DialogFragment::class.java.isAssignableFrom(it)
        } ?: false
        if (!isDialogFragment) {
            return false
        }
        val request = RouterBuilder.build(path)
        val dialog = request.getFragment(activity) as DialogFragment
        // Params go through putExtraValue into a Bundle, because fragment arguments take a Bundle.
        val bundle = Bundle()
        argument?.let {
            for (key in it.keys) {
                putExtraValue(bundle, key, it[key])
            }
        }
        dialog.arguments = bundle
        // The dialog's simple class name is used as its fragment tag.
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
        return true
    }

    /**
     * Stores one value under key with the Bundle putter that matches its runtime type and returns
     * the same bundle. A null value or an unsupported type is logged and left out.
     */
    private fun putExtraValue(bundle: Bundle, key: String, value: Any?): Bundle {
        value?: run {
            Logger.w("""Ignored: The extra value is null.""")
            return bundle
        }
        // Branch order matters, because a value matching several types takes the first branch.
        // String is tested before CharSequence, and arrays and Parcelable are tested before
        // Serializable.
        when (value) {
            is Byte -> bundle.putByte(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Char -> bundle.putChar(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)

            is ByteArray -> bundle.putByteArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is Array<*> -> {
                // The test uses the array's runtime component type, not its contents. An
                // Array<String> goes to putStringArray, while an Array<Any> holding strings has
                // component type Object and falls through to putSerializable.
                if (value is Array<*> && value.javaClass.componentType == String::class.java) {
                    bundle.putStringArray(key, value as Array<String>)
                } else if (value is Array<*> && CharSequence::class.java.isAssignableFrom(value.javaClass.componentType)) {
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                } else if (value is Array<*> && Parcelable::class.java.isAssignableFrom(value.javaClass.componentType)) {
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                } else {
                    // any other object array is stored as a Serializable
                    bundle.putSerializable(key, value)
                }
            }

            is IBinder -> bundle.putBinder(key, value)

            is SparseArray<*> -> {
                if (isSparseArray(value)) {
                    bundle.putSparseParcelableArray(key, value as SparseArray<Parcelable>)
                } else {
                    Logger.w("""Unknown object type: ${value.javaClass.name}""")
                }
            }

            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)

            else -> Logger.w("""Unknown object type: ${value.javaClass.name}""")
        }
        return bundle
    }

    private fun dispatchMethod(
        method: String,
        result: MethodChannel.Result,
        url: String?,
        params: Map<String, Any?>?,
        animated: Boolean?
    ) {
        // Method names are the constants on the companion of the Method annotation. Any other name
        // answers notImplemented.
        when (method) {
            Method.OPEN -> openRoute(url, params, animated)
            Method.INITIAL_ROUTE -> replyInitialRoute(result)
            else -> result.notImplemented()
        }
    }

    @Suppress("DEPRECATION")
    private fun extrasToJson(intent: Intent?): String {
        // Copies every non-null extra of the returned intent into a map and serializes it with
        // Gson. A null intent or one with no extras gives an empty JSON object.
        val result = mutableMapOf<String, Any>()
        intent?.extras?.keySet()?.forEach { key ->
            intent.extras?.get(key)?.let { value ->
                result[key] = value
            }
        }
        return GsonHandler.gson.toJson(result)
    }

    override fun initMethodChannel(context: Activity, binaryMessenger: BinaryMessenger) {
        if (context is FragmentActivity) {
            activity = WeakReference(context)
        }
        channel = MethodChannel(binaryMessenger, getChannelName()).also {
            it.setMethodCallHandler { call, result ->
                // kept so the opened page's result can be returned in onActivityResult
                if (call.method == Method.OPEN) this.result = result
                // Arguments go to a JSON string and back into a RouteParam, so fields that are
                // missing reach dispatchMethod as null.
                val strParam = JsonHelper.convertObject2String(call.arguments)
                val jsonParam: RouteParam? = JsonHelper.convertString2Object(strParam, RouteParam::class.java)
                dispatchMethod(call.method, result, jsonParam?.url, jsonParam?.params, jsonParam?.animated)
            }
        }
    }

    fun isSparseArray(sparseArray: SparseArray<*>): Boolean {
        // SparseArray is not an array class, so componentType is null and the check falls back to
        // the SparseArray class. Object is assignable from any class, so the result is true.
        val elementType: Class<*> = sparseArray.javaClass.componentType ?: sparseArray.javaClass
        return Object::class.java.isAssignableFrom(elementType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 100, the one openActivity sets, is treated as a routed page's result; a
        // page closed without RESULT_OK answers null.
        if (requestCode == 100) {
            // This Result is from the latest open call on the channel, so a page result arriving
            // after another open call replies to that later call.
            result?.success(if (resultCode == Activity.RESULT_OK) extrasToJson(data) else null)
            result = null
        }
    }

    override fun onDestroy() {
        // Removing the handler stops further calls from reaching this plugin. The activity
        // reference and any pending result are left as they are.
        channel?.setMethodCallHandler(null)
        channel = null
    }

    companion object {
        /**
         * SOURCE retention means the annotation is not kept at runtime. Only its companion
         * constants are used, as method names in the handler and in dispatchMethod.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val OPEN = "open"
                const val INITIAL_ROUTE = "getInitialRoute"
            }
        }
    }
}

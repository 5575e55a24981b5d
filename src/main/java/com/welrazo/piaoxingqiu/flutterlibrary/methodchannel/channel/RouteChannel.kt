/*
 * Bridges Flutter navigation calls on "flutter.channel.router" to native screens hosted by a
 * FragmentActivity. Each call's arguments are round-tripped through JSON into a RouteParam, then
 * dispatch picks a handler. getInitialRoute returns the constructor value, and back finishes the
 * activity with optional result extras. open either opens system settings, shows a routed
 * DialogFragment, or starts a routed screen with request code 100. In that last case the reply
 * waits in pendingResult until onActivityResult sees code 100.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.SparseArray
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.app.helper.PermissionHelper
import com.welrazo.piaoxingqiu.app.network.parse.GsonHandler
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.flutterlibrary.R
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.RouteParam
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.lang.ref.WeakReference

@NBSInstrumented
class RouteChannel(private val initialRoute: String?) : ChannelPlugin {

    /**
     * Weak so the channel does not keep the activity alive; each handler re-reads get() and treats
     * null as a gone activity.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    private var channel: MethodChannel? = null

    /**
     * Reply for the latest open call, kept across a screen launch; it is set to null after each
     * success so it is not answered twice.
     */
    private var pendingResult: MethodChannel.Result? = null

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        if (context is FragmentActivity) {
            activityRef = WeakReference(context)
        }
        val channel = MethodChannel(binaryMessenger, getChannelName())
        channel.setMethodCallHandler { call, result ->
            if (call.method == Method.OPEN) pendingResult = result
            // Turning the arguments into a JSON string and back maps them onto RouteParam; a null
            // RouteParam leaves url, params and animated all null.
            val routeString = JsonHelper.convertObject2String(call.arguments)
            val routeParam = JsonHelper.convertString2Object(routeString, RouteParam::class.java)
            dispatch(
                call.method,
                result,
                routeParam?.url,
                routeParam?.params,
                routeParam?.animated
            )
        }
        this.channel = channel
    }

    override fun getChannelName(): String = "flutter.channel.router"

    override fun onDestroy() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 100 is the request code openRoute sets; results with any other code leave pendingResult
        // untouched.
        if (requestCode == 100) {
            // A cancelled screen answers null; RESULT_OK answers the returned extras as a JSON
            // object, for example {"id":5}.
            val jsonString = if (resultCode == Activity.RESULT_OK) intent.toJsonString() else null
            pendingResult?.success(jsonString)
            pendingResult = null
        }
    }

    private fun dispatch(
        methodName: String?,
        result: MethodChannel.Result,
        url: String?,
        params: Map<String, Any?>?,
        animated: Boolean?
    ) {
        when (methodName) {
            Method.INITIAL_ROUTE -> replyInitialRoute(result)
            Method.OPEN -> open(url, params, animated)
            // Answers null right after finish() is requested, without waiting for the activity to
            // close.
            Method.BACK -> {
                back(animated, params)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }


    private fun replyInitialRoute(result: MethodChannel.Result) {
        val activity = activityRef?.get()
        if (activity == null) {
            // Error code "404" tells Flutter the host activity was collected or never set.
            result.error("404", "activity is destroy already", null)
            return
        }
        result.success(initialRoute)
    }

    private fun open(url: String?, params: Map<String, Any?>?, animated: Boolean?) {
        activityRef?.get() ?: return
        // The "system_settings" url bypasses the router and answers the open call immediately.
        if (url == "system_settings") {
            PermissionHelper.openSetting(activityRef!!.get())
            pendingResult?.success(null)
            pendingResult = null
            return
        }

        // A shown dialog produces no activity result, so the open call is answered here.
        val openSuccess = tryOpenDialog(url, params)
        if (openSuccess) {
            pendingResult?.success(null)
            pendingResult = null
            return
        }

        // Only this path leaves pendingResult set, to be answered from onActivityResult.
        openRoute(url, params, animated)
    }

    private fun openRoute(url: String?, params: Map<String, Any?>?, animated: Boolean?) {
        val requestBuilder = RouteHelper.build(url).also { builder ->
            params?.keys?.forEach { key ->
                builder.with(key, params[key])
            }
        }
        // Null and false both count as not animated: for example, animated = null applies the
        // transparent push-in/push-out pair.
        if (animated != true) {
            requestBuilder.anim(R.anim.transparent_activity_push_in, R.anim.transparent_activity_push_out)
        }
        requestBuilder.requestCode(100)
        requestBuilder.go(activityRef!!.get())
    }

    private fun tryOpenDialog(url: String?, params: Map<String, Any?>?): Boolean {
        val context = activityRef?.get() ?: return false
        // Looks the url up in the router's route table; an unknown url or a class that does not
        // extend DialogFragment returns false.
        val fragmentClass = com.chenenyu.router.AptHub.routeTable[url]
        if (fragmentClass == null || !DialogFragment::class.java.isAssignableFrom(fragmentClass)) {
            return false
        }

        val dialogFragment = RouteHelper.build(url).getFragment(context) as DialogFragment
        val arguments = Bundle()
        params?.keys?.forEach { paramsKey ->
            arguments.putBundleValue(paramsKey, params[paramsKey])
        }
        dialogFragment.arguments = arguments
        dialogFragment.show(context.supportFragmentManager, dialogFragment.javaClass.simpleName)
        return true
    }

    private fun back(animated: Boolean?, params: Map<String, Any?>?) {
        activityRef?.get()?.apply {
            // Zero animation resources suppress the transition when animated is null or false.
            if (animated != true) {
                overridePendingTransition(0, 0)
            }

            // Only non-empty params produce a result: each entry becomes an intent extra, and
            // RESULT_OK is set before finish().
            if (!params.isNullOrEmpty()) {
                val intent = Intent()
                params.keys.forEach { key ->
                    intent.putExtraValue(key, params[key])
                }

                setResult(Activity.RESULT_OK, intent)
            }

            finish()
        }
    }

    // Merges the value into the intent's extras; bundles are stored as nested bundles.
    private fun Intent.putExtraValue(key: String, value: Any?): Intent {
        // Null values are logged and skipped, so the key stays absent instead of holding null.
        if (value == null) {
            com.chenenyu.router.util.RLog.w("Ignored: The extra value is null.")
            return this
        }
        // Starting from the existing extras keeps earlier keys; putExtras then merges the bundle
        // back into the intent.
        val bundle = this.extras ?: Bundle()
        if (value is Bundle) {
            bundle.putBundle(key, value)
        } else {
            bundle.putBundleValue(key, value)
        }
        putExtras(bundle)
        return this
    }

    // Stores the value with the Bundle put method that matches its runtime type.
    @Suppress("UNCHECKED_CAST")
    private fun Bundle.putBundleValue(key: String, value: Any?): Bundle {
        if (value == null) {
            com.chenenyu.router.util.RLog.w("Ignored: The extra value is null.")
            return this
        }
        when {
            // Branch order matters: String comes before CharSequence, String arrays before
            // CharSequence arrays, and Parcelable before Serializable, so a value matching several
            // types gets the most specific put; a Bundle lands in the Parcelable branch.
            value is Byte -> putByte(key, value)
            value is Short -> putShort(key, value)
            value is Int -> putInt(key, value)
            value is Long -> putLong(key, value)
            value is Char -> putChar(key, value)
            value is Boolean -> putBoolean(key, value)
            value is Float -> putFloat(key, value)
            value is Double -> putDouble(key, value)
            value is String -> putString(key, value)
            value is CharSequence -> putCharSequence(key, value)
            value is ByteArray -> putByteArray(key, value)
            value is ShortArray -> putShortArray(key, value)
            value is IntArray -> putIntArray(key, value)
            value is LongArray -> putLongArray(key, value)
            value is CharArray -> putCharArray(key, value)
            value is BooleanArray -> putBooleanArray(key, value)
            value is FloatArray -> putFloatArray(key, value)
            value is DoubleArray -> putDoubleArray(key, value)
            // isArrayOf checks the array's element class, so an Array<Any> that holds strings does
            // not match.
            value is Array<*> && value.isArrayOf<String>() -> putStringArray(key, value as Array<String>)
            value is Array<*> && value.isArrayOf<CharSequence>() ->
                putCharSequenceArray(key, value as Array<CharSequence>)
            value is IBinder -> {
                // putBinder needs API 18; on older devices the value is logged and dropped.
                if (Build.VERSION.SDK_INT >= 18) {
                    putBinder(key, value)
                } else {
                    com.chenenyu.router.util.RLog.e("putBinder() requires api 18.")
                }
            }
            value is SparseArray<*> && value.isSparseArray() ->
                putSparseParcelableArray(key, value as SparseArray<out Parcelable>)
            value is Parcelable -> putParcelable(key, value)
            value is Array<*> && value.isArrayOf<Parcelable>() -> putParcelableArray(key, value as Array<Parcelable>)
            value is Serializable -> putSerializable(key, value)
            else -> com.chenenyu.router.util.RLog.w("Unknown object type: " + value.javaClass.name)
        }
        return this
    }

    fun SparseArray<*>.isSparseArray(): Boolean {
        // A SparseArray class is not an array, so componentType is null and the class itself is
        // tested; Any is assignable from every class, so the result is true.
        val clazz = javaClass.componentType ?: javaClass
        return Any::class.java.isAssignableFrom(clazz)
    }

    companion object {

        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val INITIAL_ROUTE = "getInitialRoute"
                const val OPEN = "open"
                const val BACK = "back"
            }
        }

        /**
         * Copies every non-null extra into a map and serialises it with Gson; a null intent, or
         * one without extras, yields "{}".
         */
        private fun Intent?.toJsonString(): String {
            val extraMap = mutableMapOf<String, Any>()
            this?.let { intent ->
                intent.extras?.run {
                    this.keySet()?.forEach { key ->
                        val value = intent.extras?.get(key)
                        if (value != null) {
                            extraMap[key] = value
                        }
                    }
                }
            }

            return GsonHandler.gson.toJson(extraMap)
        }
    }
}

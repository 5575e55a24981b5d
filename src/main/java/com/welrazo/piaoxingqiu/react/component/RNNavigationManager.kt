/*
 * Lets React Native script drive app navigation under the name PXQRNNavigationManager. Named
 * routes go through Router, and URLs and module names go through PageRouter. Other script screens
 * open through the app_react route, which carries a module name and a properties bundle. Several
 * methods return without effect when there is no current activity. The companion sendEvent pushes
 * an integer event to script listeners.
 */
package com.welrazo.piaoxingqiu.react.component

import android.net.Uri
import android.text.TextUtils
import com.chenenyu.router.Router
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.util.UrlUtils
import com.welrazo.piaoxingqiu.bridge.PageRouter

class RNNavigationManager internal constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PXQRNNavigationManager"
    }

    @ReactMethod
    fun loginWithCompletion(callback: Callback?) {
        // When the user is already logged in, the callback gets {isNew:false, result:true} at
        // once. Otherwise the login page opens and the callback is not called here.
        if (AppManager.get().isHasLogined) {
            val map = WritableNativeMap()
            map.putBoolean("isNew", false)
            map.putBoolean("result", true)
            callback?.invoke(map)
        } else {
            Router.build("user_login").go(currentActivity)
        }
    }

    @ReactMethod
    fun navigateRouter(navigateUrl: String?) {
        if (currentActivity != null) {
            val activity = currentActivity
            if (!activity!!.isFinishing && !TextUtils.isEmpty(navigateUrl)) {
                // UrlUtils.cutSlash trims slashes before parsing, and the parsed URI decides which
                // PageRouter entry handles the request.
                val uri = Uri.parse(UrlUtils.cutSlash(navigateUrl!!))
                if (uri != null) {
                    if (uri.isAbsolute && !TextUtils.isEmpty(uri.path)) {
                        PageRouter.getInstance().toRouter(navigateUrl, currentActivity)
                    } else {
                        PageRouter.getInstance().toActivity(UrlUtils.cutSlash(navigateUrl), Arguments.createMap(), currentActivity)
                    }
                }
            }
        }
    }

    @ReactMethod
    fun navigateToBack(animated: Boolean) {
        if (currentActivity != null) {
            val currentActivity = currentActivity
            if (!currentActivity!!.isFinishing) {
                // Finishing the current activity returns to the screen below it in the back stack.
                currentActivity.finish()
            }
        }
    }

    @ReactMethod
    fun navigateToRNModule(module: String?, properties: ReadableMap?, animated: Boolean = false) {
        val currentActivity = currentActivity
        if (currentActivity != null) {
            // Opens another script screen; the module name and the properties, converted to a
            // Bundle, travel as extras of the app_react route.
            Router.build("app_react")
                    .with("module", module)
                    .with("properties", Arguments.toBundle(properties))
                    .go(currentActivity)
        }
    }

    @ReactMethod
    fun navigateToNativeModule(module: String?, properties: ReadableMap, animated: Boolean) {
        // The script property map goes unchanged to PageRouter, which opens the native page named
        // by module.
        PageRouter.getInstance().toActivity(module, properties, currentActivity)
    }

    companion object {
        /**
         * Emits eventName with the integer value through RCTDeviceEventEmitter, which delivers it
         * to script listeners subscribed to that name.
         */
        fun sendEvent(reactContext: ReactContext, eventName: String, value: Int) {
            println("reactContext=$reactContext")
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(eventName, value)
        }

    }
}

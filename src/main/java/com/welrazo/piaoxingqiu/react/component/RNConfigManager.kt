/*
 * Exposes app configuration to the JavaScript side as the React Native module PXQRNConfigManager.
 * getProperties fills a bridge map from fixed config values, the notch check and an id read from
 * AppManager. getSystemProperties turns AppManager's propertiesEn object into JSON and back into a
 * plain map through listKeyMaps before wrapping it for the bridge. Both methods answer only
 * through the callback, so a null callback means nothing reaches JavaScript.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.app.network.AppConfig as ApiConfig
import com.welrazo.piaoxingqiu.app.util.AppUtils as NotchUtils

class RNConfigManager(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PXQRNConfigManager"
    }

    @ReactMethod
    fun getProperties(callback: Callback?) {
        val map = WritableNativeMap()
        // Both base-URL keys receive the same HTML origin value.
        map.putString("PXQHttpBaseUrl", ApiConfig.HTML_ORIGIN_URL)
        map.putString("PXQWebBaseUrl", ApiConfig.HTML_ORIGIN_URL)
        //添加刘海屏配置
        map.putBoolean("isNotchScreen", NotchUtils.isNotchScreen(reactApplicationContext))
        map.putString("WXMiniProgramQRID", AppManager.get().weixinMiniProgramIdForQr)
        // Fixed literal, the same on every call.
        map.putString("PXQWXAssistMiniProgramSource", "release")

        callback?.invoke(map)
    }

    @ReactMethod
    fun getSystemProperties(callback: Callback?) {
        val `object` = AppManager.get().propertiesEn
        val json = JsonHelper.convertObject2String(`object`)
        // Arguments.makeNativeMap copies the parsed map into a bridge-readable map; if parsing
        // failed it sees the empty map from listKeyMaps.
        val map = Arguments.makeNativeMap(listKeyMaps(json))
        callback?.invoke(map)
    }

    @NBSInstrumented
    companion object {
        /**
         * Parses a JSON object into a generic map. With an untyped value, Gson yields Double for
         * numbers, so {"a":1} becomes a → 1.0. Any parse exception is logged and the initial empty
         * HashMap is returned instead of propagating.
         */
        fun listKeyMaps(jsonString: String?): Map<String, Any?>? {
            var map: Map<String, Any?> = HashMap()
            try {
                map = NBSGsonInstrumentation.fromJson(Gson(), jsonString, object : TypeToken<Map<String, Any?>>() {}.type)
            } catch (e: Exception) {
                LogUtils.e("Exception", e.message)
            }
            return map
        }
    }
}

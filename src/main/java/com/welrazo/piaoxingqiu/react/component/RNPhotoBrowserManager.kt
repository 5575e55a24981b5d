/*
 * Opens the app's image viewer from React Native script under the name PXQRNPhotoBrowserManager.
 * Both entry points build a list of image strings and a start position, pack them into a Bundle
 * and route to app_view_image with the current activity.
 */
package com.welrazo.piaoxingqiu.react.component

import android.os.Bundle
import com.chenenyu.router.Router
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.welrazo.piaoxingqiu.bridge.ReactConverter

class RNPhotoBrowserManager internal constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PXQRNPhotoBrowserManager"
    }

    @ReactMethod
    fun browser(readableMap: ReadableMap?) {
        if (readableMap != null) {
            val map = ReactConverter.reactToHashMap(readableMap)
            // After conversion, images is read as an Array and each element is cast to String, so
            // an entry that is not a string throws ClassCastException.
            val images = map["images"] as Array<Any>?
            if (images != null) {
                val imgs = ArrayList<String?>()
                for (`object` in images) {
                    imgs.add(`object` as String?)
                }
                var selectIndex = 0
                // Script numbers arrive as Double, so {index: 2.0} opens at position 2, and a
                // missing index starts at 0.
                val index = map["index"] as Double?
                if (index != null) {
                    selectIndex = index.toInt()
                }
                val bundl = Bundle()
                // Both methods put the same extras: the fixed selet value, the position and the
                // imageList.
                bundl.putInt("selet", 2)
                bundl.putInt("position", selectIndex)
                bundl.putStringArrayList("imageList", imgs)
                Router.build("app_view_image").with(bundl).go(currentActivity)
            }
        }
    }

    @ReactMethod
    fun browserImages(imageUrlList: ReadableArray?, index: Int) {
        if (imageUrlList != null) {
            val imgs = ArrayList<String>()
            // The list keeps the script order, so index counts from the first URL in imageUrlList.
            for (i in 0 until imageUrlList.size()) {
                imgs.add(imageUrlList.getString(i))
            }
            val bundl = Bundle()
            bundl.putInt("selet", 2)
            bundl.putInt("position", index)
            bundl.putStringArrayList("imageList", imgs)
            Router.build("app_view_image").with(bundl).go(currentActivity)
        }
    }
}

package com.welrazo.piaoxingqiu.bridge

import android.app.Activity
import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.welrazo.piaoxingqiu.app.route.RouteHelper

/**
 * Opens pages for the React Native pages: a link through the app's link routing (a web link opens
 * the web page), a native page by its route name with the JS properties as extras.
 */
class PageRouter private constructor() {

    fun toRouter(url: String?, activity: Activity?) {
        if (activity == null || url.isNullOrEmpty()) return
        RouteHelper.build(url).go(activity)
    }

    fun toActivity(name: String?, properties: ReadableMap?, activity: Activity?) {
        if (activity == null || name.isNullOrEmpty()) return
        RouteHelper.build(name).with(Arguments.toBundle(properties) ?: Bundle()).go(activity)
    }

    companion object {
        /** Launch property naming the screen a React page shows. */
        const val SCREEN_NAME = "screenName"
        /** The order's id in the "order" launch property of the order detail page. */
        const val KEY_ORDER_ORDEROID = "orderOID"

        private val instance = PageRouter()

        @JvmStatic
        fun getInstance(): PageRouter = instance
    }
}

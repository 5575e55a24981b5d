package com.welrazo.piaoxingqiu.flutterlibrary.util

import android.net.Uri
import com.chenenyu.router.RouteInterceptor
import com.chenenyu.router.RouteResponse
import com.chenenyu.router.Router

/**
 * Guards the routes of the Flutter hosts. A host shows the Flutter page named by its
 * "initialRoute" extra, so a route that has none carries its own name there, with its other extras
 * as the query (show_detail with showId 1 gives "show_detail?showId=1"). The "main" route keeps
 * what the launcher gave.
 */
open class FlutterRouteInterceptor : RouteInterceptor {

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val request = chain.request
        val route = request.route
        val extras = request.extras
        if (route != null && route != MAIN_ROUTE && !extras.containsKey(INITIAL_ROUTE)) {
            val uri = Uri.Builder().path(route)
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                val value = extras.get(key)
                if (key != Router.RAW_URI && value != null) uri.appendQueryParameter(key, value.toString())
            }
            extras.putString(INITIAL_ROUTE, uri.build().toString())
        }
        return chain.process()
    }

    companion object {
        const val INITIAL_ROUTE = "initialRoute"
        const val MAIN_ROUTE = "main"
    }
}

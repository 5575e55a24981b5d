package com.welrazo.piaoxingqiu.app.route

import com.chenenyu.router.IRouter
import com.welrazo.piaoxingqiu.app.route.helper.RouteBuilder as LinkRouteBuilder

/**
 * Entry to [LinkRouteBuilder] under the names the screens use: RouteHelper.build(url) and
 * RouteHelper.RouteBuilder.build(url) are the same.
 */
object RouteHelper {
    @JvmStatic
    fun build(url: String?): IRouter = LinkRouteBuilder.build(url)

    object RouteBuilder {
        @JvmStatic
        fun build(url: String?): IRouter = LinkRouteBuilder.build(url)
    }
}

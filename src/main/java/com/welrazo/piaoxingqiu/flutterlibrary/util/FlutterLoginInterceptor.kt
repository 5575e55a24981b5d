package com.welrazo.piaoxingqiu.flutterlibrary.util

import com.chenenyu.router.RouteInterceptor
import com.chenenyu.router.RouteResponse
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.app.user.UserManager

/**
 * Guards the routes that need a user: when nobody is logged in the login page opens instead and
 * the route stops; otherwise the route goes on to its Flutter host like any Flutter route.
 */
class FlutterLoginInterceptor : FlutterRouteInterceptor() {

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        if (UserManager.get().isHasLogined) {
            return super.intercept(chain)
        }
        // Login answers the original route's request code, so its opener can go on after login.
        Router.build(LOGIN_ROUTE).requestCode(chain.request.requestCode).go(chain.context)
        return chain.intercept()
    }

    companion object {
        const val LOGIN_ROUTE = "user_login"
    }
}

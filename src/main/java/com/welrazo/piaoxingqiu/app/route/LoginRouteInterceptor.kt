package com.welrazo.piaoxingqiu.app.route

import com.chenenyu.router.RouteInterceptor
import com.chenenyu.router.RouteResponse
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.app.user.UserManager

/**
 * Guards the pages that need an account: a logged-in user goes on to the page; anyone else is sent
 * to the login page instead (with the request code of the original route, if it had one).
 */
class LoginRouteInterceptor : RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        if (UserManager.get().isHasLogined) {
            return chain.process()
        }
        val login = Router.build(LOGIN_ROUTE)
        val requestCode = chain.request.requestCode
        if (requestCode >= 0) login.requestCode(requestCode)
        val fragment = chain.fragment
        if (fragment != null) login.go(fragment) else login.go(chain.context)
        return chain.intercept()
    }

    companion object {
        const val LOGIN_ROUTE = "user_login"
    }
}

package com.welrazo.piaoxingqiu.app.network.interceptor

import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request to the server carries: the terminal, the app version, the
 * merchant, the current city and, while a user is logged in, the access token. The values are
 * read at each request, so a login or a city change applies to the next request at once.
 */
class CommonInterceptor private constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header(HEADER_TERMINAL, TERMINAL)
            .header(HEADER_VERSION, AppUtils.getVersionName())
        val merchantId = AppManager.get().getMerchantId()
        if (merchantId.isNotEmpty()) builder.header(HEADER_MERCHANT_ID, merchantId)
        val cityId = SiteManager.instance.currentSite?.getCityId().orEmpty()
        if (cityId.isNotEmpty()) builder.header(HEADER_CITY_ID, cityId)
        val token = UserManager.get().accessToken
        if (token.isNotEmpty()) builder.header(HEADER_ACCESS_TOKEN, token)
        return chain.proceed(builder.build())
    }

    class Builder {
        fun build(): CommonInterceptor = CommonInterceptor()
    }

    companion object {
        const val HEADER_ACCESS_TOKEN = "access-token"
        const val HEADER_CITY_ID = "city-id"
        const val HEADER_MERCHANT_ID = "merchant-id"
        const val HEADER_TERMINAL = "terminal"
        const val HEADER_VERSION = "version"
        const val TERMINAL = "android"
    }
}

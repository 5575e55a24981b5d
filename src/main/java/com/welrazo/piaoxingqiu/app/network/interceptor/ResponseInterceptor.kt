package com.welrazo.piaoxingqiu.app.network.interceptor

import com.google.gson.JsonParser
import com.welrazo.piaoxingqiu.app.network.interceptor.CommonInterceptor.Companion.HEADER_ACCESS_TOKEN
import com.welrazo.piaoxingqiu.app.network2.ResponseCodes
import com.welrazo.piaoxingqiu.app.user.UserManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads the envelope of each JSON answer. When the server rejects the access token a request
 * carried (statusCode [ResponseCodes.LOGIN_REQUIRED]) and that token is still the stored one, the
 * login has ended: the user is logged out, which posts the logged-out LoginEvent. The answer itself
 * goes on unchanged.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val token = request.header(HEADER_ACCESS_TOKEN)
        if (token.isNullOrEmpty() || response.body?.contentType()?.subtype != "json") {
            return response
        }
        val statusCode = try {
            val json = JsonParser.parseString(response.peekBody(MAX_PEEK).string())
            if (json.isJsonObject) json.asJsonObject.get("statusCode")?.asInt else null
        } catch (e: Exception) {
            null
        }
        if (statusCode == ResponseCodes.LOGIN_REQUIRED && token == UserManager.get().accessToken) {
            UserManager.get().logout()
        }
        return response
    }

    companion object {
        private const val MAX_PEEK = 1024L * 1024L
    }
}

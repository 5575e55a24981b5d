package com.welrazo.piaoxingqiu.app.helper

import android.content.Context
import android.net.Uri
import com.weltavan.android.utility.utils.UriParse
import com.welrazo.piaoxingqiu.app.network.AppConfig
import com.welrazo.piaoxingqiu.app.util.AppUtils

/**
 * The parameters the app adds to its own pages' links, as it adds them to its requests'
 * headers: the terminal and the app version. Links to other sites stay as they are.
 */
object UrlParamsHelper {
    const val KEY_TERMINAL = "terminal"
    const val KEY_VERSION = "version"
    const val TERMINAL = "android"

    /**
     * The link with the default parameters added, for a page of the app's server; a parameter the
     * link already has keeps its value.
     */
    @JvmStatic
    fun addDefaultParams(context: Context?, url: String?): String? {
        if (url.isNullOrEmpty() || !isAppPage(url)) return url
        return UriParse.from(url)
            .addQuery(KEY_TERMINAL, TERMINAL, false)
            .addQuery(KEY_VERSION, AppUtils.getVersionName(), false)
            .toString()
    }

    private fun isAppPage(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") return false
        val server = Uri.parse(AppConfig.API_BASE_SERVER_URL)
        return uri.host.equals(server.host, true) && uri.port == server.port
    }
}

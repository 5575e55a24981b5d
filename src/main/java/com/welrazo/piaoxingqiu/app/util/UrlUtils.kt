package com.welrazo.piaoxingqiu.app.util

object UrlUtils {

    /** The url without slashes at its end, e.g. "app://show/detail/" gives "app://show/detail". */
    @JvmStatic
    fun cutSlash(url: String?): String = url?.trimEnd('/') ?: ""
}

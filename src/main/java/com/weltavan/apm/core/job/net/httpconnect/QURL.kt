package com.weltavan.apm.core.job.net.httpconnect

import com.weltavan.apm.core.trigger.NetworkTrigger
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

/** Opens the connection a URL asks for and reports the request to the network task. */
object QURL {
    @JvmStatic
    fun openWrapConnection(url: URL): URLConnection? = report(url, url.openConnection())

    @JvmStatic
    fun openWrapConnectionProxy(url: URL, proxy: Proxy?): URLConnection? =
        report(url, if (proxy == null) url.openConnection() else url.openConnection(proxy))

    private fun report(url: URL, connection: URLConnection): URLConnection {
        NetworkTrigger.report(mapOf("url" to url.toString(), "host" to url.host, "recordTime" to System.currentTimeMillis()))
        return connection
    }
}

/*
 * Intercepts URL.openConnection calls, with and without a Proxy, and returns QURL's wrapped
 * connection instead of the plain one.
 */
package com.weltavan.apm.aop

import com.weltavan.apm.core.job.net.httpconnect.QURL
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import java.io.IOException
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

@Aspect
class TraceNetTrafficMonitor {

    /**
     * Excludes join points inside the httpconnect package, where QURL lives, so its own
     * openConnection calls are not advised again.
     */
    @Pointcut("!within(com.weltavan.apm.core.job.net.httpconnect.*)")
    fun baseCondition(){}
    // url.openConnection()
    @Pointcut("call(java.net.URLConnection openConnection()) && (target(url) && baseCondition())")
    fun URLOpenConnectionOne(url: URL?) {}

    // url.openConnection(proxy)
    @Pointcut("call(java.net.URLConnection openConnection(java.net.Proxy)) && (target(url) && (args(proxy) && baseCondition()))")
    fun URLOpenConnectionTwo(url: URL?, proxy: Proxy?) {}


    /**
     * Around advice that never calls proceed, so the original openConnection does not run and the
     * caller gets QURL's result.
     */
    @Around("URLOpenConnectionOne(url)")
    @Throws(IOException::class)
    fun URLOpenConnectionOneAdvice(url: URL): URLConnection? {
        return QURL.openWrapConnection(url)
    }

    @Around("URLOpenConnectionTwo(url, proxy)")
    @Throws(IOException::class)
    fun URLOpenConnectionTwoAdvice(url: URL, proxy: Proxy?): URLConnection? {
        return QURL.openWrapConnectionProxy(url, proxy)
    }

}

package com.welrazo.piaoxingqiu.app.ext

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Handler for dynamic proxies that stand in for listeners: every call does nothing and returns
 * the neutral value of the method's return type (false, 0, null).
 */
object CountDownProxyHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        return when (method.name) {
            "equals" -> proxy === args?.getOrNull(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "CountDownProxy@" + Integer.toHexString(System.identityHashCode(proxy))
            else -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Short.TYPE -> 0.toShort()
                java.lang.Byte.TYPE -> 0.toByte()
                java.lang.Character.TYPE -> 0.toChar()
                else -> null
            }
        }
    }
}

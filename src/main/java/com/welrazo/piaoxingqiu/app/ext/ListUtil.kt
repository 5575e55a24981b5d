package com.welrazo.piaoxingqiu.app.ext

object ListUtil {
    @JvmStatic
    fun <T> orDefault(list: List<T>?, default: List<T>): List<T> = list ?: default
}

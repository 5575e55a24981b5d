package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import java.io.Serializable

/**
 * Flutter 参数
 */
class RouteParam constructor(
        val url: String = "",
        val animated: Boolean = false,
        val params: Map<String, Any?>? = null)
    : AbstractParam(), Serializable

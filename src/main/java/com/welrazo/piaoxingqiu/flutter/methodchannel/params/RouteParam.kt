/*
 * Holds a route url, an animation flag and optional params; each has a default, so no argument is
 * required.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

class RouteParam constructor(
    /**
     * 路由地址
     */
    val url: String = "",

    /**
     * 进入页面时是否需要动画
     */
    val animated: Boolean = false,

    /**
     *业务参数
     */
    val params: Map<String, Any>? = null
) : AbstractParam()

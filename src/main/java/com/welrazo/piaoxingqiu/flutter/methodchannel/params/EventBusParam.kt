/*
 * Holds a broadcast event type and an optional map of business parameters.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

class EventBusParam constructor(
    /**
     * 广播的事件类型
     */
    val eventType: String,
    /**
     *业务参数
     */
    val params: Map<String, Any>? = null
) : AbstractParam()

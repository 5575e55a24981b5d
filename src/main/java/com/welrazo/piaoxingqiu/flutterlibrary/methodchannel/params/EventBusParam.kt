package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import java.io.Serializable

/**
 * @param eventType，EventBus事件枚举id
 * @param params，附加参数Map类型
 */
class EventBusParam constructor(val eventType: String, val params: Map<String, Any?>? = null)
    : AbstractParam(), Serializable

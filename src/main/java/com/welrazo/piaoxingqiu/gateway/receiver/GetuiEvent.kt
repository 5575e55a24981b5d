package com.welrazo.piaoxingqiu.gateway.receiver

import java.io.Serializable

/**
 * 传递给个推消息的事件实体类。
 */
data class GetuiEvent (val pushMsg: String) : Serializable

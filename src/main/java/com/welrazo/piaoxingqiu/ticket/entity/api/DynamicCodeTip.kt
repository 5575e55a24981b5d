/*
 * Serializable dynamic-code settings. The seconds getter returns milliseconds and falls back to
 * 300 seconds (300000) when unset.
 */
package com.welrazo.piaoxingqiu.ticket.entity.api

import java.io.Serializable

class DynamicCodeTip :Serializable{

    var dynamicCode: Boolean? = null

    /* 毫秒，默认 5 分钟 */var seconds: Long? = null
        get() = (field ?: 5 * 60L)* 1000

    var tip: String? = null
        private set
}

/*
 * A code tip whose seconds getter returns milliseconds, for example null becomes 300000.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class DynamicCodeTip : Serializable {

    var tip: String? = null
        private set
    var dynamicCode: Boolean? = null
    var seconds: Long? = null
        get() {
            return (field ?: 300L) * 1000
        }

}

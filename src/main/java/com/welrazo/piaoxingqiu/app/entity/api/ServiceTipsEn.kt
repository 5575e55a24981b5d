/*
 * Wraps a list of service tips and caps showAmount at the list size: one tip gives 1, and five
 * tips give 2.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class ServiceTipsEn(
        val serviceTips: List<ServiceTipEn> = emptyList()
): Serializable {
    // 最多展示的条数，不超过列表长度
    val showAmount: Int = 2
        get() = if(field>serviceTips.size) serviceTips.size else field

    class ServiceTipEn: Serializable {
        var name: String?=null
            private set
        var value: String?=null
            private set
        var type: Boolean = false
            private set
    }
}

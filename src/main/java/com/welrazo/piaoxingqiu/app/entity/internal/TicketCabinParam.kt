/*
 * Base filter params plus an optional needHistoryDesc value.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.network.BaseFilterParams

class TicketCabinParam : BaseFilterParams() {
    var needHistoryDesc :String? = null
}

/*
 * Mutable serializable request for one ticket order: scalar fields are assigned after
 * construction, while seat ids and combo items are appended to lists the instance creates.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable
import java.math.BigDecimal

class PreOrderTicketReq : Serializable {
    var qty = 0
    var ticketPrice: BigDecimal? = null
    var ticketId: String? = ""
    var showId: String? = ""
    var itemType: String? = ""
    var showSessionId: String? = ""
    var seatPlanId: String? = ""
    /**
     * The reference is fixed, so callers add ids rather than replace the list.
     */
    val ticketSeatIds: MutableList<String> = mutableListOf()
    var zoneConcreteId: String? = ""
    val comboItems: MutableList<ComboItem> = mutableListOf()

}

/*
 * Mutable request joining a show session's seat selections with combo groups, each group holding
 * its own seats.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

class PreTicketsSeatReq : BaseRequest(),Serializable {

    var showId: String? = ""
    var showSessionId: String? = ""
    var seatList: List<SeatReq>? = null
    val comboGroups: MutableList<ComboGroup> = ArrayList()
}

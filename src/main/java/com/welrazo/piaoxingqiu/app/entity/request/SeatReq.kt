/*
 * Mutable serializable seat item whose nullable fields all start as empty strings.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

class SeatReq: Serializable {
    var itemId: String? = ""
    var type: String? = ""
    var seatPlanId: String? = ""
    var ticketId: String? = ""

}

/*
 * Mutable serializable request naming show, session, seat plan, quantity and combo flag, adding to
 * BaseRequest's fields.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

class PreTicketsReq : BaseRequest(),Serializable {

    var showId: String? = ""
    var showSessionId: String? = ""
    var seatPlanId: String? = ""
    var qty:Int=0
    var isCombo:Boolean = false
}

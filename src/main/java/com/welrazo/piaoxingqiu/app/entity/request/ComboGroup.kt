/*
 * Mutable serializable group tying one combo seat plan id to its seat requests.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

class ComboGroup : Serializable {
    var comboSeatPlanId: String? = ""
    var items: List<SeatReq>? = null
}

package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * The answer to a sale-reminder or stock-registration request: the reservation made or cancelled.
 */
class ReserveResponse : Serializable {
    var reservationId: String? = null
    var showId: String? = null
    var reservationType: String? = null
}

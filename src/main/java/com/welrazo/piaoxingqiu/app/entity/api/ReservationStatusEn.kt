package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * The user's reservation of a show: reservationType "reservation" (sale reminder) or "oos" (out of
 * stock registration), and whether it is on.
 */
class ReservationStatusEn : Serializable {
    var reservationType: String? = null
    var enabled: Boolean? = null
}

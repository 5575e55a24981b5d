/*
 * Carries a single read-only, nullable result flag that defaults to false.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class ReservationsEn: Serializable {
    val isResult: Boolean? = false
}

/*
 * Holds seat display text. The @Transient margins are skipped by serialization and read 0 after
 * deserializing.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable

class ChoseSeatDisplayEn : Serializable {
    @Transient
    var marginTop: Int = 10
    var seatPlanNameOrPrice: String? = null
    var ticketGroupSeatDescOrComment: String? = null
    @Transient
    var firstMarginTop: Int = 0
}

package com.welrazo.piaoxingqiu.app.entity.internal

/**
 * The show data of a combo (joint ticket) pre-order: the show, its venue and city, and the
 * sessions with their seat plans.
 */
interface ComboModel : RequestParam {
    val showName: String?
    val venueName: String?
    val cityName: String?
    val showId: String?
    val sessions: MutableList<SessionParam>?
}

package com.welrazo.piaoxingqiu.app.entity.internal

/**
 * The show data of a combo (joint ticket) pre-order: the show, its venue and city, and the
 * sessions with their seat plans; a combo named only by its id (CpIdParam) has none of them.
 */
interface ComboModel : RequestParam {
    val showName: String? get() = null
    val venueName: String? get() = null
    val cityName: String? get() = null
    val showId: String? get() = null
    val sessions: MutableList<SessionParam>? get() = null
}

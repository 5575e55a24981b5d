/*
 * Serializable record of a show session: id, name, count limit, seat plans.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable

class SessionParam(
    val sessionCountLimit: Int,
    val showSessionId: String?,
    val sessionName: String?,
    val seatplans: List<SeatPlanParam>?
) : Serializable

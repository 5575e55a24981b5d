/*
 * Serializable request payload of nullable order ids, session id and delivery method, with
 * isFilterFields defaulting to true.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

data class TicketCabinReq(
        val orderIds: List<String>?,
        val sessionId: String?,
        val deliverMethod: String?,
        val isFilterFields: Boolean = true
) : Serializable

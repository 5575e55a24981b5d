/*
 * Holds one show in a channel listing with its sessions, and flags whether the show's seat-pick
 * type is SUPPORT_NONE.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 秀场的演出实体
 */
class ChannelShowEn : Serializable {
    /**
     * The text fields start empty rather than null, but seatPickType starts null, so isPickTicket
     * is false until it is set.
     */
    var showId: String? = ""
    var showName: String? = ""
    var venueName: String? = ""
    var postUrl: String? = ""
    var seatPickType: String? = null

    /**
     * 选座类型为 SUPPORT_NONE 时返回 true
     */
    val isPickTicket: Boolean
        get() = SeatPickType.SUPPORT_NONE.name == this.seatPickType

    /**
     * Gson fills this from either the "sessions" key or the "comboActivitySessionItemVOS" key.
     */
    @SerializedName(value = "sessions", alternate = ["comboActivitySessionItemVOS"])
    var sessions: List<ShowSessionEn>? = null
        private set
}

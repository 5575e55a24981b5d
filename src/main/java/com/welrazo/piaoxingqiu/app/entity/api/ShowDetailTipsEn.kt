/*
 * Carries two lists of tip entries, viewing notes and ticket-buying notes. Their JSON keys are
 * pinned by SerializedName, so renaming a property keeps the key.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShowDetailTipsEn : Serializable {
    /**
     * 观演须知
     */
    @SerializedName("observationInstructions")
    var observationInstructions: List<ShowBuyTipInfoEn>? = null
    /**
     * 购票须知
     */
    @SerializedName("ticketInstructions")
    var ticketInstructions: List<ShowBuyTipInfoEn>? = null
}

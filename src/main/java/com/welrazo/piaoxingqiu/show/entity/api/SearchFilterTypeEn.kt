/*
 * Serializable filter option holding display text, a type key and an optional date range.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import java.io.Serializable

data class SearchFilterTypeEn(
    var title: String,
    var subTitle: String,
    var type: String = "",
    var startDate: Long = 0L,
    var endDate: Long = 0L
) : Serializable {
    /**
     * Either bound at 0 or below means no range.
     */
    fun isSelectAll(): Boolean {
        return startDate <= 0L || endDate <= 0L
    }

}

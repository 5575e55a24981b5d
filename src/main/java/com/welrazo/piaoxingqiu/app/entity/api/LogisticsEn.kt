/*
 * Holds one logistics entry with nullable display fields. The margin list is transient, so
 * serialization leaves it out and it keeps its default.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class LogisticsEn : Serializable {
    val id: String? = null
    val title: String? = null
    val description: String? = null
    val time: String? = null
    val contact: String? = null
    val tel: String? = null
    val address: String? = null
    val imgUrl: String? = null
    val navigateUrl: String? = null
    /**
     * Stays true unless a value is assigned.
     */
    val close: Boolean? = true

    /**
     * Four entries, all zero by default.
     */
    @Transient
    var margin: List<Int> = listOf(0,0,0,0)
}

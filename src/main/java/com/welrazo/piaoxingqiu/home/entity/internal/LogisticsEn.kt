/*
 * Serializable logistics card data, with a close flag that defaults to true.
 */
package com.welrazo.piaoxingqiu.home.entity.internal

import java.io.Serializable

class LogisticsEn : Serializable {
    val id: String? = null
    val contact: String?  = null
    val tel: String?  = null
    val address: String?  = null
    val time: String?  = null
    val title: String?  = null
    val description: String?  = null
    val imgUrl: String?  = null
    val navigateUrl: String?  = null
    val close: Boolean? = true
    @Transient
    var margin = listOf<Int>(0, 0, 0, 0)
}

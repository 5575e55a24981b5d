/*
 * A reservation response with a text and a notify flag that starts as true.
 */
package com.weltevel.entity

import java.io.Serializable

class ReservationRes : Serializable {

    val shouldNotify: Boolean = true // 是否提醒
    var text: String? = null
        private set
}

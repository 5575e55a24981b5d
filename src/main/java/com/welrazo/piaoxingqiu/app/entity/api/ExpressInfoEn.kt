/*
 * Serializable holder pairing a status string with a numeric time.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class ExpressInfoEn : Serializable {
    var time: Long = 0

    var status: String? = null
}

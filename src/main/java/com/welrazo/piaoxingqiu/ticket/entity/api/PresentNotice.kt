/*
 * Serializable notice holding a jump URL and a presenting count that only the class can set.
 */
package com.welrazo.piaoxingqiu.ticket.entity.api

import java.io.Serializable

class PresentNotice :Serializable{
    var jumpURL: String? = null

    var presentingCount: Int? = null
        private set
}

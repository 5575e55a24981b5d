package com.welrazo.piaoxingqiu.user.entity.api

import java.io.Serializable

/** The answer to closing the account: closed, or the reason it can't be closed now. */
class CloseAccountEn : Serializable {
    var closed: Boolean = false
    var reason: String? = null
}

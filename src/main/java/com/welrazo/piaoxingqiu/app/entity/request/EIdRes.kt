package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

/** The e-ID check's answer: the page (a route or web URL) where the user authenticates. */
class EIdRes : Serializable {
    var authUrl: String? = null
}

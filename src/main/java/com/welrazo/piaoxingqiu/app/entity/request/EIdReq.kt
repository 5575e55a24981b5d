package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

/** Asks the server to start the e-ID identity check for one entrance code. */
data class EIdReq(val entranceCodeId: String?) : Serializable

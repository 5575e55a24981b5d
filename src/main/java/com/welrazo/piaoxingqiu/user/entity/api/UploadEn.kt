package com.welrazo.piaoxingqiu.user.entity.api

import java.io.Serializable

/** Where an uploaded image can be read. */
class UploadEn : Serializable {
    var url: String? = null
}

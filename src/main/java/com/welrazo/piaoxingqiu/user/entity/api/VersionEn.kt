package com.welrazo.piaoxingqiu.user.entity.api

import java.io.Serializable

/** The newest app version and whether this one should update to it. */
class VersionEn : Serializable {
    var canUpdate: Boolean = false
    var versionName: String? = null
    var apkUrl: String? = null
    var description: String? = null
}

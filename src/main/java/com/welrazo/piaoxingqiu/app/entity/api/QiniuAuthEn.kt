/*
 * Serializable holder for upload authorization data: nullable policy, signature, token, key,
 * directory, host, callback and bucket fields, plus an expire value defaulting to zero.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class QiniuAuthEn : Serializable{
    var accessId: String? = null
    var policy: String? = null
    var signature: String? = null
    var key: String? = null
    var dir: String? = null
    var host: String? = null
    var token: String? = null
    var expire: Int = 0
    var callBack: String? = null
    var bucketName: String? = null
    var type: String? = null
}

/*
 * Serializable record of an uploaded file's id, name, MIME type, width, height and URL.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class QiniuUploadEn : Serializable{
    var fileId: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var width: Int = 0
    var height: Int = 0
    var url: String? = null
}

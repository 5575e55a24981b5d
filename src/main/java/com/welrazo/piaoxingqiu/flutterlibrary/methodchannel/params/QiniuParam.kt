/*
 * Describes a file by path and content type, both externally read-only, plus an avatar flag
 * defaulting to false.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

//"path": "xxxx.mp3",
// "contentType": "audio/mp3"
class QiniuParam : AbstractParam() {

    var path: String? = null
        private set

    /**
     * @return 文件类型
     */
    var contentType: String? = null
        private set

    val isAvatar: Boolean? = false
}

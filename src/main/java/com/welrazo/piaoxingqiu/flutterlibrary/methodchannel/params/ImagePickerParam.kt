package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

/**
 * 选择器配置项参数
 */
class ImagePickerParam : AbstractParam() {
    var openCamera: Boolean = false//是否调取相机
        private set
    /** 最大选择数量 */
    val selectCount: Int = 1
    /**
     * These are fixed in code: compress size 500, camera type "photo", crop on, compress on.
     */
    val compressSize: Int = 500
    val cameraMimeType: String = "photo"
    val crop: Boolean = true
    val isCompress: Boolean = true

}

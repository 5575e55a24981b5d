/*
 * Serializable holder for a share's outcome: its way, its id and an error text.
 */
package com.welrazo.piaoxingqiu.home.webview.entity.api

import java.io.Serializable

class WebAfterShareEn : Serializable {

    var shareWay: String? = null  //分享方式
    var shareId: String? = null  //分享id
    var error: String? = null  //错误信息
}

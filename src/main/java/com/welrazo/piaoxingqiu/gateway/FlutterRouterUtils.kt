/*
 * Defines only a nested Serializable Payload of message fields such as title, content, urls, ids,
 * keywords and channel; all of them default to null except the Int type, which starts at 0.
 */
package com.welrazo.piaoxingqiu.gateway

import java.io.Serializable

class FlutterRouterUtils {

    class Payload : Serializable {
        //标题
        var title: String? = null
        //内容
        var content: String? = null
        var url: String? = null
        var navigateUrl: String? = null
        var oid: String? = null
        var transationId: String? = null
        var type: Int = 0
        var showType: String? = null
        //关键词
        var keywords: String? = null
        //通道标识
        var channel: String? = null
    }

}

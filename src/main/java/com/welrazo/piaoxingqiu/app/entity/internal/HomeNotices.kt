/*
 * Groups four optional notices: logistics, pre-order, system message and version update. isEmpty
 * is true only when all four are null, so a single non-null notice makes it non-empty.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.api.LogisticsEn
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.VersionUpdateEn

import java.io.Serializable

class HomeNotices : Serializable {

    var logistics: LogisticsEn? = null     // 物流提醒

    var preOrder: OrderEn? = null

    var notice: NoticeEn? = null          // 系统消息

    var update: VersionUpdateEn? = null   // 版本升级

    /** No notice of any kind. */
    val isEmpty: Boolean
        get() = logistics == null && preOrder == null && notice == null && update == null
}

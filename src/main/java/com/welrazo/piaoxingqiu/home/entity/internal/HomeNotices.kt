/*
 * Holds the optional items for the home page's notice area: a pending order, a notice, a logistics
 * entry and a version update.
 */
package com.welrazo.piaoxingqiu.home.entity.internal

import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.VersionUpdateEn

import java.io.Serializable

class HomeNotices : Serializable {
    var preOrder: OrderEn? = null
    var notice: NoticeEn? = null
    var logistics: LogisticsEn? = null
    var update: VersionUpdateEn? = null
}

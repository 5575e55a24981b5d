/*
 * Serializable bean for one hot recommendation: its id, target type and id, reason, title and the
 * URI to navigate to.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * 热点信息
 */
class HotInfoEn : Serializable {
    /** 推荐id */
    var hotRecommendId: String? = null

    var manualFlag: Boolean = false

    /** 推荐目标类型 */
    var targetType: String? = null

    /** 推荐目标id */
    var targetId: String? = null

    /** 推荐原因 */
    var reason: String? = null

    /** 标题 */
    var title: String? = null

    /** 跳转uri */
    var navigateUrl: String? = null
}

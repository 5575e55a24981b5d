/*
 * Mutable holder for one hot recommendation, with a target, a navigation link, display text and a
 * boolean flag, and no logic.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import java.io.Serializable

/**
 * 热门推荐实体
 */
class HotInfoEn : Serializable {
    var hotRecommendId: String? = null
    var targetType: String? = null
    var targetId: String? = null
    var navigateUrl: String? = null
    var title: String? = null
    var reason: String? = null
    var manualFlag: Boolean = false
}

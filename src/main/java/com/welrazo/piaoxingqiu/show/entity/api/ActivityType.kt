/*
 * Names three activity kinds; the companion check compares a raw string with CROSS_SHOW's name, so
 * null or other text gives false.
 */
package com.welrazo.piaoxingqiu.show.entity.api

//跨场详情/主子活动/年卡详情
enum class ActivityType {
    CROSS_SHOW,
    CROSS_SHOW_SESSION,
    ANNUAL_CARD;

    fun isCrossShow() = this == CROSS_SHOW
    fun isCrossSession() = this == CROSS_SHOW_SESSION
    fun isAnnualCard() = this == ANNUAL_CARD

    companion object {
        fun isCrossShow(activityType: String?): Boolean {
            return activityType == CROSS_SHOW.name
        }
    }
}

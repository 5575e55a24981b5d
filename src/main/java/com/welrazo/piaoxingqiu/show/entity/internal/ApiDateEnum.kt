/*
 * Date-range choices, each with a display title and a subtitle.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

/**
 * 本地筛选器用到的时间选择代表值（全部、两周、一个月）
 */
enum class ApiDateEnum constructor(val title: String, val subtitle: String) {
    ALL("全部", "查看全部时间"),
    TWO_WEEK("近两周", "本周和下周"),
    MONTH("月度", "近三十天内")
}

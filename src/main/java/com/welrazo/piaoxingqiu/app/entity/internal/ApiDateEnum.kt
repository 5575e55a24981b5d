/*
 * Date filter choices, each with a display title and a subtitle.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

/**
 * description：筛选日期类型
 */
enum class ApiDateEnum(val title: String, val subtitle: String) {
    ALL("全部", "查看全部时间"),
    TWO_WEEK("近两周", "本周和下周"),
    MONTH("月度", "近三十天内")
}

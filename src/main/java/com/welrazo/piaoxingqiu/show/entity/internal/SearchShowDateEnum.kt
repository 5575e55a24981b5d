/*
 * Preset date ranges for search, each with a title and subtitle.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

enum class SearchShowDateEnum(val title: String, val subtitle: String) {
    ALL("全部", "查看全部时间"),
    TWO_WEEK("近两周", "本周和下周"),
    MONTH("月度", "近三十天内")
}

/*
 * Names which part of a filter a choice applies to, each with a label.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

/**
 * 筛选器枚举ApiFilterEn属性，分别代表（品类、推荐排序、日期选择、未定义过滤）
 */
enum class ApiFilterTypeEnum constructor(val typeName: String) {
    SHOW_TYPE("品类"),
    SHOW_SORT("推荐排序"),
    SHOW_DATE("选择日期"),


    FILTER_NONE("未定义过滤")
}

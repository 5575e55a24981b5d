package com.welrazo.piaoxingqiu.app.entity.internal

/**
 * description： 过滤类型
 */
enum class ApiFilterTypeEnum(val typeName: String) {
    // 品类
    SHOW_TYPE("品类"),

    // 排序
    SHOW_SORT("推荐排序"),

    // 日期
    SHOW_DATE("选择日期"),

    // 未定义
    FILTER_NONE("未定义过滤")
}

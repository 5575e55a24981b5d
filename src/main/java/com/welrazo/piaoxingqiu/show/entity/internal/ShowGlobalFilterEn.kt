/*
 * Carries the sort choice and the picked calendar days; both stay null until set.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay

import java.io.Serializable

/**
 * 全局筛选器实体（排序方式和选择的日期）
 */
class ShowGlobalFilterEn : Serializable {
    var sorting: String? = null
    @JvmField
    var yearMonthDays: List<YearMonthDay>? = null
}

package com.welrazo.piaoxingqiu.home.main.entity

import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay

import java.io.Serializable

import kotlin.jvm.JvmField

/**
 * 全局对象过滤条件
 */
class ShowGlobalFilterEn : Serializable {

    /**
     * 选中的日期
     */
    @JvmField
    var yearMonthDays: List<YearMonthDay>? = null

    /**
     * 排序
     */
    var sorting: String? = null
}

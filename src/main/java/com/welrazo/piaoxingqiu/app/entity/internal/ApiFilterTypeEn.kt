/*
 * A filter entry whose isSelectAll holds when either date is 0 or less, unlike ApiFilterEn, which
 * needs both.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable

/**
 * description：过滤条目
 */
data class ApiFilterTypeEn(var title: String, var subTitle: String, var type: String = "", var startDate: Long = 0, var endDate: Long = 0) : Serializable {

    /**
     * 是否全部字段
     */
    fun isSelectAll(): Boolean {
        return startDate <= 0 || endDate <= 0
    }
}

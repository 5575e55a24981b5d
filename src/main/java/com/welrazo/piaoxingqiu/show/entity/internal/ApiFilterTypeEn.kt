/*
 * One filter option with display texts, a type code and an optional date range.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

import java.io.Serializable

data class ApiFilterTypeEn(var title: String,
                           var subTitle: String,
                           var type: String = "",
                           var startDate: Long = 0,
                           var endDate: Long = 0) : Serializable {

    /**
     * 是否是全部，startDate 或 endDate 不大于 0
     */
    fun isSelectAll(): Boolean {
        // Either bound being unset counts as all, unlike ApiFilterEn.isTotalDate, which needs both
        // bounds unset.
        return this.startDate <= 0 || this.endDate <= 0
    }
}

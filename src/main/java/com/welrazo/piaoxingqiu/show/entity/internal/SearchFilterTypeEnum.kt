/*
 * Search filter categories, each carrying its tab label text.
 */
package com.welrazo.piaoxingqiu.show.entity.internal

enum class SearchFilterTypeEnum(val typeName: String) {
    SHOW_TYPE("品类"),
    SHOW_SORT("推荐排序"),
    SHOW_DATE("选择日期")
}

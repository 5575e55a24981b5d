package com.welrazo.piaoxingqiu.show.view.showlist

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn

/**
 * The show tab: the city and search bar, a page per category, the date and sort filter.
 */
interface ShowListView : ICommonView {
    fun notifyViewDataSetChanged(categories: List<HomeCategoryEn>?)

    fun setSearchBarShow(hotKeyWord: String?)

    fun setCurrentItem(position: Int)

    /** Dates in milliseconds (0: none) and the sort type the filter shows. */
    fun setFilterView(startTime: Long, endTime: Long, sortBy: String?)

    fun setSiteName(cityName: String?)
}

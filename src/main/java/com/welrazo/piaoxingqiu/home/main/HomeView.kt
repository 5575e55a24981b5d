package com.welrazo.piaoxingqiu.home.main

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn

/** The home page: search bar, city label and the category pager. */
interface HomeView : ICommonView {
    fun setCategoryAdapterData(showCategoryEns: List<HomeCategoryEn>?)

    fun setSearchBarShow(hotKeyWord: String?)

    fun setSiteName(site: String?)
}

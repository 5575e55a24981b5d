package com.welrazo.piaoxingqiu.home.show.filter

import com.welrazo.piaoxingqiu.home.main.entity.ShowGlobalFilterEn

/** The show filter chosen for all show lists (dates, sorting); empty while none is chosen. */
object GlobalFilterHolder {
    private val filter = ShowGlobalFilterEn()

    fun getFilter(): ShowGlobalFilterEn = filter
}

package com.welrazo.piaoxingqiu.home.show.presenter

import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.api.PropertiesEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn

// The names ShowListPresenter calls, joined to the members that hold the values.

internal val ShowEn.showId: String?
    get() = getShowId()

internal fun ShowEn.setFirstMarginTop(marginTop: Int) {
    firstMarginTop = marginTop
}

internal fun AppManager.Companion.getInstance(): AppManager = AppManager.get()

internal fun AppManager.getConfig(): ShowListConfig = ShowListConfig(propertiesEn)

/** The cloud settings the show list reads. */
internal class ShowListConfig(private val properties: PropertiesEn) {
    /** The wait in milliseconds before a rate-limited page shows its error. */
    fun getHttpLimitDelayTime(): Long = properties.getHttpLimitDelayTime().toLong()
}

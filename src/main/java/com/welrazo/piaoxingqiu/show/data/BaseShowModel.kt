package com.welrazo.piaoxingqiu.show.data

import android.content.Context
import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.site.SiteManager

/**
 * Model base of the show pages: the server's show paths and the city now chosen.
 */
open class BaseShowModel(val context: Context?) : IBaseModel {
    val apiService: ShowApiService by lazy { HttpClient.instance.create(ShowApiService::class.java) }

    val siteEn: SiteEn
        get() = SiteManager.getInstance().currentSite ?: SiteEn()
}

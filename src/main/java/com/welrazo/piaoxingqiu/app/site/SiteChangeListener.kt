package com.welrazo.piaoxingqiu.app.site

import com.welrazo.piaoxingqiu.app.entity.api.SiteEn

/**
 * Told of the new current city, before the SiteChangeEvent goes out.
 */
interface SiteChangeListener {
    fun onSiteChange(site: SiteEn?)
}

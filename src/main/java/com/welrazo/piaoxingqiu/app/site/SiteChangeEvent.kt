package com.welrazo.piaoxingqiu.app.site

import com.welrazo.piaoxingqiu.app.entity.api.SiteEn

/**
 * Posted on EventBus when the current city changes; [site] is the new one.
 */
class SiteChangeEvent(val site: SiteEn)

/*
 * Records one search keyword with when and in which city it was searched.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.welrazo.piaoxingqiu.app.site.SiteManager
import java.io.Serializable

class HistoryKeywordEn: Serializable {
    /** 搜索内容 */
    var keyword: String

    /** 搜索时间 */
    var searchTime: Long

    /**
     * 城市id
     * @see SiteEn.cityId
     */
    var siteId: String

    /**
     * For a new search, stamps the current time and the current site's city id, or an empty id
     * when no site is set.
     */
    constructor(keyword: String) {
        this.keyword = keyword
        this.searchTime = System.currentTimeMillis()
        this.siteId = SiteManager.getInstance().currentSite?.getCityId() ?: ""
    }

    constructor(keyword: String, searchTime: Long, siteId: String) {
        this.keyword = keyword
        this.searchTime = searchTime
        this.siteId = siteId
    }
}

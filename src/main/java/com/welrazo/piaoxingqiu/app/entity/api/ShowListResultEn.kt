/*
 * Holds one page of show search results. The list is read from the JSON key searchData, next to
 * its pagination.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 演出搜索 结果
 */
class ShowListResultEn : Serializable {
    var pagination: PageEn? = null

    @SerializedName("searchData")
    val dataList: List<ShowEn>? = null
}

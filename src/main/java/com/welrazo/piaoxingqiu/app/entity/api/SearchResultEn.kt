/*
 * Wraps one page of search results: pagination, matched SearchDataEn hits, a last-page flag and
 * recommended shows, each nullable and mapped from its JSON name.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchResultEn(
        @SerializedName("pagination")
        val pagination: PageEn? = null,
        @SerializedName("searchData")
        val searchData: List<SearchDataEn>? = null,
        @SerializedName("isLastPage")
        val isLastPage: Boolean? = null,
        @SerializedName("recommend")
        val recommend: List<ShowEn>? = null
) : Serializable

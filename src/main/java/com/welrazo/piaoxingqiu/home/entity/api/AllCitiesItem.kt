/*
 * A titled group of sites, read by Gson from the JSON keys "cities" and "title"; a missing key
 * leaves that field null.
 */
package com.welrazo.piaoxingqiu.home.entity.api

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn

import java.io.Serializable

data class AllCitiesItem(
    @SerializedName("cities") val cities: List<SiteEn>? = null,
    @SerializedName("title") val title: String? = null
) : Serializable

/*
 * Serializable group of sites under one title, mapped from the JSON keys cities and title.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AllCitiesItem(
    @SerializedName("cities")
    val cities: List<SiteEn?>? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable

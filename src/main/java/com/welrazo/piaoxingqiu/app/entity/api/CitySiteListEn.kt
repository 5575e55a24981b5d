/*
 * Gson-mapped hot and full city lists; either is null when the JSON omits it.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CitySiteListEn(

        @SerializedName("hotCities")
        val hotCities: List<SiteEn>? = null,

        @SerializedName("allCities")
        val allCities: List<AllCitiesItem>? = null

) : Serializable

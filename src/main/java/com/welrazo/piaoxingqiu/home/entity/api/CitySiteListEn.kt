/*
 * The response that wraps the city groups under the "allCities" key; the list is null when the key
 * is absent.
 */
package com.welrazo.piaoxingqiu.home.entity.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CitySiteListEn(
    @SerializedName("allCities") val allCities: List<AllCitiesItem>? = null
) : Serializable

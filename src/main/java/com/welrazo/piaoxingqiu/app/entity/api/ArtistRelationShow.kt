package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 艺人对应的节目列表 Bean
 */
data class ArtistRelationShow(

    /**
     * 节目名称
     */
    @SerializedName("showName")
    val showName: String? = null,

    /**
     * 节目id
     */
    @SerializedName("showId")
    val showId: String? = null,

    /**
     * 节目所在城市
     */
    @SerializedName("cityName")
    val cityName: String? = null,

    /**
     * 节目所在场馆名
     */
    @SerializedName("venueName")
    val venueName: String? = null
) : Serializable

/*
 * Serializable pair of an artist's identifier and display name.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class ArtistEn : Serializable {

    /**
     * 艺人唯一标识
     */
    var artistOID: String? = null

    /**
     * 艺人名称
     */
    var artistName: String? = null
}

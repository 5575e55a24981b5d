package com.welrazo.piaoxingqiu.show.entity.api

import java.io.Serializable

/**
 * Footer Title 实体
 */
data class FooterTitleEn(
    var title: String?,
    var paddingLeft: Int = 60,
    var paddingTop: Int = 48,
    var paddingRight: Int = 60,
    var paddingBottom: Int = 48
) : Serializable

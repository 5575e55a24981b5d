/*
 * Serializable holder for a footer title and its four paddings, with defaults.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

data class FooterTitleEn(
    var title: String?,
    var paddingLeft: Int = 60,
    var paddingTop: Int = 48,
    var paddingRight: Int = 60,
    var paddingBottom: Int = 48
) : Serializable

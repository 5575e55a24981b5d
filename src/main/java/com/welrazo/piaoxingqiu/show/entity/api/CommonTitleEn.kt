package com.welrazo.piaoxingqiu.show.entity.api

import androidx.annotation.ColorInt
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getColor
import java.io.Serializable

/**
 * Common 实体
 */
data class CommonTitleEn(
    var title: String?,
    @ColorInt var titleColor: Int = getColor(R.color.color_text_1),
    var paddingLeft: Float = 24f,
    var paddingTop: Float = 48f,
    var paddingRight: Float = 24f,
    var paddingBottom: Float = 0f
) : Serializable

/*
 * A title with its colour and paddings; the default colour is resolved through getColor each time
 * an instance is built.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import androidx.annotation.ColorInt
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getColor
import java.io.Serializable

data class CommonTitleEn(
    var title: String?,
    @ColorInt var titleColor: Int = getColor(R.color.color_text_1),
    var paddingLeft: Float = 24f,
    var paddingTop: Float = 48f,
    var paddingRight: Float = 24f,
    var paddingBottom: Float = 0f
) : Serializable

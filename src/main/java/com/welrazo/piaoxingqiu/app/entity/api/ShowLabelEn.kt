/*
 * Holds one label from ShowEn.showTags and turns its colour strings into colour ints. Each getter
 * falls back to the same fixed default when parsing fails, and bgDrawable builds a rounded label
 * background from the text colour.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getDimension
import java.io.Serializable

class ShowLabelEn : Serializable {
    var title: String? = null
        private set
    var type: String? = null
        private set
    val textColor: String? = "#323038"
    private val bgColor: String? = "#E6FFFFFF"

    val bgDrawable: Drawable
        get() {
            // Both gradient stops use the text colour, so the fill is solid, and the alpha makes
            // it translucent. A new drawable is built on each access.
            val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(textColorInt, textColorInt))
            drawable.cornerRadius = getDimension(R.dimen.dimension_corner_radius_2)
            drawable.alpha = 21
            return drawable
        }

    val textColorInt: Int
        @ColorInt
        get() {
            // A null, empty or unparsable textColor yields the default colour.
            return try {
                Color.parseColor(if (textColor.isNullOrEmpty()) "#323038" else textColor)
            } catch (e: Exception) {
                Color.parseColor("#323038")
            }
        }

    @ColorInt
    fun getBgColor(): Int {
        return try {
            Color.parseColor(bgColor)
        } catch (e: Exception) {
            Color.parseColor("#E6FFFFFF")
        }
    }

}

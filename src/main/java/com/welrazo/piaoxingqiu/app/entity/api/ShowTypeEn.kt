/*
 * Holds one show category entry read through Gson, with either of two keys allowed for the display
 * name and the name. It turns its color strings into color ints. A null name reads as the HomeAll
 * category code.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import java.io.Serializable

class ShowTypeEn : Serializable {
    var code: Int = 0
    @SerializedName(value = "bannerName", alternate = ["displayName"])
    var displayName: String? = null
    @SerializedName(value = "jumpTarget", alternate = ["name"])
    var name: String? = null
        get() = if (field == null) {
            ShowTypeEnum.HomeAll.categoryCode
        } else field

    var bgColor: String? = null

    @ColorInt
    fun getBgColorInt(): Int {
        return try {
            Color.parseColor(if (TextUtils.isEmpty(bgColor)) "#4d000000" else bgColor)
        } catch (e: Exception) {
            Color.parseColor("#4d000000")
        }

    }

    var textColor: String? = null

    /**
     * Works like getBgColorInt, with "#ffffff" as the default for both an empty string and an
     * unparsable one.
     */
    fun getTextColorInt(): Int {
        return try {
            Color.parseColor(if (TextUtils.isEmpty(textColor)) "#ffffff" else textColor)
        } catch (e: Exception) {
            Color.parseColor("#ffffff")
        }

    }
}

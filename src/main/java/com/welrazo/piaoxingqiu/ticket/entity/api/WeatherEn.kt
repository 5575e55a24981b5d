/*
 * Holds one weather forecast and turns it into the styled one- or two-line text shown to the user.
 * All fields are private, so weatherDesc is the only public output. Each read of it builds a new
 * SpannableStringBuilder.
 */
package com.welrazo.piaoxingqiu.ticket.entity.api

import android.text.SpannableStringBuilder
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import java.io.Serializable

/**
 * eg:预计开演当天福州 <weather icon> 小雨，31℃
 * 携带雨具，安全出行
 */
class WeatherEn :Serializable{

    /**
     * 城市名字
     */
    private var cityName: String? = null
    /**
     * 推荐 eg: 携带雨具，安全出行
     */
    private var travelAdvice: String? = null

    /**
     * 温度 eg：31
     */
    private var airTemperature: String? = null

    /**
     * 天气图标
     */
    private var icon: WeatherIconEnum? = null

    /**
     * 是否为今天的天气
     */
    private var isToday: Boolean? = null

    /**
     * 天气消息
     */
    private var weatherMsg: String? = null

    /**
     * Treats a null isToday as false, so an unknown date gets the "开演当天" wording.
     */
    private fun isToday(): Boolean {
        return isToday == true
    }

    val weatherDesc: SpannableStringBuilder
        get() {
            val spannableStringBuilder = SpannableStringBuilder("预计")
            if (!isToday()) {
                spannableStringBuilder.append("开演当天")
            }
            if (cityName != null) {
                spannableStringBuilder.append(cityName)
            }

            // The icon is wrapped in spaces to set the image apart from the text around it; with
            // no icon, nothing is added.
            icon?.let {
               val iconResourceId=it.icon
                spannableStringBuilder.append(" ")
                SpanUtils.spannableAppendImageEnd(spannableStringBuilder, iconResourceId)
                spannableStringBuilder.append(" ")
            }

            if (weatherMsg != null) {
                spannableStringBuilder.append(weatherMsg)
            }

            if (airTemperature != null) {
                // A temperature of "31" appends "，31℃"; a null temperature adds no comma at all.
                spannableStringBuilder.append("，" + airTemperature + "℃")
            }

            if (travelAdvice != null) {
                // The advice goes on its own line, which makes the second line of the example in
                // the class comment.
                spannableStringBuilder.append("\n" + travelAdvice)
            }
            return spannableStringBuilder
        }
}

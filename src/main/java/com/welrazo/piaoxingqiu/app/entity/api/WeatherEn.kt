package com.welrazo.piaoxingqiu.app.entity.api

import android.text.SpannableStringBuilder

import com.welrazo.piaoxingqiu.app.util.SpanUtils

import java.io.Serializable

/**
 * Description: 天气
 *
 */
class WeatherEn : Serializable {
    // 气温
    private var airTemperature: String? = null
    // 天气状态
    private var weatherMsg: String? = null
    // 天气图标
    private var icon: WeatherIconEnum? = null
    // 是否当日天气
    private var isToday: Boolean? = null
    // 城市名称
    private var cityName: String? = null
    // 出行建议
    private var travelAdvice: String? = null

    /**
     * A missing flag counts as not today, so the text then names the performance day.
     */
    private fun isToday(): Boolean {
        return isToday ?: false
    }

    /**
     * Builds text such as "预计开演当天<city> <icon> <msg>，<temp>℃" plus "\n<advice>". Every part after
     * the city is skipped when null, and so is a null cityName.
     */
    fun getWeatherDesc(): SpannableStringBuilder {
        val weatherDesc = SpannableStringBuilder()
        weatherDesc.append("预计")
        if (!isToday()) {
            weatherDesc.append("开演当天")
        }
        if (cityName != null) {
            weatherDesc.append(cityName)
        }
        this.icon?.let {
            weatherDesc.append(" ")
            SpanUtils.spannableAppendImageEnd(weatherDesc, it.icon)
            weatherDesc.append(" ")
        }
        weatherMsg?.let {
            weatherDesc.append(it)
        }
        airTemperature?.let {
            weatherDesc.append("，${it}℃")
        }
        travelAdvice?.let {
            weatherDesc.append("\n${it}")
        }
        return weatherDesc
    }
}

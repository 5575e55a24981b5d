/*
 * Maps each weather type to its display text and drawable. Only icon is kept as a property. Code,
 * type, display and displayDesc are plain constructor parameters and cannot be read from an entry.
 */
package com.welrazo.piaoxingqiu.ticket.entity.api

import androidx.annotation.DrawableRes
import com.welrazo.piaoxingqiu.app.R

/**
 * 天气图标枚举类
 */
enum class WeatherIconEnum(
    code: Int,
    type: String,
    display: String,
    displayDesc: String,
    @param:DrawableRes val icon: Int
) {

    FINE(1, "FINE", "晴", "天气晴朗，适宜晾晒被褥，出门游玩", R.drawable.ic_weather_fine),
    CLOUDY(2, "CLOUDY", "云", "多云天气，适宜出行，注意防晒", R.drawable.ic_weather_cloudy),
    YIN(3, "YIN", "阴", "预计阴天，阴天外出，建议携带雨具，预防下雨", R.drawable.ic_weather_yin),
    THUNDER_SHOWER(4, "THUNDER_SHOWER", "雷阵雨", "雷雨天气，请做好防范，安全出行", R.drawable.ic_weather_thunder_shower),
    RAIN(5, "RAIN", "雨", "下雨天，建议携带雨具，安全出行", R.drawable.ic_weather_rain),
    SNOW(6, "SNOW", "雪", "雪天路滑，注意路面积雪或结冰，小心慢行", R.drawable.ic_weather_snow),
    SAND(7, "SAND", "沙", "沙尘天气，空气干燥，注意保湿和防尘", R.drawable.ic_weather_sand),
    /**
     * OTHER is the eighth entry, and its description talks about fog.
     */
    OTHER(8, "OTHER", "其他", "雾气蒙蒙，能见度不佳，请注意交通安全", R.drawable.ic_weather_other);

}

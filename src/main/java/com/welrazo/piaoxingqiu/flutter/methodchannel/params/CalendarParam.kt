/*
 * Converts calendar-reminder fields into a ShowEn through provideCalendarShow, using empty strings
 * for missing text; location fills both the venue name and the venue address.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

import com.weltavan.framework.entity.ShowEn

class CalendarParam : AbstractParam() {

    /**
     * 演出id_提醒id
     */
    var eventId: String? = null

    /**
     * 类型
     */
    var type: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 副标题
     */
    var subtitle: String? = null

    /**
     * 地点
     */
    var location: String? = null

    /**
     * 开始时间
     */
    var startTime: Long = 0

    /**
     * 开场前提醒时间
     */
    var startAlarmTime: Int = 10

    /**
     * 生成标准 show
     */
    fun provideCalendarShow(): ShowEn {
        val show = ShowEn()
        // For eventId "123_456", showId becomes "123" and remindId becomes "456"; without an
        // underscore, both receive the whole string.
        show.setShowId(eventId?.substringBefore("_"))
        show.setRemindId(eventId?.substringAfter("_"))
        show.setShowName(title?:"")
        show.setShowName(title?:"")
        show.venueAddress = location?:""
        show.venueName = location?:""
        // startTime is passed on as the show's sale time.
        show.setSaleTime(startTime)
        show.setStartAlarmTime(startAlarmTime)
        show.setCalendarDescription(subtitle?:"")
        return show
    }
}

/*
 * Holds calendar reminder fields from Flutter and turns them into a ShowEn through
 * provideCalendarShow.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import java.io.Serializable

class CalendarParam : AbstractParam(), Serializable {

    /**
     * 格式为 showId_remindId
     */
    var eventId: String? = null
    var startTime: Long = 0
    var title: String? = null
    var subtitle: String? = null
    var location: String? = null

    /**
     * 提供 showEntity
     */
    fun provideCalendarShow(): ShowEn {
        val showEn = ShowEn()
        // An eventId of "12_34" gives showId "12" and remindId "34". Without an underscore, both
        // take the whole string, and a null eventId leaves both null.
        showEn.setShowId(eventId?.substringBefore("_"))
        showEn.remindId = eventId?.substringAfter("_")
        showEn.showName = title ?: ""
        showEn.showName = title ?: ""
        // location fills both the venue address and the venue name; null text fields become empty
        // strings.
        showEn.venueAddress = location ?: ""
        showEn.venueName = location ?: ""
        showEn.saleTime = startTime
        showEn.calendarDescription = subtitle ?: ""
        return showEn
    }
}

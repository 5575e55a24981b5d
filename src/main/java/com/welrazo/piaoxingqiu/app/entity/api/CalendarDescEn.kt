/*
 * Holds a calendar's end date as a Long and a list of per-date entries, each with a date string, a
 * description and a color string.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class CalendarDescEn : Serializable {

    var endDate: Long = 0
    var dateDescList: List<DateDescListBean>? = null

    class DateDescListBean : Serializable {

        var date: String? = null
        var desc: String? = null
        var descColor: String? = null
    }
}

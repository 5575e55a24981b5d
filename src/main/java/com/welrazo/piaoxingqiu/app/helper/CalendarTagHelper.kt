/*
 * Singleton cache mapping yyyy-MM-dd keys to calendar tag beans from two sources: a calendar
 * description (festival tags) and a session list (session tags). setCalendarDesc stores the
 * description and drops its map, which buildDateDescMap rebuilds on the next lookup.
 * setSessionCalendarTag builds its map at once but holds the session list only weakly; once that
 * list is collected, getSessionCalendarTag discards the map and returns null. Lookups turn a
 * millisecond timestamp into the same key format used when building.
 */
package com.welrazo.piaoxingqiu.app.helper

import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.entity.api.CalendarDescEn
import com.welrazo.piaoxingqiu.app.entity.api.CalendarDescEn.DateDescListBean
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.util.DateUtil
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class CalendarTagHelper private constructor() {
    private var calendarDesc: CalendarDescEn? = null
    private var dateDescMap: MutableMap<String, DateDescListBean>? = null
    private var sessionsRef: WeakReference<List<ShowSessionEn>>? = null
    private var sessionCalendarTags: MutableMap<String, DateDescListBean>? = null

    private fun buildDateDescMap(): MutableMap<String, DateDescListBean> {
        // Reused while non-empty. setCalendarDesc resets it.
        if (null == dateDescMap || dateDescMap!!.isEmpty()) {
            dateDescMap = LinkedHashMap()
            if (null != calendarDesc && null != calendarDesc!!.dateDescList) {
                for (bean in calendarDesc!!.dateDescList!!) {
                    // Beans with a null or empty date are skipped, and a later bean with the same
                    // date overwrites an earlier one.
                    if (!android.text.TextUtils.isEmpty(bean.date)) {
                        dateDescMap!![bean.date!!] = bean
                    }
                }
            }
        }
        return dateDescMap!!
    }

    fun getCalendarEndDate(): Date {
        // A future endDate is used as is; a null, zero or past endDate gives the current moment
        // plus one year.
        return if ((calendarDesc?.endDate ?: 0L) > Date().time)
            Date(calendarDesc!!.endDate)
        else Calendar.getInstance().run {
            time = Date()
            add(Calendar.YEAR, 1)
            time
        }
    }

    fun getCalendarFestivalTag(date: Long): DateDescListBean? {
        return buildDateDescMap()[DateUtil.stampToMonthDay(date, "yyyy-MM-dd")]
    }

    fun getSessionCalendarTag(date: Long): DateDescListBean? {
        val hasLiveSessions = hasLiveSessions()
        return if (hasLiveSessions) {
            sessionCalendarTags?.get(DateUtil.stampToMonthDay(date, "yyyy-MM-dd"))
        } else {
            sessionCalendarTags?.clear()
            sessionCalendarTags = null
            null
        }
    }

    private fun hasLiveSessions(): Boolean {
        return null != sessionsRef?.get()
    }

    fun setCalendarDesc(calendarDescEN: CalendarDescEn?) {
        calendarDesc = calendarDescEN
        dateDescMap = null
    }

    fun setSessionCalendarTag(session: List<ShowSessionEn>?) {
        sessionsRef = WeakReference(session)
        // If ArrayUtils treats the list as empty, no tag map is kept.
        if (ArrayUtils.isEmpty(session)) {
            sessionCalendarTags = null
        } else {
            sessionCalendarTags = LinkedHashMap()
            val showSessionEns = ArrayList<ShowSessionEn>()
            for (e in session!!){
                if (e.isSupportCalendarTag())
                    showSessionEns.add(e)
            }
            for (sessionEN in showSessionEns) {
                // Sessions without a calendarTag are skipped, and sessions starting on the same
                // day keep the last one's tag.
                val descListBean = sessionEN.calendarTag ?: continue
                sessionCalendarTags!![DateUtil.stampToMonthDay(sessionEN.beginDateTime, "yyyy-MM-dd")] = descListBean
            }
        }
    }

    companion object {
        val instance: CalendarTagHelper by lazy { CalendarTagHelper() }
    }
}

/*
 * Keeps today's date, the calendar's first and last day and an optional list of allowed days;
 * enableDay checks a day against them in that order. today is computed on first use and cached, so
 * a helper kept past midnight still uses the earlier day.
 */
package com.welrazo.piaoxingqiu.show.widget.calendar;

import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay;

import java.util.Calendar;
import java.util.List;

/**
 * Which days of a calendar can be picked: from today on, inside the calendar's date range and, when a
 * list of supported days is set, only those days.
 */
public class CalendarHelper {
    private YearMonthDay today;
    private YearMonthDay startYearMonthDay;
    private YearMonthDay endYearMonthDay;
    private List<YearMonthDay> onlySupportYearMonthDays;

    public YearMonthDay getToday() {
        if (today == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, and it is passed on as it is.
            today = new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        return today;
    }

    public void setCalendarDate(YearMonthDay startYearMonthDay, YearMonthDay endYearMonthDay) {
        this.startYearMonthDay = startYearMonthDay;
        this.endYearMonthDay = endYearMonthDay;
    }

    public List<YearMonthDay> getOnlySupportYearMonthDays() {
        return onlySupportYearMonthDays;
    }

    public void setOnlySupportYearMonthDays(List<YearMonthDay> onlySupportYearMonthDays) {
        this.onlySupportYearMonthDays = onlySupportYearMonthDays;
    }

    public boolean enableDay(YearMonthDay day) {
        if (day == null || day.before(getToday()) || day.before(startYearMonthDay)
                || (endYearMonthDay != null && endYearMonthDay.before(day))) {
            return false;
        }
        // A null or empty list puts no further limit on the days. For example, with today the 10th
        // and the range ending on the 20th, the 12th passes; with a list holding only the 15th,
        // the 12th fails.
        if (onlySupportYearMonthDays == null || onlySupportYearMonthDays.isEmpty()) {
            return true;
        }
        for (YearMonthDay supported : onlySupportYearMonthDays) {
            if (supported.equalsYearMonthDay(day)) {
                return true;
            }
        }
        return false;
    }
}

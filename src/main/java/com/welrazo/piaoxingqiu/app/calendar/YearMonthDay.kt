/*
 * Mutable date of year, 0-based Calendar month and day, with the midnight timestamp cached lazily
 * in mMilliseconds and reset to 0 by every field setter. compareTo and equalsMilliseconds go
 * through that cached timestamp in the default time zone, while before, beforeOrEqual and the
 * equals helpers compare the fields directly. Navigation helpers build new instances through
 * Calendar arithmetic, so overflowing fields roll into the next month or year. The week checks
 * rely on Calendar.WEEK_OF_YEAR for the default locale.
 */
package com.welrazo.piaoxingqiu.app.calendar

import java.io.Serializable
import java.util.Calendar

/**
 * When day is left out it defaults to 1, so this can stand for a whole month.
 */
class YearMonthDay @JvmOverloads constructor(year: Int, month: Int, day: Int = 1) : Serializable, Comparable<YearMonthDay> {

    var year: Int = year
        set(value) {
            field = value
            // Clearing the cache makes timeMillis recompute after the change.
            mMilliseconds = 0L
        }

    var month: Int = month
        set(value) {
            field = value
            mMilliseconds = 0L
        }

    var day: Int = day
        set(value) {
            field = value
            mMilliseconds = 0L
        }

    /**
     * The milliseconds presentation of this object.
     */
    var mMilliseconds = 0L

    /**
     * The milliseconds of one week.
     */
    val ONE_WEEKDAY_MILLS = 7 * 24 * 3600 * 1000L

    /**
     * Constructs with milliseconds.
     */
    constructor(milliseconds: Long) : this(0, 0, 0) {
        // The milliseconds are computed for midnight of the day when first read.

        val calendar = Calendar.getInstance()
        // Only the date fields are kept from the instant, read in the default time zone; the time
        // of day is dropped.
        calendar.timeInMillis = milliseconds
        set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    private val timeMillis: Long
        get() {
            // Values of zero or below count as not yet computed. Once computed, the value is kept
            // until the date is changed.
            if (mMilliseconds <= 0) {
                val calendar = Calendar.getInstance()
                // The six-field set leaves milliseconds at the current value, so they are cleared
                // on their own to reach exact midnight.
                calendar.set(year, month, day, 0, 0, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                mMilliseconds = calendar.timeInMillis
            }
            return mMilliseconds
        }

    fun getMilliseconds(): Long {
        return timeMillis
    }

    /**
     * whether before time.
     */
    fun before(other: YearMonthDay?): Boolean {
        if (other == null) {
            return false
        }
        // Compares year, then month, then day: (2024,11,31) is before (2025,0,1), but a date is
        // not before itself.
        return if (year < other.year) {
            true
        } else year == other.year && month < other.month || year == other.year && month == other.month && day < other.day
    }

    /**
     * whether before or equal time.
     */
    fun beforeOrEqual(other: YearMonthDay?): Boolean {
        if (other == null) {
            return false
        }
        return if (year < other.year) {
            true
        } else year == other.year && month < other.month || year == other.year && month == other.month && day <= other.day
    }

    /**
     * whether before time with equaling week day.
     */
    fun beforeWeekday(other: YearMonthDay?): Boolean {
        if (other == null) {
            return false
        }
        // When the years are more than one apart, only the year order decides.
        if (Math.abs(year - other.year) > 1) {
            return year < other.year
        }

        // set keeps the current time of day for both dates alike, so their millisecond gap still
        // counts whole days.
        val calendar1 = Calendar.getInstance()
        calendar1.set(year, month, day)

        val thisMillis = calendar1.timeInMillis
        val thisWeekInYear = calendar1.get(Calendar.WEEK_OF_YEAR)

        calendar1.set(other.year, other.month, other.day)
        val otherMillis = calendar1.timeInMillis
        val otherWeekInYear = calendar1.get(Calendar.WEEK_OF_YEAR)

        // Dates a week or more apart are simply ordered by time; the week number logic below only
        // handles closer dates.
        if (Math.abs(thisMillis - otherMillis) >= ONE_WEEKDAY_MILLS) {
            return thisMillis - otherMillis < 0
        }
        if (year != other.year) {
            // Close dates across a December/January boundary wrap in week number, so the test is
            // inverted: December in week 52 against January in week 1 gives true.
            if (month == 11 && other.month == 0 || month == 0 && other.month == 11) {
                return thisWeekInYear > otherWeekInYear
            }
        }
        return if (month == 11 && other.month == 11) {
            // A late December day can report week 1, so if either date does, the comparison is
            // inverted as at the year boundary.
            if (thisWeekInYear == 1 || otherWeekInYear == 1) {
                thisWeekInYear > otherWeekInYear
            } else thisWeekInYear < otherWeekInYear
        } else thisWeekInYear < otherWeekInYear
    }

    fun cloneNew(): YearMonthDay {
        // Copies through a midnight timestamp round trip, so the copy gets the same date in the
        // default zone.
        return YearMonthDay(timeMillis)
    }

    fun equalsMilliseconds(yearMonthDay: YearMonthDay): Boolean {
        return timeMillis == yearMonthDay.timeMillis
    }

    fun equalsYearMonth(o: YearMonthDay?): Boolean {
        return o != null && year == o.year && month == o.month
    }

    fun equalsYearMonthDay(o: YearMonthDay?): Boolean {
        return o != null && year == o.year && month == o.month && day == o.day
    }

    fun getDayOffset(offset: Int): YearMonthDay {
        val newDay: YearMonthDay
        if (offset == 0) {
            // Zero offset needs no Calendar work, just a plain copy.
            newDay = YearMonthDay(year, month, day)
        } else {
            val calendar1 = Calendar.getInstance()
            calendar1.set(year, month, day)

            val calendar2 = Calendar.getInstance()
            // The offset is added in calendar days, so day length does not matter. For example +1
            // from (2024,11,31) gives (2025,0,1).
            calendar2.timeInMillis = calendar1.timeInMillis
            calendar2.add(Calendar.DAY_OF_MONTH, offset)
            newDay = YearMonthDay(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH))
        }
        return newDay
    }

    fun getNextDay(): YearMonthDay {
        return getDayOffset(1)
    }

    fun getNextYearMonth(): YearMonthDay {
        // December rolls to January of the next year, and the day always resets to 1.
        return if (month == 11) {
            YearMonthDay(year + 1, 0, 1)
        } else YearMonthDay(year, month + 1, 1)
    }

    /**
     * Gives null once the next month passes the end: from (2024,11,5) with end (2025,0) it returns
     * (2025,0,1), but with end (2024,11) it returns null.
     */
    fun getNextYearMonthUntilEndMonthYear(endYear: Int, endMonth: Int): YearMonthDay? {
        val nextYearMonth = getNextYearMonth()
        if (nextYearMonth.year > endYear) {
            return null
        }
        return if (nextYearMonth.year == endYear && nextYearMonth.month > endMonth) {
            null
        } else nextYearMonth
    }

    /**
     * Same rule, taking only the year and month of the argument as the end.
     */
    fun getNextYearMonthUntilEndMonthYear(yearMonthDay: YearMonthDay): YearMonthDay? {
        val nextYearMonth = getNextYearMonth()
        if (nextYearMonth.year > yearMonthDay.year) {
            return null
        }
        return if (nextYearMonth.year == yearMonthDay.year && nextYearMonth.month > yearMonthDay.month) {
            null
        } else nextYearMonth
    }


    /**
     * Each setter clears the cached timestamp, so set leaves it recomputed on next use.
     */
    fun set(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }


    override fun toString(): String {
        return "year=" + year + " month=" + month + " day=" + day
    }

    override fun compareTo(yearMonthDay: YearMonthDay): Int {
        // Orders by midnight timestamps, so two instances with the same fields compare as 0.
        return timeMillis.compareTo(yearMonthDay.timeMillis)
    }

    companion object {

        fun equalsWeekday(one: YearMonthDay?, other: YearMonthDay?): Boolean {
            // Nulls and dates more than a year apart never count as the same week.
            if (other == null || one == null || Math.abs(other.year - one.year) > 1) {
                return false
            }
            val calendar = Calendar.getInstance()
            calendar.set(one.year, one.month, one.day)
            val thisWeekInYear = calendar.get(Calendar.WEEK_OF_YEAR)

            calendar.set(other.year, other.month, other.day)
            val otherWeekInYear = calendar.get(Calendar.WEEK_OF_YEAR)

            return if (one.year != other.year) {
                // Across years only December/January pairs with equal week numbers match; within a
                // year the week numbers must match and the months be at most one apart.
                one.month == 0 && other.month == 11 && thisWeekInYear == otherWeekInYear || one.month == 11 && other.month == 0 && thisWeekInYear == otherWeekInYear
            } else otherWeekInYear == thisWeekInYear && Math.abs(one.month - other.month) <= 1
        }

        fun getEqualWeekdayLastDay(yearMonthDay: YearMonthDay): YearMonthDay {
            val calendar = Calendar.getInstance()
            calendar.set(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day)
            val weekdayInWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // DAY_OF_WEEK 7 is Calendar.SATURDAY, so a Saturday returns a copy of itself.
            if (weekdayInWeek >= 7) {
                return yearMonthDay.cloneNew()
            }
            // Moves forward to the coming Saturday: a Wednesday (4) moves ahead 3 days.
            calendar.add(Calendar.DAY_OF_MONTH, 7 - weekdayInWeek)
            return YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
    }

}

package com.welrazo.piaoxingqiu.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Time stamps (ms since the epoch) to texts in the device's time zone, and a span of ms split
 * into days, hours, minutes and seconds.
 */
object DateUtil {

    private fun format(stamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(stamp))

    /** E.g. "05月20日"; with a pattern, the stamp in that pattern. */
    @JvmStatic
    @JvmOverloads
    fun stampToMonthDay(stamp: Long, pattern: String = "MM月dd日"): String = format(stamp, pattern)

    /** E.g. "05月20日 19:30". */
    @JvmStatic
    fun stampToDateMinute(stamp: Long): String = format(stamp, "MM月dd日 HH:mm")

    /** E.g. "2024.05.20". */
    @JvmStatic
    fun formatDate(stamp: Long): String = format(stamp, "yyyy.MM.dd")

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun currentTimeFormat(): String = format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

    /** Whole days in the span. */
    @JvmStatic
    fun getDaysInTimeStamp(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(millis)

    /** Hours left over after the whole days (0-23). */
    @JvmStatic
    fun getHoursInTimeStamp(millis: Long): Long = TimeUnit.MILLISECONDS.toHours(millis) % 24

    /** Minutes left over after the whole hours (0-59). */
    @JvmStatic
    fun getMinutesInTimeStamp(millis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(millis) % 60

    /** Seconds left over after the whole minutes (0-59). */
    @JvmStatic
    fun getSecondsInTimeStamp(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
}

/*
 * Adds or removes one calendar event per show through the calendar content provider.
 * addOrDeleteRemindMeCalendar first checks both calendar permissions. It then looks up any
 * existing event by the mark in its description. Finally it either deletes that event, or inserts
 * a new event into the first calendar plus a 10-minute alert tied to the new event's id. findEvent
 * reads the same mark, so changing its format stops older events from being found again.
 */
package com.welrazo.piaoxingqiu.app.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import java.util.TimeZone

/**
 * The "remind me" events in the system calendar: one event a show, at its sale time, found again
 * by the show and remind ids kept in the event's description.
 */
object CalendarHelper {
    /**
     * Result codes of addOrDeleteRemindMeCalendar: zero means done, and each negative value names
     * where it stopped.
     */
    const val SUCCESS = 0
    const val NO_PERMISSION = -1
    const val NO_CALENDAR = -2
    const val FAILED = -3
    private const val REMIND_MINUTES = 10

    @JvmStatic
    fun isCalenderPermission(context: Context): Boolean =
        listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            .all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun isCalenderEventExist(context: Context, show: ShowEn): Boolean = findEvent(context, show) != null

    /** Adds (add = true) or deletes the show's reminder; SUCCESS (0) or a negative code. */
    @JvmStatic
    fun addOrDeleteRemindMeCalendar(context: Context, show: ShowEn, add: Boolean): Int {
        if (!isCalenderPermission(context)) return NO_PERMISSION
        return try {
            val existing = findEvent(context, show)
            if (!add) {
                // A delete with no matching event still returns SUCCESS, so deleting twice gives
                // the same result.
                existing?.let { context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events._ID}=?", arrayOf(it.toString())) }
                return SUCCESS
            }
            // An existing event makes adding idempotent, so no second event or reminder is
            // written.
            if (existing != null) return SUCCESS
            // Uses the first calendar row the provider lists. A device with no calendars gives
            // NO_CALENDAR.
            val calendarId = calendarId(context) ?: return NO_CALENDAR
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, show.showName)
                put(CalendarContract.Events.DESCRIPTION, mark(show))
                put(CalendarContract.Events.EVENT_LOCATION, show.venueName ?: show.venueAddress)
                put(CalendarContract.Events.DTSTART, show.saleTime)
                // The event lasts one hour. For example, a saleTime of 1,000,000 ms ends at
                // 4,600,000 ms.
                put(CalendarContract.Events.DTEND, show.saleTime + 60 * 60 * 1000L)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return FAILED
            val reminder = ContentValues().apply {
                // The new event's id is the last segment of the returned uri, so a uri ending in
                // events/42 gives 42.
                put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLong())
                put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The result of this insert is not checked, so SUCCESS follows even when only the
            // event row was written.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            SUCCESS
        } catch (e: RuntimeException) {
            FAILED
        }
    }

    /**
     * For example, show id 12 and remind id 3 give "show:12_3". findEvent matches the whole
     * description exactly against this text.
     */
    private fun mark(show: ShowEn) = "show:${show.getShowId()}_${show.remindId}"

    private fun findEvent(context: Context, show: ShowEn): Long? {
        // Without permission, null is returned, so the event reads as absent.
        if (!isCalenderPermission(context)) return null
        return try {
            // Only the first matching row's id is returned. Any further events with the same mark
            // are ignored.
            context.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
                "${CalendarContract.Events.DESCRIPTION}=?", arrayOf(mark(show)), null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * No filter is applied on account or access level; whichever calendar comes first is used.
     */
    private fun calendarId(context: Context): Long? =
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null }
}

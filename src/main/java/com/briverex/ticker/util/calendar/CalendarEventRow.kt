/*
 * Holds the columns of one CalendarContract.Events row, so the same values serve both inserting
 * and updating. toContentValues fills the fixed columns first and then copies extraValues over
 * them. insertEvent and updateEvent each rebuild the values and pass them to the content resolver
 * on a worker thread.
 */
package com.briverex.ticker.util.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import androidx.annotation.WorkerThread
import app.constants.AppConstants
import com.blankj.utilcode.util.LogUtils
import java.util.TimeZone

/**
 * Values for one calendar event row; the default duration is 15 minutes in RFC 5545 form and the
 * default timezone is the device's. Any other columns come in extraValues.
 */
class CalendarEventRow(
    val calendarId: Long,
    val title: String,
    val description: String,
    val dtStart: Long,
    val duration: String = "PT15M",
    val hasAlarm: Int = 0,
    val timezone: String = TimeZone.getDefault().id,
    val availability: Int = CalendarContract.Events.AVAILABILITY_FREE,
    val color: Int = AppConstants.DEFAULT_COLOR,
    val extraValues: ContentValues = ContentValues()
) {

    /**
     * Builds a fresh ContentValues on every call. extraValues is merged last, so a TITLE key
     * placed there replaces title.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, dtStart)
            put(CalendarContract.Events.DURATION, duration)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.EVENT_TIMEZONE, timezone)
            put(CalendarContract.Events.HAS_ALARM, hasAlarm)
            put(CalendarContract.Events.AVAILABILITY, availability)
            put(CalendarContract.Events.EVENT_COLOR, color)
            putAll(extraValues)
        }
        return values
    }

    @WorkerThread
    fun insertEvent(
        context: Context
    ): Long? {
        val insertUri =
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, toContentValues())
        // The provider returns the new row's URI, whose last segment is the event id. A null URI
        // or segment falls back to -1, so the single check below covers both cases and the caller
        // gets null.
        val eventId = insertUri?.lastPathSegment?.toLong() ?: -1L
        if (eventId == -1L) {
            LogUtils.d("eventID invalidate -1L")
            return null
        }
        return eventId
    }

    @WorkerThread
    fun updateEvent(context: Context, eventId: Long): Int {
        // Targets one row by appending the id to the Events URI, so no selection is passed. The
        // return value is the number of rows changed, which is 0 when no event has that id.
        val updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        return context.contentResolver.update(updateUri, toContentValues(), null, null)
    }

    companion object {

        fun queryEventById(context: Context, id: Long) {
            CalendarQuery.hasRecord(context, id, CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID)
        }
    }

}

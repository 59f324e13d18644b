/*
 * Writes and reads reminder rows of the system calendar provider. save adds one alert reminder for
 * eventId, exists asks CalendarQuery.hasRecord by reminder id, and find rebuilds a
 * CalendarReminder from a stored row.
 */
package com.briverex.ticker.util.calendar

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract

/**
 * Reminders of events in the system calendar
 */
class CalendarReminder(val eventId: Long, val minutes: Int = 0) {

    /**
     * Inserts a reminder and returns its id, null when that fails
     */
    fun save(context: Context): Long? {
        val values = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, minutes)
            // minutes counts back from the event's start, so the default 0 alerts at the start
            // itself.
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // toLongOrNull turns a non-numeric last segment into null instead of throwing.
        return context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
            ?.lastPathSegment?.toLongOrNull()
    }

    companion object {
        fun exists(context: Context, id: Long): Boolean =
            CalendarQuery.hasRecord(context, id, CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders._ID)

        fun find(context: Context, id: Long): CalendarReminder? {
            val projection = arrayOf(CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.MINUTES)
            context.contentResolver.query(
                CalendarContract.Reminders.CONTENT_URI, projection,
                CalendarContract.Reminders._ID + " = ?", arrayOf(id.toString()), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) return CalendarReminder(cursor.getLong(0), cursor.getInt(1))
            }
            return null
        }
    }
}

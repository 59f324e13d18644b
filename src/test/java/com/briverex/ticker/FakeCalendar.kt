/*
 * Serves calendar URIs from a lazily created in-memory SQLite database, in which each URI's first
 * path segment names a table. Every access goes through table, which creates the table and adds
 * any column a write brings before SQLite sees it, so callers never declare a schema. addEvent
 * saves into the phone calendar, whose row is inserted on first use.
 */
package com.briverex.ticker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import org.joda.time.DateTime
import org.robolectric.Robolectric

/**
 * The phone's calendar provider, which Robolectric does not have: calendars, events and reminders in tables
 * of an in-memory database (a table takes the columns written to it, numbers as INTEGER so a selection compares them as the
 * real provider does). Tests and the start register it.
 */
class FakeCalendar : ContentProvider() {
    val db: SQLiteDatabase by lazy { SQLiteDatabase.create(null) }

    private fun table(uri: Uri, values: ContentValues? = null) = uri.pathSegments[0].also { t ->
        db.execSQL("CREATE TABLE IF NOT EXISTS $t (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, title TEXT)")
        val columns = db.rawQuery("PRAGMA table_info($t)", null).use { c -> List(c.count) { c.moveToNext(); c.getString(1) } }
        values?.keySet()?.filter { it !in columns }?.forEach { db.execSQL("ALTER TABLE $t ADD COLUMN $it" + if (values.get(it) is Number) " INTEGER" else "") }
    }

    /** The phone's own calendar (not the app's), made with its first event. */
    private val phoneCalendar by lazy {
        // The row id is read back from the URI that insert returns, and lazy keeps it, so every
        // event lands in the same calendar.
        ContentUris.parseId(insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            listOf(CalendarContract.Calendars.NAME, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.OWNER_ACCOUNT).forEach { put(it, "日历") }
        }))
    }

    /** An event [title] at [start] in the phone's own calendar. */
    fun addEvent(title: String, start: DateTime) {
        insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, phoneCalendar)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, "")
            put(CalendarContract.Events.EVENT_LOCATION, "")
            put(CalendarContract.Events.DTSTART, start.millis)
            put(CalendarContract.Events.ALL_DAY, 0)
            put(CalendarContract.Events.RRULE, "")
        })
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert(table(uri, values), null, values))
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query(table(uri), projection, selection, args, null, null, sort)
    /**
     * Updates and deletes match only the _id in the URI's last segment; the selection and its
     * arguments are not used, so a URI without an id changes no row.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(table(uri, values), values, "_id = ?", arrayOf(uri.lastPathSegment))
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(table(uri), "_id = ?", arrayOf(uri.lastPathSegment))

    companion object {
        @JvmStatic
        fun register(): FakeCalendar = Robolectric.setupContentProvider(FakeCalendar::class.java, CalendarContract.AUTHORITY)
    }
}

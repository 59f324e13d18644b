/*
 * Bridges the app's Moment, Alarm and CalendarEvent records to the Android calendar provider using
 * ContentResolver queries, inserts, updates and deletes. Most writes resolve their target through
 * getDefaultCalendarId, which looks up a local calendar named after the app_name string and
 * creates it when none is found. A first write can therefore add a calendar account as a side
 * effect. Alarms are synced by updating the event behind an existing CalendarReminder, or else by
 * inserting a one-minute event plus a reminder and saving the returned id on the alarm. Moments
 * become CalendarEventRow objects titled by CountdownFormatter, and the read helpers list
 * calendars, future events and reminder-linked start times. Of the write paths, only
 * insertMomentEvent checks the write permission itself.
 */
package com.briverex.ticker.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.BaseColumns
import android.provider.CalendarContract
import android.provider.CalendarContract.ACCOUNT_TYPE_LOCAL
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.briverex.ticker.util.DefaultColors
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.SimpleCalendar
import com.briverex.ticker.bean.SimpleCalendarEvent
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.util.calendar.CalendarEventRow
import com.briverex.ticker.util.calendar.CalendarReminder
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.targetDateTime
import java.util.TimeZone
import org.joda.time.DateTime
import app.moment.AlarmRepository

/**
 * 日历辅助类
 * 处理 Moment 与系统日历事件的同步
 */
@SuppressLint("Range")
object CalendarHelper {

    /**
     * These indexes must match positions in EVENT_PROJECTION, where 0 is _ID and 2 is
     * CALENDAR_DISPLAY_NAME. getCalendars reads columns by these numbers, so reordering the array
     * breaks it silently.
     */
    private const val PROJECTION_ID_INDEX: Int = 0
    private const val PROJECTION_DISPLAY_NAME_INDEX: Int = 2
    /**
     * Holds Calendars-table columns. It is shared by the calendar count, calendar list and
     * existence queries.
     */
    private val EVENT_PROJECTION: Array<String> = arrayOf(
        BaseColumns._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT
    )

    // -------------------------------------------------------------------------
    // 内部工具方法
    // -------------------------------------------------------------------------

    /**
     * 更新日历事件
     */
    private fun updateCalendarEvent(
        context: Context,
        eventId: Long,
        title: String,
        description: String,
        startAt: Long,
        color: Int = DefaultColors.A0
    ) {
        // Resolving the id here may create the app calendar. Because CALENDAR_ID is written as
        // well, the updated event is placed in the app calendar even if it sat in another one.
        val calendarId = getDefaultCalendarId(context)
        val values = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, startAt)
            // Every event written by this object lasts one minute from DTSTART, and the length is
            // given as a duration rather than an end time.
            put(CalendarContract.Events.DURATION, "PT1M")
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // HAS_ALARM marks the event as carrying reminders, and AVAILABILITY_FREE keeps the
            // one-minute slot from showing the user as busy.
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
            put(CalendarContract.Events.EVENT_COLOR, color)
        }

        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        // The row count returned by update is ignored, so an event that no longer exists is
        // updated silently with zero rows.
        context.contentResolver.update(uri, values, null, null)
    }

    /**
     * 检查日历是否存在
     */
    private fun isCalendarExists(context: Context, id: Int): Boolean {
        val uri = CalendarContract.Calendars.CONTENT_URI
        val cursor = context.contentResolver.query(
            uri, EVENT_PROJECTION, "${CalendarContract.Calendars._ID} = ?", arrayOf("$id"), null
        )
        // The cursor is closed inside run before its count is compared. A null cursor counts as
        // zero, so the result is false.
        return (cursor?.run { this.count.also { cursor.close() } } ?: 0) > 0
    }

    /**
     * 根据名称查找日历 ID
     */
    private fun findCalendarIdByName(context: Context, name: String): Int {
        val uri = CalendarContract.Calendars.CONTENT_URI
        val projection = arrayOf(
            CalendarContract.Calendars.NAME,
            CalendarContract.Calendars._ID
        )
        val selection = "${CalendarContract.Calendars.NAME} = ?"
        val selectionArg = arrayOf(name)
        var id = -1

        // Only the first row matching the name is used. If several calendars share a name, the
        // provider's row order decides which one wins; -1 means no match or a null cursor.
        context.contentResolver.query(uri, projection, selection, selectionArg, null)?.let {
            if (it.moveToNext()) {
                id = it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
            }
            it.close()
        }

        return id
    }

    // -------------------------------------------------------------------------
    // 闹钟与日历同步 (Alarm <-> Calendar)
    // -------------------------------------------------------------------------

    /**
     * 同步闹钟到日历
     * 如果已存在绑定日历事件，则更新；否则创建新事件
     */
    fun syncAlarmToCalendar(context: Context, alarm: Alarm) {
        // Title and color come from the linked moment, so an alarm without one is not synced at
        // all.
        if (alarm.moment.isNull()) return
        alarm.calendarReminderId?.let { id ->
            if (CalendarReminder.exists(context, id)) {
                alarm.moment.target.run {
                    // The !! relies on find returning a reminder immediately after exists reported
                    // one for the same id.
                    val calendarReminder2 = CalendarReminder.find(context, id)!!
                    updateCalendarEvent(
                        context, calendarReminder2.eventId,
                        this.name, alarm.content,
                        alarm.nextTime.getMillis(), this.imagePrimaryColor
                    )
                    // This return leaves syncAlarmToCalendar, not just the run block, so the
                    // insert path below is skipped once an update happens.
                    return
                }
            }
        }
        // Reached when the alarm has no reminder id or its reminder is gone. The alarm is changed
        // and saved only when the insert succeeds, so a failed insert leaves it untouched.
        insertAlarmEvent(context, alarm)?.let {
            alarm.calendarReminderId = it // 关联日历事件
            AlarmRepository.saveAlarm(alarm)
        }
    }

    /**
     * 插入闹钟事件到系统日历
     */
    private fun insertAlarmEvent(context: Context, alarm: Alarm): Long? {
        val moment = alarm.moment.target
        val title = moment.name
        val description = alarm.content 
        val startAt = alarm.nextTime.getMillis()
        val color = moment.imagePrimaryColor

        // The event is created first because the reminder needs its id.
        val eventId = insertEvent(context, title, description, startAt, color)
        val calendarId = if (eventId != null) {
            // 添加提醒
            CalendarReminder(eventId).save(context)
        } else null
        // What is returned is the value from saving the reminder, not the event id. The caller
        // stores it as calendarReminderId, and it is null when the event insert failed.
        return calendarId
    }

    /**
     * 插入日历事件（底层方法）
     */
    private fun insertEvent(
        context: Context,
        title: String,
        description: String,
        startAt: Long,
        color: Int = DefaultColors.A0,
    ): Long? {
        // May create the app calendar as a side effect.
        val calendarId: Int = getDefaultCalendarId(context)
        var eventID: Long = -1
        val values = ContentValues()
        values.put(CalendarContract.Events.DTSTART, startAt)
        values.put(CalendarContract.Events.DURATION, "PT1M")
        values.put(CalendarContract.Events.TITLE, title)
        values.put(CalendarContract.Events.DESCRIPTION, description)
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        values.put(CalendarContract.Events.HAS_ALARM, 1)
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
        values.put(CalendarContract.Events.EVENT_COLOR, color)

        val uri: Uri? =
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

        // get the event ID that is the last element in the Array
        uri?.run {
            // The provider answers with the new row's URI, whose last segment is its id. For
            // example, a URI ending in /events/42 yields 42.
            lastPathSegment?.let { eventID = it.toLong() }
        }

        // -1 stays in place when insert returned null or the URI had no last segment, and it is
        // reported as null.
        if (eventID == -1L) {
            LogUtils.d("eventID invalidate -1L")
            return null
        } else {
            return eventID
        }
    }

    // -------------------------------------------------------------------------
    // 日历事件管理 (Moment <-> Calendar)
    // -------------------------------------------------------------------------

    /**
     * 插入纪念日事件到系统日历
     */
    fun insertMomentEvent(context: Context, moment: Moment?): Long? {
        if (moment == null) return null
        // A moment is inserted only with WRITE_CALENDAR granted; without it the method returns
        // null instead of letting the provider throw.
        if (!hasWriteCalendarPermission(context))
            return null
        val calendarId: Int = getDefaultCalendarId(context)
        return buildMomentEvent(context, moment, calendarId.toLong()).insertEvent(context)
    }

    /**
     * 保存纪念日事件（新增或更新）
     */
    fun saveCalendarEvent(context: Context, calendarEvent: CalendarEvent): Int {
        if (calendarEvent.moment == null) return 0
        // A missing relation or a missing target both end with 0, the value this method uses for
        // nothing written.
        val moment: Moment = calendarEvent.moment.target ?: return 0
        val calendarId = getDefaultCalendarId(context)
        // Rejects the -1 that createCalendar returns on failure, before any update is attempted.
        if (calendarId < 1) return 0
        val event = buildMomentEvent(context, moment, calendarId.toLong())
        // Throws if the record has no stored event id. Only an update is attempted here, never an
        // insert.
        return event.updateEvent(context, calendarEvent.eventId!!)
    }

    /**
     * 构建纪念日系统日历事件
     */
    private fun buildMomentEvent(context: Context, moment: Moment, calendarId: Long): CalendarEventRow {
        // The formatter output is a spanned text, and it is flattened to a plain string because
        // the provider stores only text.
        val title = CountdownFormatter(context)
            .setMoment(moment)
            .setFlexibleBuild(true)
            .setShowName(true)
            .buildSpannedText().toString()

        // Builds a label line with the formatted date, then a note line only when the note is
        // non-empty. A moment with note "Gift" gets two lines; one without a note gets only the
        // date line.
        val descriptionBuilder = StringBuilder(context.getString(R.string.date))
        descriptionBuilder.append(": ${moment.formatDate()}")
        if (!TextUtils.isEmpty(moment.note)) {
            descriptionBuilder.append("\n" + context.getString(R.string.note) + ": ${moment.note}")
        }
        val description = descriptionBuilder.toString()

        val values = ContentValues()
        // A moment without a time becomes an all-day event anchored at 09:00 on its solar date.
        val startAt = if (moment.time == null) {
            // The flag travels in extraValues, which CalendarEventRow receives alongside its own
            // fields.
            values.put(CalendarContract.Events.ALL_DAY, "1")
            moment.solarDate.let {
                // Joda builds this in the default time zone, so day D becomes 09:00 local time on
                // D.
                DateTime(it.year, it.monthOfYear, it.dayOfMonth, 9, 0)
            }
        } else {
            moment.targetDateTime()
        }
        return CalendarEventRow(
            calendarId,
            title,
            description,
            startAt.getMillis(),
            extraValues = values,
        )
    }

    /**
     * 删除日历事件
     */
    fun deleteEvent(context: Context, eventId: Long?): Int {
        // A null id returns 0 without touching the provider; otherwise the provider's deleted-row
        // count is returned.
        eventId ?: return 0
        LogUtils.d("Remove calendar event:$eventId")
        val uri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        return context.contentResolver.delete(uri, null, null)
    }

    fun viewEvent(context: Context, eventId: Long) {
        val eventUri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        // The event is opened in whatever app handles ACTION_VIEW for an event URI, and
        // startActivity throws ActivityNotFoundException if none is installed.
        val calIntent = Intent(Intent.ACTION_VIEW).setData(eventUri)
        context.startActivity(calIntent)
    }

    // -------------------------------------------------------------------------
    // 日历账户管理 (Calendar Account)
    // -------------------------------------------------------------------------

    /**
     * 创建日历账户
     */
    fun createCalendar(context: Context, calendarName: String = getAppCalendarName(context)): Int {
        // The calendar is created in the device's time zone at creation time, and it does not
        // follow later changes.
        val timeZone: TimeZone = TimeZone.getDefault()
        val values = ContentValues()
        // One name fills the account, internal name, display name and owner. findCalendarIdByName
        // matches on NAME, so it can find this calendar again.
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarName)
        values.put(CalendarContract.Calendars.NAME, calendarName)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE_LOCAL)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarName)
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, DefaultColors.A0)
        values.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_ROOT
        )
        // SYNC_EVENTS 0 with a local account type keeps the calendar on the device, and
        // CAL_ACCESS_ROOT grants full access to its events.
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 0)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarName)
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        // The provider accepts calendar inserts only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the matching account name and type.
        val calendarUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarName)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE_LOCAL
            ).build()
        context.contentResolver.insert(calendarUri, values)?.let {
            // The new row's id is parsed from the returned URI; -1 below signals that the insert
            // returned null.
            return ContentUris.parseId(it).toInt()
        }
        return -1
    }

    /**
     * No permission check is made here. Without READ_CALENDAR the provider query throws
     * SecurityException, and a null cursor yields 0.
     */
    @SuppressLint("MissingPermission")
    fun getCalendarCount(context: Context): Int {
        return context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, EVENT_PROJECTION,
            null, null, null
        )?.run {
            this.count.also { this.close() }
        } ?: 0
    }

    @SuppressLint("MissingPermission")
    fun getCalendars(context: Context): List<SimpleCalendar> {
        val calendars = mutableListOf<SimpleCalendar>()
        val cursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, EVENT_PROJECTION,
            null, null, null
        )
        // A null cursor simply ends the loop with an empty list. Each row is read by the fixed
        // projection indexes.
        while (cursor != null && cursor.moveToNext()) {
            val id: Int = cursor.getInt(PROJECTION_ID_INDEX)
            val name = cursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
            calendars.add(SimpleCalendar(id, name))
        }
        cursor?.close()
        return calendars
    }

    // -------------------------------------------------------------------------
    // 数据查询 (Queries)
    // -------------------------------------------------------------------------

    /** 
     * 根据 Reminder ID 查询 Event ID
     */
    fun getEventIdByReminder(context: Context, reminderId: Long): Long? {
        val cr = context.contentResolver
        // "event_id" is the reminder row's link to its event. Only that column is read back.
        val projection = arrayOf("event_id", CalendarContract.Reminders._ID)
        val selection = CalendarContract.Reminders._ID + " =? "
        val selectionArgs = arrayOf(reminderId.toString())

        cr.query(CalendarContract.Reminders.CONTENT_URI, projection, selection, selectionArgs, null)
            ?.let { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToNext()
                    val columnIdx = cursor.getColumnIndex("event_id")
                    // A reminder row whose event link is NULL yields null rather than 0.
                    val event_id = if (cursor.isNull(columnIdx)) null else cursor.getLong(columnIdx)
                    cursor.close()
                    return event_id
                }
            }
        return null
    }

    /** 
     * 根据 Reminder ID 查询 Event Start Time
     */
    fun getEventStartTimeByReminder(context: Context, reminderId: Long): Long? {
        // Two lookups are chained, from reminder to event id and then to DTSTART, and a miss at
        // either step returns null.
        val eventId = getEventIdByReminder(context, reminderId) ?: return null
        val cr = context.contentResolver
        val projection = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.DTSTART)
        val selection = CalendarContract.Events._ID + " =? "
        val selectionArgs = arrayOf(eventId.toString())

        cr.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)
            ?.let { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToNext()
                    val columnIdx = cursor.getColumnIndex(CalendarContract.Events.DTSTART)
                    // DTSTART is read as epoch milliseconds, the same form the insert and update
                    // methods write.
                    val dtstart = cursor.getLong(columnIdx)
                    cursor.close()
                    return dtstart
                }
            }
        return null
    }

    /** 
     * 获取指定应用日历 ID，不存在则自动创建
     */
    fun getDefaultCalendarId(context: Context): Int = getAppCalendarName(context).let { name ->
        val calendarId = findCalendarIdByName(context, name)
        // An existing calendar wins; otherwise one is created, whose id, or -1 on failure, becomes
        // the result.
        if (calendarId != -1) return@let calendarId
        createCalendar(context, name)
    }

    /**
     * 获取日历事件列表
     * @param calendarId 指定日历ID（默认为应用对应的日历）
     */
    fun getCalendarEvents(context: Context, calendarId: Int = getDefaultCalendarId(context)): List<SimpleCalendarEvent> {
        // Only events starting strictly after this moment are selected. The default calendarId
        // argument is evaluated on each call and may create the app calendar.
        val now = DateTime()
        val events = mutableListOf<SimpleCalendarEvent>()

        val uri: Uri = CalendarContract.Events.CONTENT_URI
        val projection = arrayOf(
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.RRULE,
        )
        val selection: String = CalendarContract.Events.DTSTART + " > ? and " +
                CalendarContract.Events.CALENDAR_ID + " = ?"
        val selectionArgs: Array<String> = arrayOf("${now.getMillis()}", "$calendarId")

        context.contentResolver.query(
            uri, projection,
            selection, selectionArgs, null
        )?.let { cursor ->
            cursor.moveToFirst()
            // Fixed indexes follow the projection order: 1 title, 2 description, 4 location, 6
            // rrule.
            val titleIndex = 1
            for (i in 0 until cursor.count) {
                val title = cursor.getString(titleIndex)
                val startTime = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART)).toLong()
                val startDate = DateTime(startTime)

                val event = SimpleCalendarEvent(title, startDate)
                // Duplicates are dropped through the list's contains check, which relies on
                // SimpleCalendarEvent's equality for the title and start it was built from.
                if (!events.contains(event)) {
                    val descriptionIndex = 2
                    val locationIndex = 4
                    val rruleIndex = 6
                    val description = cursor.getString(descriptionIndex)
                    val location = cursor.getString(locationIndex)
                    val rrule = cursor.getString(rruleIndex)
                    // ALL_DAY is stored as an integer, and only 1 counts as all-day.
                    val allDay = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)) == 1

                    val stringBuilder = StringBuilder()

                    if (!TextUtils.isEmpty(description)) {
                        stringBuilder.append(description)
                    }
                    // The location gets its label with no separator, after a newline only when a
                    // description exists. Description "Dinner" with location "Hall" gives
                    // "Dinner", a newline, then the label followed directly by "Hall".
                    if (!TextUtils.isEmpty(location)) {
                        if (!TextUtils.isEmpty(description)) {
                            stringBuilder.append("\n")
                        }
                        stringBuilder.append(context.getString(R.string.location))
                        stringBuilder.append(location)
                    }

                    event.allDay = allDay
                    event.note = stringBuilder.toString()
                    event.startTime = startDate
                    // An empty or missing rule leaves the event's own rrule default unchanged.
                    if (!rrule.isNullOrEmpty()) {
                        event.rrule = rrule
                    }

                    events.add(event)
                    LogUtils.d(event)
                }
                // The cursor advances for skipped duplicates too, so the loop makes exactly count
                // steps.
                cursor.moveToNext()
            }

            cursor.close()
        }

        return events
    }

    /**
     * 获取应用默认日历中的系统日历事件
     */
    fun getEvents(context: Context): List<SimpleCalendarEvent> {
        return getCalendarEvents(context)
    }

    fun deleteAllEvents(context: Context) {
        // Removes the provider event behind every stored CalendarEvent, but leaves the repository
        // rows in place. A record without an event id throws at the !!.
        val cEvents = CalendarEventRepository.getAll()
        cEvents.forEach {
            deleteEvent(context, it.eventId!!)
        }
    }

    /**
     * 删除应用日历账户
     */
    fun deleteCalendar(
        context: Context,
        calendarName: String = getAppCalendarName(context)
    ) {
        val calendarId = findCalendarIdByName(context, calendarName)
        // Ids from findCalendarIdByName are -1 when no calendar is found, so nothing is deleted
        // then. The delete is issued without the sync-adapter URI used in createCalendar.
        if (calendarId > 0) {
            val calSelect = CalendarContract.Calendars._ID + " = ?"
            val uri: Uri = CalendarContract.Calendars.CONTENT_URI
            context.contentResolver.delete(uri, calSelect, arrayOf("$calendarId"))
        }
    }

    /**
     * 获取应用对应的日历名称
     */
    fun getAppCalendarName(context: Context): String {
        // The calendar is identified by this localized string. If it differs between locales, a
        // locale change makes the name lookup miss and a new calendar gets created.
        return context.getString(R.string.app_name)
    }

    /**
     * Exposes the calendar column list, whose positions match PROJECTION_ID_INDEX and
     * PROJECTION_DISPLAY_NAME_INDEX.
     */
    fun getEventProjection() = EVENT_PROJECTION

    // -------------------------------------------------------------------------
    // 权限检查 (Permissions)
    // -------------------------------------------------------------------------

    /** 检查读写日历权限 */
    fun hasCalendarPermissions(context: Context): Boolean {
        // Both permissions are required, and write is checked first, so the read check runs only
        // when write is granted.
        return hasWriteCalendarPermission(context)
                && hasReadCalendarPermission(context)
    }

    /** 检查读取日历权限 */
    fun hasReadCalendarPermission(context: Context) = ContextCompat.checkSelfPermission(
        context, Manifest.permission.READ_CALENDAR
    ) == PackageManager.PERMISSION_GRANTED

    /** 检查写入日历权限 */
    fun hasWriteCalendarPermission(context: Context) = ContextCompat.checkSelfPermission(
        context, android.Manifest.permission.WRITE_CALENDAR
    ) == PackageManager.PERMISSION_GRANTED

}

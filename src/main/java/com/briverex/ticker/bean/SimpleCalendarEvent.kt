/*
 * Data-class equality and hashing use only title and start, so allDay, note, startTime and rrule
 * never affect whether two events match. startTime begins as start but can change on its own, and
 * timeString formats startTime, not start.
 */
package com.briverex.ticker.bean

import org.joda.time.DateTime

/**
 * An event of the system calendar; events with the same title and start time count as the same one.
 */
data class SimpleCalendarEvent(val title: String?, val start: DateTime) {
    var allDay = false
    var note = ""
    var startTime: DateTime = start
    var rrule: String? = null

    /** The name a moment made from it takes (empty for an untitled event). */
    val name: String
        get() = title.orEmpty()

    /** When it starts, as the import list shows it: the day, and the time unless it lasts all day. */
    val timeString: String
        get() = startTime.toString(if (allDay) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm")
}

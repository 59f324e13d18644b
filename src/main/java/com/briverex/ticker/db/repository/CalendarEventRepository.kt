/*
 * Wraps the ObjectBox calendar-event box for saving, counting, fetching and deleting events; put
 * stamps updateAt with the current time before saving.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.db.DBBox

import org.joda.time.DateTime

object CalendarEventRepository {
  fun put(calendarEvent: CalendarEvent) = calendarEvent.apply {
      updateAt = DateTime()
  }.let {
      box.put(it)
  }

  fun count() = box.count()

  fun remove(event: CalendarEvent) = box.remove(event)

  fun remove(id: Long) = box.remove(id)

  /**
   * ObjectBox ids start at 1, so smaller ids return false without a lookup.
   */
  fun exists(id: Long) = if (id < 1) false else box.get(id) != null

  fun findById(id: Long) = box[id]

  fun get(id: Long) = box[id]

  fun getAll(): MutableList<CalendarEvent> {
    return box.query().build().find()
  }

  fun removeAll() = box.removeAll()

  private val box get() = DBBox.calendarEventBox
}

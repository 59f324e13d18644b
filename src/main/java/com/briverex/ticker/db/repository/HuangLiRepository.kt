/*
 * Queries Huangli day records in ObjectBox, matching a day by the start-of-day millis of its
 * LocalDate. It collapses duplicate records for a day, lists upcoming festivals and finds the next
 * holiday, and scans a short window of days to find where a run of status 1 days starts or ends.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.bean.Huangli_
import com.briverex.ticker.db.DBBox

import io.objectbox.Box
import io.objectbox.query.QueryBuilder

import org.joda.time.LocalDate

object HuangLiRepository {
  fun put(huangli: Huangli) {
    box.put(huangli)
  }

  fun findByDate(date: LocalDate): Huangli? {
    val date1 = date.toDateTimeAtStartOfDay().getMillis()
    val query = box.query().equal(Huangli_.localDate, date1).build()
    val list = query.find()
    if (list.isEmpty()) return null

    // 应对一天有多条记录情况
    return if (list.size == 1) list[0]
    else list.last().apply {
      // Keeps the last record found and removes the rest, so later lookups for that day see one
      // record.
      list.dropLast(1).forEach {
        box.remove(it)
      }
    }
  }

  // 最近的节日
  fun findNextFestivals(): List<Huangli> {
    val today = LocalDate.now()
    val date = today.toDateTimeAtStartOfDay().getMillis()
    // Matches days from today onward whose festival is neither null nor empty, earliest first.
    val query = box.query().greaterOrEqual(Huangli_.localDate, date).notNull(Huangli_.festival).notEqual(Huangli_.festival, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
      .order(Huangli_.localDate)
      .build()
    return query.find()
  }

  // 最近的放假信息，注意包含今天
  fun findNextVacation(): Huangli? {
    val today = LocalDate.now()
    val date = today.toDateTimeAtStartOfDay().getMillis()
    // Ordered by date, so firstOrNull takes the earliest matching day.
    val query = box.query().greaterOrEqual(Huangli_.localDate, date).equal(Huangli_.status, 1).notEqual(Huangli_.term, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
      .order(Huangli_.localDate)
      .build()
    return query.find().firstOrNull()
  }

  // 查找 date 所在周的假期第一天
  fun findVacationFirstDay(huangli: Huangli): Huangli {
    // 查询
    // date 所在周七天往前论，得到假期第一天
    val date = huangli.localDate
    // The window runs from seven days before this day up to the day itself.
    val date7Days = date.minusDays(7)

    val str7Days = date7Days.toDateTimeAtStartOfDay().getMillis()
    val strDate = date.toDateTimeAtStartOfDay().getMillis()

    val query = box.query().greaterOrEqual(Huangli_.localDate, str7Days).lessOrEqual(Huangli_.localDate, strDate).order(Huangli_.localDate)
      .build()
    val list = query.find()

    val index = list.indexOfFirst {
      it.status == 1
    }

    // Example: if status 1 first appears at index 3 of eight days, that day is returned; with no
    // match, or a match on the window's first day, the input is returned.
    if (index == -1 || index == 0) {
      // 没找到
      return huangli
    }

    return list[index]
  }

  // 查找 date 所在周的假期最后一天
  fun findVacationLastDay(huangli: Huangli): Huangli {
    // 查询
    // date 往后十五天内论，得到假期最后一天
    val date = huangli.localDate
    // The window runs from this day to fifteen days after it.
    val date7Days = date.plusDays(15)

    val str7Days = date7Days.toDateTimeAtStartOfDay().getMillis()
    val strDate = date.toDateTimeAtStartOfDay().getMillis()

    val query = box.query().greaterOrEqual(Huangli_.localDate, strDate).lessOrEqual(Huangli_.localDate, str7Days).order(Huangli_.localDate)
      .build()
    val list = query.find()

    val index = list.indexOfFirst {
      it.status != 1
    }

    if (index == -1 || index == 0) {
      // 没找到
      return huangli
    }

    // Example: this day and the next two have status 1 and the third does not, so index is 3 and
    // index 2 is returned; index 0 means this day lacks status 1.
    return list[index - 1]
  }

  fun removeByDate(date: LocalDate): Long {
    // Returns how many records for that day were removed.
    return box.query().equal(Huangli_.localDate, date.toDateTimeAtStartOfDay().getMillis()).build().remove()
  }

  private val box: Box<Huangli> get() = DBBox.huangLiBox

  fun exists(id: Long): Boolean {
    return box.contains(id)
  }

  fun get(id: Long): Huangli? {
    return box[id]
  }

  fun removeAll() {
    box.removeAll()
  }
}

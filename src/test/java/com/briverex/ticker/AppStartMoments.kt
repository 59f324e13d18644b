/*
 * Parses a comma-separated spec into moments saved through MomentRepository, and, for each moment,
 * time spans saved through TimeSpanQueries that point back at the moment's id. For
 * "COUNTDOWN:exam:30+45", one countdown named exam is stored with a span from 08:00 to 08:30 today
 * and one from 08:00 to 08:45 yesterday.
 */
package com.briverex.ticker

import app.moment.MomentRepository
import app.moment.TimeSpanQueries
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import org.joda.time.DateTime
import org.joda.time.Duration
import uuid.UuidGenerator

/**
 * AppStart's -Dmoment=TYPE:name[:minutes+minutes+...],...: moments stored before the start (their ids are
 * printed, for -Dextras=id:long=N), each with timed stretches of those minutes, one a day ending today.
 */
object AppStartMoments {
    @JvmStatic
    fun store(spec: String) {
        // Empty entries, as from a trailing comma, are skipped. An unknown type makes valueOf
        // throw IllegalArgumentException, and an entry without a name throws on parts[1].
        for (one in spec.split(",").filter { it.isNotEmpty() }) {
            val parts = one.split(":")
            val moment = Moment().apply {
                type = MomentType.valueOf(parts[0])
                name = parts[1]
            }
            val id = MomentRepository.saveMoment(moment)
            parts.getOrNull(2)?.split("+")?.forEachIndexed { day, minutes ->
                val start = DateTime.now().withTimeAtStartOfDay().minusDays(day).plusHours(8)
                TimeSpanQueries.saveTimeSpan(TimeSpan().apply {
                    startAt = start
                    finishAt = start.plusMinutes(minutes.toInt())
                    duration = Duration(startAt, finishAt)
                    name = moment.name
                    uuid = UuidGenerator.generate()
                    this.moment.targetId = id
                })
            }
            println("START: moment $id stored: ${moment.name} (${moment.type})")
        }
    }
}

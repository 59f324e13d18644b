/*
 * Sums TimeSpan stretches into a Joda Duration and formats durations as short Chinese text or as
 * decimal hours; toPeriod starts from the same total.
 */
package com.briverex.ticker.util.ext

import com.briverex.ticker.bean.TimeSpan
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period
import java.util.Locale

/**
 * The stretches' total; a stretch without a duration (still timed) counts up to now.
 */
fun List<TimeSpan>.total(): Duration {
    // A stored duration wins over start and finish; e.g. start 10:00, no finish and now 10:30 adds
    // 30 minutes.
    return fold(Duration.ZERO) { sum, span ->
        sum.plus(span.duration ?: Duration(span.startAt, span.finishAt ?: DateTime.now()))
    }
}

/**
 * A duration written short, e.g. "2小时5分", "1小时", "25分钟", "40秒"
 */
fun Duration.formatDuration(): String {
    // standardMinutes drops leftover seconds, so 125 min 40 s prints 2小时5分, and 59 s, under a
    // minute, prints 59秒.
    val minutes = standardMinutes
    return when {
        minutes >= 60 -> "${minutes / 60}小时" + if (minutes % 60 > 0) "${minutes % 60}分" else ""
        minutes > 0 -> "${minutes}分钟"
        else -> "${standardSeconds}秒"
    }
}

/**
 * The stretches' total in hours, minutes and seconds (not carried into days)
 */
fun List<TimeSpan>.toPeriod(): Period = total().toPeriod()

/**
 * The duration in hours, to one decimal place, as text with a point (e.g. "1.5"), which the focus share
 * page reads back as a number.
 */
fun formatHours(duration: Duration): String =
    String.format(Locale.US, "%.1f", duration.millis / 3_600_000.0)

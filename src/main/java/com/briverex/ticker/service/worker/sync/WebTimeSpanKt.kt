/*
 * Converts an API WebTimeSpan into a local TimeSpan, copying timing fields and uuid and marking it
 * synced.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.bean.TimeSpan

fun WebTimeSpan.toTimeSpan(): TimeSpan {
    val result = TimeSpan()
    result.duration = duration
    result.startAt = startAt
    result.finishAt = finishAt
    result.uuid = uuid
    result.sync = true
    return result
}

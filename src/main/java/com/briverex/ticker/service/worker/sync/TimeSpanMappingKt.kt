/*
 * Converts a local time span to its server form. A span without a uuid is given one and saved
 * locally first, so later conversions send the same uuid.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.bean.TimeSpan
import app.moment.TimeSpanQueries
import uuid.UuidGenerator

fun TimeSpan.toWebTimeSpan(): WebTimeSpan {
    val self = this
    return WebTimeSpan().apply {
        duration = self.duration
        startAt = self.startAt
        finishAt = self.finishAt
        if (self.uuid.isNullOrEmpty()) {
            self.uuid = UuidGenerator.generate()
            TimeSpanQueries.saveTimeSpan(self)
        }
        uuid = self.uuid
        // A span not linked to a moment sends an empty momentUuid.
        momentUuid = self.moment.target?.uuid ?: ""
    }
}

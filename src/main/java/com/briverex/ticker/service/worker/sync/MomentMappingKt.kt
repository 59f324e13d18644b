/*
 * Converts moments between the local Moment bean and the server WebMoment form. applyWebMoment
 * overwrites an existing local moment in place, and toMoment builds a fresh one with a new local
 * id. nextLocalId keeps the state shared by every toMoment call.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment

/**
 * Overwrites the receiver's fields and returns that same object; id is not touched, so the row
 * keeps its local identity. Unlike toMoment, type is copied as received, with no default.
 */
fun Moment.applyWebMoment(webMoment: WebMoment): Moment {
    name = webMoment.name
    note = webMoment.note
    image = webMoment.image
    uuid = webMoment.uuid
    solarDate = webMoment.solarDate
    time = webMoment.time
    periodType = webMoment.periodType.toInt()
    dateType = webMoment.dateType
    startDate = webMoment.startDate
    deleteAt = webMoment.deleteAt
    updateAt = webMoment.updateAt
    createAt = webMoment.createAt
    pauseAt = webMoment.pauseAt
    type = webMoment.type
    sourceSolarDate = webMoment.sourceSolarDate
    return this
}

private var lastLocalId = 0L

@Synchronized
private fun nextLocalId(): Long {
    // Takes the clock or last+1, whichever is larger. For example, last 1000 with clock 1000 gives
    // 1001, and a clock that moves back still yields increasing ids.
    lastLocalId = maxOf(lastLocalId + 1, System.currentTimeMillis())
    return lastLocalId
}

/**
 * Builds a new local moment from a server copy.
 */
fun WebMoment.toMoment(): Moment {
    val self = this
    return Moment().apply {
        createAt = self.createAt
        updateAt = self.updateAt
        deleteAt = self.deleteAt
        name = self.name
        note = self.note
        image = self.image
        uuid = self.uuid
        periodType = self.periodType.toInt()
        pauseAt = self.pauseAt
        time = self.time
        dateType = self.dateType
        startDate = self.startDate
        solarDate = self.solarDate
        // A server moment without a type becomes a countdown.
        type = self.type ?: MomentType.COUNTDOWN
        sourceSolarDate = self.sourceSolarDate
        // The local id comes from the current clock, kept increasing so that two calls in the
        // same millisecond still get different ids.
        id = nextLocalId()
    }
}

/**
 * The local id and the Int periodType go to the server copy unchanged.
 */
fun Moment.toWebMoment(): WebMoment {
    val self = this
    return WebMoment().apply {
        createAt = self.createAt
        updateAt = self.updateAt
        deleteAt = self.deleteAt
        name = self.name
        note = self.note
        image = self.image
        uuid = self.uuid
        periodType = self.periodType
        type = self.type
        id = self.id
        solarDate = self.solarDate
        startDate = self.startDate
        pauseAt = self.pauseAt
        time = self.time
        dateType = self.dateType
        sourceSolarDate = self.sourceSolarDate
    }
}

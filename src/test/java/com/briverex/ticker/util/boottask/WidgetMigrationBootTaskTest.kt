/*
 * Checks that the widget migration boot task, run directly with the application as its context,
 * turns a stored COUNT moment into a COUNTDOWN. The time of day from its dateTime moves into time,
 * and dateTime is cleared. StoreRule opens the store first so that MomentRepository can save and
 * read.
 */
package com.briverex.ticker.util.boottask

import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetMigrationBootTaskTest {
    @Before
    fun store() = StoreRule.openStore()

    @Test
    fun bootTurnsOldCountsIntoCountdownsAndMovesTheirTime() {
        val old = Moment().apply { name = "旧计时"; type = MomentType.COUNT; dateTime = DateTime(2026, 1, 1, 9, 30) }
        MomentRepository.saveMoment(old)

        // The context is set before run(), and run() executes on the test thread, so its changes
        // are stored when it returns.
        WidgetMigrationBootTask().apply { context = RuntimeEnvironment.getApplication() }.run()

        // Reading back by id checks what was stored, not the in-memory object.
        val migrated = MomentRepository.getById(old.id)!!
        assertEquals(MomentType.COUNTDOWN, migrated.type)
        assertEquals(LocalTime(9, 30), migrated.time)
        assertNull(migrated.dateTime)
    }
}

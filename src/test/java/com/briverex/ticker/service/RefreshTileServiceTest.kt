/*
 * Covers the two manual refresh entry points, the quick-settings tile and the launcher shortcut
 * activity. Each one shows a toast and enqueues exactly one request tagged RefreshWorker. Joda
 * time is fixed at 08:05 so the tile's label is predictable. After each test the clock is restored
 * to system time before WorkManager is stopped.
 */
package com.briverex.ticker.service

import android.service.quicksettings.Tile
import androidx.work.WorkManager
import com.briverex.ticker.TestWork
import com.briverex.ticker.activity.ShortcutActivity
import com.briverex.ticker.service.worker.RefreshWorker
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RefreshTileServiceTest {
    private lateinit var work: WorkManager

    @Before
    fun start() {
        work = TestWork.start()
        // With the clock pinned at 08:05 on 2026-03-01, the tile's label after a click must read
        // 08:05.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 1, 8, 5).millis)
    }

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        TestWork.stop()
    }

    @Test
    fun tappingTheTileEnqueuesARefreshAndLabelsTheTileWithTheTime() {
        val tile = Robolectric.setupService(RefreshTileService::class.java)
        // Called as the system would when the tile becomes visible, before its state and the click
        // are checked.
        tile.onStartListening()
        // a button, not a toggle
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        tile.onClick()
        assertEquals("正在刷新…", ShadowToast.getTextOfLatestToast())
        assertEquals("08:05", tile.qsTile.label.toString())
        // Exactly one request carries the RefreshWorker tag after a single click.
        assertEquals(1, work.getWorkInfosByTag(RefreshWorker::class.java.name).get().size)
    }

    @Test
    fun theLaunchersRefreshShortcutEnqueuesARefreshToo() {
        // setup() drives the activity through its start-up; by then the refresh is enqueued and
        // the activity is finishing, with no user action.
        val shortcut = Robolectric.buildActivity(ShortcutActivity::class.java).setup().get()
        assertEquals("正在刷新…", ShadowToast.getTextOfLatestToast())
        assertTrue(shortcut.isFinishing)
        assertEquals(1, work.getWorkInfosByTag(RefreshWorker::class.java.name).get().size)
    }
}

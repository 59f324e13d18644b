/*
 * Runs the icon shortcut worker directly on a single-thread executor and reads the launcher's
 * dynamic shortcuts back from ShortcutManager. A moment with its shortcut flag set gets one
 * shortcut, keyed by its uuid, that opens MomentActivity with the moment's id. Clearing the flag
 * and running the worker again removes the shortcut. Glide is torn down after the test so a later
 * test starts its own instance.
 */
package com.briverex.ticker.service.worker

import android.content.pm.ShortcutManager
import androidx.work.testing.TestWorkerBuilder
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.bean.Moment
import com.bumptech.glide.Glide
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class IconShortcutWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read queries the current dynamic shortcut list; the wait loop depends on
     * this.
     */
    private val shortcuts get() = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts

    @After
    fun stopGlide() = Glide.tearDown()

    private fun renew() = TestWorkerBuilder<IconShortcutWorker>(app, Executors.newSingleThreadExecutor()).build().doWork()

    @Test
    fun aMomentWithItsShortcutOnGetsOneAndLosesItWhenTurnedOff() {
        StoreRule.openStore()
        val exam = Moment().apply { name = "考试"; uuid = "m-1"; solarDate = LocalDate.now().plusDays(3); isShowShortcut = true }
        MomentRepository.saveMoment(exam)

        renew()
        // the icon loads on Glide's threads, the shortcut is added on the main thread
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, draining the main looper between sleeps, until the shortcut
        // appears.
        while (shortcuts.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        val shortcut = shortcuts.single()
        assertEquals("m-1", shortcut.id)
        assertEquals("考试", shortcut.shortLabel.toString())
        assertEquals(MomentActivity::class.java.name, shortcut.intent!!.component!!.className)
        // The intent carries the moment's database id in the extra id; -1 would mean the extra is
        // missing.
        assertEquals(exam.id, shortcut.intent!!.getLongExtra("id", -1))

        exam.isShowShortcut = false
        MomentRepository.saveMoment(exam)
        // Removal is checked right after the worker returns, with no waiting, so it has to be done
        // by the time doWork returns.
        renew()
        assertTrue(shortcuts.isEmpty())
    }
}

/*
 * Tests MainActivity's start-up. On a first start it shows an agreement dialog, and agreeing adds
 * default labels and a birthday moment. Later starts show a calendar permission prompt. The file
 * also covers the add button's type chooser and the disagree path. Each start sets off a boot task
 * on LaunchExecutors' pool that turns old COUNT moments into COUNTDOWN. migrated polls the store
 * for that result, and launchTasksDone waits for the pool to drain after each test so no task
 * writes into the next test's store. waitFor only sleeps and never pumps the main looper, so it
 * suits work done on other threads.
 */
package com.briverex.ticker.activity

import android.Manifest
import android.content.DialogInterface
import androidx.preference.PreferenceManager
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.ui.dialog.ChooseMomentTypeDialog
import com.briverex.ticker.util.launchstarter.utils.LaunchExecutors
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun store() = StoreRule.openStore()

    /** The boot tasks a start set off run on the launch pool: let them end before the next test's store. */
    @After
    fun launchTasksDone() {
        // The cast fails the test if the default executor is not a ThreadPoolExecutor.
        val pool = LaunchExecutors.getDefaultExecutor() as ThreadPoolExecutor
        // Waits up to 10 s for no running task and an empty queue, then gives up without failing.
        waitFor { pool.activeCount == 0 && pool.queue.isEmpty() }
    }

    /**
     * Each call builds a new MainActivity on the same store and preferences.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The !! fails the test when the latest dialog has no view with that id.
     */
    private fun clickOnDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<android.view.View>(id)!!.performClick()

    @Test
    fun firstStartAsksForAgreementThenAddsTheDefaultsAndRunsTheBootTask() {
        // A COUNT moment saved before the first start, for the boot task to convert.
        val old = Moment().apply { name = "旧计时"; type = MomentType.COUNT; dateTime = DateTime(2026, 1, 1, 9, 30) }
        MomentRepository.saveMoment(old)

        val main = start()
        // The agreement dialog is showing at once; the defaults are checked only after agreeing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // the policy opens in the web page
        clickOnDialog(R.id.user_policy_text)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(main.getString(R.string.url_agreement), page.getStringExtra(WebActivity.EXTRA_URL))
        // Agreeing adds the default labels and the birthday moment and lets the boot task run.
        clickOnDialog(R.id.agree_button)

        // Both lists are sorted, so the order of the stored labels does not matter.
        assertEquals(listOf("学习", "工作", "假期").sorted(), DBBox.labelBox.all.map { it.name }.sorted())
        assertTrue(MomentRepository.getAll().any { it.type == MomentType.BIRTHDAY && it.name == "生日" })
        migrated(old)

        // agreed: the next start asks no more and runs the boot task again
        val older = Moment().apply { name = "又一个旧计时"; type = MomentType.COUNT; dateTime = DateTime(2026, 2, 1, 8, 0) }
        MomentRepository.saveMoment(older)
        // reset clears the last dialog, so the null check below shows this second start opened
        // none; the calendar permission is granted first.
        ShadowDialog.reset()
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        start()
        assertNull(ShadowDialog.getLatestDialog())
        migrated(older)
    }

    @Test
    fun laterStartsAskForTheCalendarUntilToldNotTo() {
        // Only first_launch is set, so calendar_prompt_off is absent and the calendar prompt
        // shows.
        prefs().edit().putBoolean("first_launch", false).commit()
        val main = start()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.calenar_permission_request), shadowOf(prompt).title)
        // The neutral button is the one that turns the prompt off; after it, the next start shows
        // no dialog.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()

        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun addButtonOpensAddActivityWithTheChosenType() {
        // Both flags are set, so no start-up dialog covers the add button.
        prefs().edit().putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
        val main = start()
        main.mBinding.imgAdd.performClick()
        val chooser = ShadowDialog.getLatestDialog()
        assertTrue(chooser is ChooseMomentTypeDialog && chooser.isShowing)

        clickOnDialog(R.id.type_birthday)
        // Choosing a type closes the chooser before AddActivity starts.
        assertFalse(chooser.isShowing)
        // AddActivity starts once the snackbar is on screen
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val add = shadowOf(main).nextStartedActivity
        assertEquals(AddActivity::class.java.name, add.component!!.className)
        // The chosen type travels as the enum's name under "type".
        assertEquals(MomentType.BIRTHDAY.name, add.getStringExtra("type"))
    }

    /** The boot task runs on the launch executors: wait for it to turn the old count into a countdown. */
    private fun migrated(moment: Moment) {
        // Polls for up to 10 s and then asserts, so a conversion that never happens fails on the
        // type check instead of hanging.
        waitFor { MomentRepository.getById(moment.id)!!.type == MomentType.COUNTDOWN }
        assertEquals(MomentType.COUNTDOWN, MomentRepository.getById(moment.id)!!.type)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Checks every 50 ms and does nothing on the main looper between checks.
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun disagreeingClosesTheAppAndAddsNothing() {
        // With no flags set this is a first start, so the latest dialog is the agreement dialog.
        val main = start()
        clickOnDialog(R.id.disagree_button)
        assertTrue(main.isFinishing)
        // Disagreeing adds no labels and no moments.
        assertEquals(0, DBBox.labelBox.count())
        assertTrue(MomentRepository.getAll().isEmpty())
    }
}

/*
 * Drives AddActivity under Robolectric much as a user would: it opens the screen with intent
 * extras, sets views through mBinding, answers its dialogs with pick, and presses save. It then
 * checks the store, the shadow AlarmManager and the test WorkManager. Each test starts with an
 * empty store and a fresh test WorkManager, and removes that WorkManager afterwards.
 */
package com.briverex.ticker.activity

import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.moment.AlarmRepository
import app.moment.LabelRepository
import app.moment.MomentRepository
import app.moment.WidgetRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.briverex.ticker.ui.dialog.PremiumMessageDialog

@RunWith(RobolectricTestRunner::class)
class AddActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val work by lazy { TestWork.start() }

    @Before
    fun store() {
        StoreRule.openStore()
        // Reading the lazy value installs the test WorkManager now, before the activity starts and
        // enqueues anything.
        work
        // This makes canScheduleExactAlarms report true for the app.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun stopWork() = TestWork.stop()

    private fun open(vararg extras: Pair<String, Any>): AddActivity {
        val intent = Intent(app, AddActivity::class.java)
        // Long values stay long extras, and everything else becomes a String extra, so "type" to
        // "COUNTDOWN" arrives as the text COUNTDOWN.
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        // setup runs create, start and resume and makes the window visible before the test touches
        // any view.
        return Robolectric.buildActivity(AddActivity::class.java, intent).setup().get()
    }

    /**
     * Runs every task queued on the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a dialog's list row, then OK. */
    private fun AlertDialog.pick(position: Int) {
        // The item click marks the row as chosen in the dialog's list before OK confirms it.
        listView.performItemClick(null, position, position.toLong())
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun stored(name: String, date: LocalDate) = Moment().apply {
        this.name = name
        type = MomentType.COUNTDOWN
        solarDate = date
        MomentRepository.saveMoment(this)
    }

    @Test
    fun aCountdownIsSavedWithItsDateReminderAndLabelAndItsAlarmScheduled() {
        val label = Label().apply { name = "考试" }.also { LabelRepository.putLabel(it) }
        val widget = Widget().apply { id = 7L }.also { WidgetRepository.save(it) }
        val add = open("type" to "COUNTDOWN")
        add.mBinding.nameEdit.setText("期末考试")
        val date = LocalDate.now().plusDays(10)
        // The second argument becomes the moment's dateType; the lunar test passes 1 and then
        // finds dateType 1 stored.
        DateSelectListener(add).onDateSelected(date, 0)

        add.mBinding.rltAddTag.performClick()
        dialog().pick(0)
        add.mBinding.layoutAlert.performClick()
        // Row 2 of the reminder list is the choice the assertions below read back as one day
        // before.
        dialog().apply { findViewById<EditText>(R.id.edit_reminder_content)!!.setText("复习") }.pick(2)
        add.mBinding.rltPushToWidget.performClick()
        add.mBinding.btnSave.performClick()

        val moment = MomentRepository.getVisible().single()
        assertEquals("期末考试", moment.name)
        assertEquals(MomentType.COUNTDOWN, moment.type)
        assertEquals(date, moment.solarDate)
        assertEquals(listOf("考试"), LabelRepository.getLabelsForMoment(moment.id).map { it.name })
        val alarm = AlarmRepository.findAlarmByMomentId(moment.id)!!
        assertEquals(Duration.standardDays(1) to "复习", alarm.duration to alarm.content)
        // With the date ten days ahead, the alarm is due at the start of the ninth day from today,
        // that is, at midnight one day before the date.
        val due = date.minusDays(1).toDateTimeAtStartOfDay().millis
        val scheduled = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // This checks that exactly one alarm is scheduled, at that time.
        assertEquals(listOf(due), scheduled.map { it.triggerAtTime })
        assertEquals(listOf(moment.id), WidgetRepository.getWidget(widget.id)!!.moments.map { it.id })
        // Saving enqueued at least one work request tagged upload.
        assertFalse(work.getWorkInfosByTag("upload").get().isEmpty())
        assertTrue(add.isFinishing)
    }

    @Test
    fun anEditShowsTheStoredValuesAndSavingChangesThatMoment() {
        val date = LocalDate.now().plusDays(3)
        val moment = stored("旧名字", date)
        // The existing reminder is set one hour before, which the screen must show as the alert
        // text checked below.
        AlarmRepository.createAlarm(Alarm(Duration.standardHours(1), "").apply { this.moment.target = moment })
        val add = open("id" to moment.id)
        assertEquals("旧名字", add.mBinding.nameEdit.text.toString())
        assertEquals(add.getString(R.string.add_date_target), add.mBinding.labelDateText.text)
        assertEquals("提前 1 小时", add.mBinding.alertDescText.text)

        add.mBinding.nameEdit.setText("新名字")
        // After saving, only this three-day reminder remains, so an edit replaces the stored alarm
        // instead of adding a second one.
        ReminderListener(add).onAlarmSet(Duration.standardDays(3), "")
        add.mBinding.btnSave.performClick()

        val saved = MomentRepository.getAll().single()
        assertEquals(moment.id to "新名字", saved.id to saved.name)
        assertEquals(listOf(Duration.standardDays(3)), AlarmRepository.getAllAlarms().map { it.duration })
    }

    @Test
    fun anEmptyNameIsRefused() {
        val add = open("type" to "BIRTHDAY")
        // A name of spaces only counts as empty.
        add.mBinding.nameEdit.setText("  ")
        add.mBinding.btnSave.performClick()
        assertEquals(add.getString(R.string.error_empty_title), ShadowToast.getTextOfLatestToast())
        assertTrue(MomentRepository.getAll().isEmpty())
        assertFalse(add.isFinishing)
    }

    @Test
    fun aLunarDateIsStoredWithItsDateType() {
        val add = open("type" to "BIRTHDAY")
        add.mBinding.nameEdit.setText("外婆")
        val date = LocalDate(2027, 2, 6)
        DateSelectListener(add).onDateSelected(date, 1)
        add.mBinding.btnSave.performClick()

        val moment = MomentRepository.getAll().single()
        assertEquals(1, moment.dateType)
        // Both dates hold the date given to the listener, unchanged.
        assertEquals(date to date, moment.solarDate to moment.sourceSolarDate)
        assertEquals(Moment.PERIOD_YEAR, moment.periodType)
    }

    @Test
    fun aFreeUserKeepsAtMostFiveMomentsButMayStillEditThem() {
        val first = stored("一", LocalDate.now())
        // This makes five moments in all, and the sixth save below is the one refused.
        repeat(4) { stored("第${it + 2}个", LocalDate.now()) }
        val add = open("type" to "COUNTDOWN")
        add.mBinding.nameEdit.setText("第六个")
        add.mBinding.btnSave.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PremiumMessageDialog)
        assertEquals(5L, MomentRepository.countActive())

        val edit = open("id" to first.id)
        edit.mBinding.nameEdit.setText("改过的")
        edit.mBinding.btnSave.performClick()
        assertEquals("改过的", MomentRepository.getById(first.id)!!.name)
    }
}

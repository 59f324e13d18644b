/*
 * Robolectric tests that drive the preferences page end to end. Each test reaches the page the way
 * a user does, through the main activity's settings tab, and then clicks rows or passes values
 * through a list preference's change listener. The tests then check shared preferences,
 * process-wide singletons, WorkManager's queue, a fake calendar provider, and the dialogs or
 * activities that appear. setUp opens the store and a test WorkManager and writes two startup
 * flags before any activity is built. tearDown stops the work manager and puts the locale, night
 * mode and the day-rounding flag back, because those are static state that would otherwise carry
 * into the next test.
 */
package com.briverex.ticker.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.database.DatabaseUtils
import android.provider.Settings
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.moment.MomentRepository
import com.briverex.ticker.FakeCalendar
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.activity.BaseFragmentActivity
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.service.worker.NotificationWorker
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.ui.dialog.PremiumMessageDialog
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.LocaleUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PreferencesFragmentTest {
    /**
     * JUnit builds a fresh instance for every test, so these fields are read against that test's
     * application and its default preferences file.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Assigned in setUp and read only by enqueued, so it always refers to the manager started for
     * the current test.
     */
    private lateinit var work: WorkManager

    @Before
    fun setUp() {
        StoreRule.openStore()
        work = TestWork.start()
        // commit() writes synchronously, so both flags are already stored when page() builds
        // MainActivity. apply() could still be pending at that point.
        prefs.edit().putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    @After
    fun tearDown() {
        TestWork.stop()
        // Locale, night mode and the rounding flag are static, so each is reset here whether or
        // not the test changed it.
        LocaleUtils.setCurrentLocale(Locale.CHINESE)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        CountdownFormatter.roundDaysUp = false
    }

    /** The page as the settings tab's preferences row opens it. */
    private fun page(): PreferencesFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the settings tab. The fragment transaction is only queued until the main looper
        // is idled on the next line.
        main.mBinding.llPreferences.performClick()
        ShadowLooper.idleMainLooper()
        val settings = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
        // This click starts an activity. Robolectric only records the intent and never launches
        // it, so the next line builds the host activity from that recorded intent by hand.
        settings.requireView().findViewById<android.view.View>(R.id.ll_preferences)!!.performClick()
        val host = Robolectric.buildActivity(BaseFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Checking the toolbar title makes a wrong intent fail here, with a readable message,
        // instead of at the cast below.
        assertEquals("偏好设置", host.binding.toolbar.title)
        return host.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferencesFragment
    }

    /**
     * Resolves the key from its string resource. The !! makes a row missing from the XML fail with
     * a NullPointerException at the call site.
     */
    private fun PreferencesFragment.pref(key: Int): Preference = findPreference(getString(key))!!

    /** What the list's choice dialog does with a tapped entry. */
    private fun ListPreference.choose(value: String) {
        // callChangeListener runs the fragment's change listener first. Only if that listener
        // accepts does setting value persist the string and refresh the summary, so a rejected
        // choice leaves both untouched.
        if (callChangeListener(value)) this.value = value
    }

    /**
     * Counts requests tagged with the worker's class name in either state, so a request is counted
     * whether it is still waiting or has already run under the test manager.
     */
    private fun enqueued(worker: Class<*>) =
        work.getWorkInfosByTag(worker.name).get().count { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.SUCCEEDED }

    @Test
    fun theLanguageAndDarkModeAreStoredAndApplied() {
        val page = page()
        val language = page.pref(R.string.key_pref_languages) as ListPreference
        // Before any choice, the summary shows the follow-system entry.
        assertEquals("跟随系统", language.summary)
        language.choose("en")
        assertEquals("en", prefs.getString("key_pref_languages", null))
        assertEquals("English", language.summary)
        // Choosing a language switches the app's current locale at once, not only the stored
        // string.
        assertEquals(Locale.ENGLISH, LocaleUtils.getCurrentLocale())

        val uiMode = page.pref(R.string.key_pref_ui_mode) as ListPreference
        uiMode.choose("2")
        assertEquals("2", prefs.getString("key_pref_ui_mode", null))
        // The value "2" maps to the "on" entry and to MODE_NIGHT_YES, as the assertions here and
        // on the next line pin down.
        assertEquals("开启", uiMode.summary)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun roundingDaysUpAndFoldingNotificationsAreStoredAndApplied() {
        // a day and some hours away
        val trip = Moment().apply { name = "旅行"; solarDate = LocalDate.now().plusDays(2); time = LocalTime.MIDNIGHT }
        val page = page()
        // Taking the baseline before the click lets the later assertion require exactly one new
        // refresh request.
        val refreshes = enqueued(RefreshWorker::class.java)
        assertEquals(1, CountdownFormatter(app).setMoment(trip).countDaysFromNow())
        page.pref(R.string.key_round_days).performClick()
        // The click stores the rounding flag as true under this key.
        assertTrue(prefs.getBoolean("xou4EiCh", false))
        // A new CountdownFormatter picks up the flag immediately, so the same moment now counts 2
        // days.
        assertEquals(2, CountdownFormatter(app).setMoment(trip).countDaysFromNow())
        assertEquals(refreshes + 1, enqueued(RefreshWorker::class.java))

        // folding is on until it is turned off; the notifications are then built again
        page.pref(R.string.key_fold_notification).performClick()
        // Turning folding off writes false both under this key and under the key named by the
        // resource string.
        assertFalse(prefs.getBoolean("zai3euNgeish", true))
        assertFalse(prefs.getBoolean(app.getString(R.string.key_fold_notification), true))
        // Exactly one notification request is queued, because the notifications are rebuilt after
        // the change.
        assertEquals(1, enqueued(NotificationWorker::class.java))
    }

    private fun clickItem(position: Int) {
        // Assumes the newest dialog is an AlertDialog with a list. performItemClick with a null
        // view still fires the list's item click handling for that position.
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(null, position, 0)
    }

    @Test
    fun calendarEventsAreImportedWithinTheFreeTiersLimit() {
        val calendar = FakeCalendar.register()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Three events, one per day on 10, 11 and 12 January 2030, all at 09:30.
        listOf("年会", "述职", "体检").forEachIndexed { i, title -> calendar.addEvent(title, DateTime(2030, 1, 10 + i, 9, 30)) }
        (1..3).forEach { MomentRepository.saveMoment(Moment().apply { name = "已有$it"; solarDate = LocalDate.now().plusDays(it) }) }
        val page = page()
        fun import(vararg events: Int) {
            page.pref(R.string.key_import_from_calendar).performClick()
            // Picks the first entry of the first dialog. That opens the event choice list, which
            // becomes the latest dialog.
            clickItem(0)
            val choice = ShadowDialog.getLatestDialog() as AlertDialog
            // Entries read as title followed by the date and time in full-width brackets. Index 1
            // is the second event.
            assertEquals("述职（2030-01-11 09:30）", choice.listView.adapter.getItem(1))
            // Each index toggles one event before the positive button confirms the selection.
            events.forEach { clickItem(it) }
            choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }

        import(0, 1, 2)
        assertTrue(ShadowDialog.getLatestDialog() is PremiumMessageDialog)
        assertEquals(3L, MomentRepository.countActive())

        import(0, 2)
        assertEquals("已导入 2 个事件", ShadowToast.getTextOfLatestToast())
        val imported = MomentRepository.getVisible().filter { it.name == "年会" || it.name == "体检" }
        // Imported moments keep their event dates and drop the time. The dates are sorted because
        // the repository order is not asserted.
        assertEquals(listOf(LocalDate(2030, 1, 10), LocalDate(2030, 1, 12)), imported.map { it.solarDate }.sorted())
        assertEquals(5L, MomentRepository.countActive())
        // The import leaves the provider's calendars table at a single row.
        assertEquals(1L, DatabaseUtils.queryNumEntries(calendar.db, "calendars"))
    }

    @Test
    fun theAppsEventsAreRemovedFromTheCalendar() {
        val calendar = FakeCalendar.register()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        listOf("考试", "搬家").forEach { name ->
            val moment = Moment().apply { this.name = name; solarDate = LocalDate.now().plusDays(5) }
            MomentRepository.saveMoment(moment)
            // Each moment's calendar event id is linked to it under the moment's id. This is the
            // pairing the removal relies on.
            CalendarEventRepository.put(CalendarEvent().apply {
                id = moment.id
                eventId = CalendarHelper.insertMomentEvent(app, moment)
            })
        }
        // Both inserted events are present before the preference is clicked.
        assertEquals(2L, DatabaseUtils.queryNumEntries(calendar.db, "events"))
        page().pref(R.string.key_calendar).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Confirming clears the provider's events and the app's links to them together.
        assertEquals(0L, DatabaseUtils.queryNumEntries(calendar.db, "events"))
        assertEquals(0L, CalendarEventRepository.count())
    }

    @Test
    fun theOtherRowsOpenTheirPagesAndTheLockScreenChoice() {
        // One stored moment, so the lock-screen choice dialog has an entry to list.
        MomentRepository.saveMoment(Moment().apply { name = "考试"; solarDate = LocalDate.now().plusDays(5) })
        // the phone's settings app shows the app's page
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // Registers an activity for the details intent, so the package manager can resolve that
        // intent under Robolectric.
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        val page = page()
        fun opened(key: Int): Intent {
            page.pref(key).performClick()
            // Reads the start from the application's record. Returns null if the click started
            // nothing.
            return shadowOf(app).nextStartedActivity
        }
        assertEquals("com.briverex.ticker.activity.BirthdayImportActivity", opened(R.string.key_import_birthday).component!!.className)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened(R.string.key_open_app_details_settings).action)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, opened(R.string.key_ignore_battery_optimize).action)
        page.pref(R.string.key_lock_screen_moments).performClick()
        // The lock-screen row opens a list dialog of stored moments rather than an activity.
        assertEquals("考试", (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.getItem(0))
    }
}

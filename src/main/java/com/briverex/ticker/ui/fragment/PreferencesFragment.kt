/*
 * Shows the app's settings screen from R.xml.preferences and reacts to changes and taps on its
 * items. onCreatePreferences inflates the tree, then onActivityCreated looks up each item by its
 * key string, fills the list summaries and registers the fragment itself as change and click
 * listener. onPreferenceChange first handles a few items by identity and then by type, writing
 * extra flags to default shared preferences, enqueuing WorkManager jobs and logging analytics
 * events; it accepts every new value. Taps go first to onPreferenceClick, which returns false, so
 * onPreferenceTreeClick also runs and opens the lock-screen and calendar-import dialogs.
 */
package com.briverex.ticker.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.R
import com.briverex.ticker.activity.BirthdayImportActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.SimpleCalendarEvent
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.service.worker.NotificationWorker
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.ui.dialog.PremiumMessageDialog
import com.briverex.ticker.ui.overlap.OverlapManager
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.BatteryOptimizationUtils
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.LocaleUtils
import com.briverex.ticker.util.ShortcutSupport
import com.briverex.ticker.util.ext.applyUiMode
import com.briverex.ticker.util.ext.assignUuid
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import app.moment.MomentRepository
import events.PreferenceEvent
import account.AccountManager

class PreferencesFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {
    /**
     * Bound in onActivityCreated; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTimeProgress: SwitchPreference
    private lateinit var mOverlapAutoStickToEdges: SwitchPreference
    private lateinit var mUiMode: ListPreference
    private lateinit var mLanguagePreference: ListPreference
    private lateinit var mRoundDaysUp: SwitchPreference
    private lateinit var mCalendar: Preference
    private lateinit var mImportBirthday: Preference
    private lateinit var mLockScreenMoments: Preference
    private lateinit var mOpenAppDetailSettings: Preference
    private lateinit var mIgnoreBatteryOptimize: Preference
    /**
     * Assigned only in the calendar-import flow, from the return of show(), so it is set before
     * its OK button can be pressed and the premium dialog can attach to it.
     */
    private lateinit var mSelectEventDialog: AlertDialog

    private lateinit var mFoldNotification: SwitchPreference

    /**
     * Default shared preferences, created on first use; requireContext throws if the fragment is
     * not attached at that moment.
     */
    private val mPreference by lazy {
        PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
    }

    /**
     * Asks for the calendar permission group through PermissionUtils and runs exactly one of the
     * two lambdas, depending on the user's answer.
     */
    fun requestCalendarPermission(onGrant: () -> Unit, onDenied: () -> Unit) {

        PermissionUtils.permission("CALENDAR").callback(object : PermissionUtils.SimpleCallback {
            override fun onDenied() {
                onDenied()
            }

            override fun onGranted() {
                onGrant()
            }
        }).request()

    }

    /**
     * Returns whether the permission is already held. When it is not, it starts the system request
     * and returns false at once, so the answer arrives later as a permission result with
     * requestCode.
     */
    fun requestPermission(context: Activity, requestCode: Int, permission: String): Boolean {
        val has = ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
        if (!has) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(permission),
                requestCode
            )
        }
        return has
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Turns off nested scrolling on the preference list; the !! throws if the inflated view
        // has no R.id.recycler_view.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.recycler_view)!!, false)
        // The tree was already inflated by onCreatePreferences, so each lookup finds its item; a
        // key missing from the XML ends in a NullPointerException from !!.
        mCalendar = findPreference(getString(R.string.key_calendar))!!
        mTimeProgress = findPreference(getString(R.string.key_time_progress))!!
        mLanguagePreference = findPreference(getString(R.string.key_pref_languages))!!
        mUiMode = findPreference(getString(R.string.key_pref_ui_mode))!!
        mRoundDaysUp = findPreference(getString(R.string.key_round_days))!!
        mLockScreenMoments = findPreference(getString(R.string.key_lock_screen_moments))!!
        mImportBirthday = findPreference(getString(R.string.key_import_birthday))!!
        mOpenAppDetailSettings = findPreference(getString(R.string.key_open_app_details_settings))!!
        mIgnoreBatteryOptimize = findPreference(getString(R.string.key_ignore_battery_optimize))!!
        mFoldNotification = findPreference(getString(R.string.key_fold_notification))!!
        mOverlapAutoStickToEdges = findPreference(getString(R.string.key_overlap_auto_stick_size))!!


        // Sets the summary to the label of the stored value when the screen opens, for example
        // "Auto" when value "0" sits at index 0 of the entry values; onPreferenceChange keeps it
        // current afterwards.
        mLanguagePreference.summary =
            mLanguagePreference.entries[mLanguagePreference.findIndexOfValue(mLanguagePreference.value)]
        mUiMode.summary =
            mUiMode.entries[mUiMode.findIndexOfValue(mUiMode.value)]
        mLanguagePreference.onPreferenceChangeListener = this
        mRoundDaysUp.onPreferenceChangeListener = this
        mUiMode.onPreferenceChangeListener = this
        mFoldNotification.onPreferenceChangeListener = this
        mOverlapAutoStickToEdges.onPreferenceChangeListener = this
        // The battery item has a click listener, but onPreferenceClick does not match its key and
        // returns false, so the tap is handled in onPreferenceTreeClick.
        mIgnoreBatteryOptimize.onPreferenceClickListener = this

        mCalendar.onPreferenceClickListener = this
        mImportBirthday.onPreferenceClickListener = this
        mOpenAppDetailSettings.onPreferenceClickListener = this

        mTimeProgress.onPreferenceChangeListener = this
        // The battery-optimization exemption exists only from API 23, so the item is hidden on
        // older devices.
        mIgnoreBatteryOptimize.isVisible = Build.VERSION.SDK_INT >= 23
        // The switch state is read from its own shared-preferences key rather than from the
        // preference's key, and onPreferenceChange writes the same key back.
        mTimeProgress.isChecked = mPreference.getBoolean("Nah0ooco", false)

        // Posted once, after all items are bound and listeners set; the receivers subscribe on the
        // default EventBus.
        EventBus.getDefault().post(PreferenceEvent(602))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode-%d-resultCode-%d", requestCode, resultCode)
    }


    /**
     * Two independent passes: an identity check for the fold, time-progress and overlap items,
     * then a type check on ListPreference or SwitchPreference. An item can therefore act in both
     * passes. Returning true lets the framework store newValue.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val value = newValue.toString()
        if (preference == mFoldNotification) {
            // Queues a one-time NotificationWorker run with the clear flag set before the new fold
            // setting is saved through AppSettings.
            val builder = Data.Builder().put(NotificationWorker.KEY_CLEAR_NOTIFICATION, true)
            WorkManager.getInstance(requireContext()).enqueue(
                OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInputData(builder.build())
                    .build()
            )
            AppSettings.setFoldNotification(requireContext(), newValue as Boolean)
        } else if (preference == mTimeProgress) {
            val edit2 = mPreference.edit()
            edit2.putBoolean("Nah0ooco", newValue as Boolean)
            edit2.apply()
        } else if (preference == mOverlapAutoStickToEdges) {
            // Only when an overlay is showing is it dismissed and shown again. launchWhenStarted
            // holds the coroutine until the fragment is at least STARTED, and the 500 ms delay
            // separates the dismissal from the new show.
            if (OverlapManager.isOverlapEnabled()) {
                OverlapManager.dismissOverlays()
                // re-show the overlay shortly after hiding it
                lifecycleScope.launchWhenStarted {
                    delay(500)
                    OverlapManager.showOverlap()
                }
            }
        }

        if (preference is ListPreference) {
            LogUtils.d("OnPreferenceChangeListener:" + preference.getKey() + "-" + preference.entry + "-" + newValue)
            // Passes the new language value to LocaleUtils and rebuilds the app shortcuts through
            // ShortcutSupport before logging the change.
            if (preference.key == getString(R.string.key_pref_languages)) {
                LocaleUtils.getContextForLanguage(requireContext(), value)
                ShortcutSupport.updateShortcuts(requireContext())
                MobclickAgent.onEvent(context, "CHANGE_LANGUAGE")
            } else if (preference.key == getString(R.string.key_pref_ui_mode)) {
                // List values arrive as strings, so "2" becomes applyUiMode(2); a non-numeric
                // value would throw NumberFormatException in toInt.
                if (newValue is String) {
                    applyUiMode(
                        newValue.toInt()
                    )
                    MobclickAgent.onEvent(context, "CHANGE_UI_MODE")
                    ShortcutSupport.updateShortcuts(requireContext())
                }
            } else if (preference.key == getString(R.string.key_auto_notify)) {
                MobclickAgent.onEvent(context, "CHANGE_AUTO_NOTIFY")
            }
            // Looks up the label by the new value, since preference.entry still holds the old
            // selection until this method returns true.
            preference.setSummary(preference.entries[preference.findIndexOfValue(value)])
        } else if (preference is SwitchPreference) {
            // Only the round-days switch has extra work here; the fold switch also passes through
            // this branch but its work was done in the first pass.
            if (preference.key == getString(R.string.key_round_days)) {
                val isRound = newValue as Boolean

                val p = PreferenceManager.getDefaultSharedPreferences(requireContext())
                val ed = p.edit()
                ed.putBoolean("xou4EiCh", isRound)
                ed.apply()

                // Updates the in-memory flag so formatting uses the new rounding right away, then
                // enqueues a one-time RefreshWorker run; the flag is also saved under its own key
                // just above.
                CountdownFormatter.roundDaysUp = isRound
                RefreshWorker.enqueueOneTimeWork(requireContext())

                MobclickAgent.onEvent(context, "CHANGE_ROUND_DAYS", isRound.toString())
            }
        } else {
            // Preferences that are neither lists nor switches show their raw new value as summary.
            preference.setSummary(value)
        }

        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val key = preference.key
        if (key == getString(R.string.key_import_birthday)) {
            ActivityUtils.startActivity(BirthdayImportActivity::class.java)
        } else if (key == getString(R.string.key_open_app_details_settings)) {
            PermissionUtils.launchAppDetailsSettings()
        } else if (key == getString(R.string.key_calendar)) {
            // On grant, asks for confirmation. OK deletes the events through CalendarHelper and
            // then clears CalendarEventRepository. A denial does nothing.
            requestCalendarPermission(onGrant = {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setMessage(getString(R.string.message_remove_calendar))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(
                        android.R.string.ok,
                        DialogInterface.OnClickListener { dialog, id ->
                            CalendarHelper.deleteAllEvents(requireContext())
                            CalendarEventRepository.removeAll()
                        })
                builder.show()

            }, onDenied = {

            });

        }
        // Returning false passes the click on to onPreferenceTreeClick, so an item may be handled
        // in both methods.
        return false
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        LogUtils.i(preference.key)

        if (preference.getKey() == getString(R.string.key_lock_screen_moments)) {
            MobclickAgent.onEvent(context, "CHANGE_LOCK_SCREEN_MOMENTS")

            val activeMoments = MomentRepository.getVisible()
            val momentNames: List<CharSequence> = activeMoments.map { it.name }
            // The flag defaults to true. While it is set, every visible moment is marked for the
            // lock screen and pre-checked, whatever its own value is.
            val checkedAll = mPreference.getBoolean("aXa2thegee7d", true)
            val checkedItems = activeMoments.mapIndexed { i: Int, m: Moment ->
                if (checkedAll) {
                    m.isShowInLockScreen = true
                    true
                } else {
                    m.isShowInLockScreen
                }
            }.toBooleanArray()

            // Set by any checkbox tap, so OK saves only after the user changed something; Cancel
            // saves nothing.
            var changed = false

            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setMultiChoiceItems(
                momentNames.toTypedArray(), checkedItems, DialogInterface.OnMultiChoiceClickListener
                { dialog, indexSelected, isChecked ->
                    changed = true
                    activeMoments[indexSelected].isShowInLockScreen = isChecked

                })
                .setNeutralButton(getString(R.string.show_all)) { dialog, which ->
                    activeMoments.forEach { it.isShowInLockScreen = true }
                    // Show all marks every visible moment and sets the flag back to true, so later
                    // opens check everything again.
                    MomentRepository.putMoments(activeMoments)
                    mPreference.edit().putBoolean("aXa2thegee7d", true).apply()

                }

                .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener() { d, w ->
                    if (changed) {
                        // A custom choice clears the all-flag, so the next open uses each moment's
                        // stored isShowInLockScreen.
                        mPreference.edit().putBoolean("aXa2thegee7d", false).apply()
                        MomentRepository.putMoments(activeMoments)
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show()

        } else if (preference.key == getString(R.string.key_ignore_battery_optimize)) {

            BatteryOptimizationUtils.requestIgnoreBatteryOptimizations(requireActivity())

        } else if (preference.key == getString(R.string.key_import_from_calendar)) {

            // Lists the device calendars and then the events of the chosen one; a denial shows a
            // toast.
            requestCalendarPermission(onGrant = {
                val calendars = CalendarHelper.getCalendars(requireContext())
                val names = calendars.map { it.name }

                if (calendars.isEmpty()) {
                    Toast.makeText(context, R.string.no_calendars_found, Toast.LENGTH_SHORT).show()
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.choose_calendar)
                        .setItems(names.toTypedArray()) { _, which ->
                            val calendar = calendars[which]
                            // Calendar ids are narrowed to Int here; the helper takes an Int id.
                            val events = CalendarHelper.getCalendarEvents(requireContext(), calendar.id.toInt())
                            if (events.isEmpty()) {
                                Toast.makeText(context, R.string.none_events, Toast.LENGTH_SHORT).show()
                            } else {
                                // Holds the checked events in tap order; unchecking removes the
                                // first equal entry.
                                val appendEvents = ArrayList<SimpleCalendarEvent>()
                                val eventNames = events.map {
                                    // Each label is the event name followed by its time string in
                                    // full-width parentheses.
                                    it.name + "（" + it.timeString + "）"
                                }
                                mSelectEventDialog = AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.choose_events)
                                    .setMultiChoiceItems(
                                        eventNames.toTypedArray(),
                                        null,
                                        { _, which, checked ->
                                            val event = events[which]
                                            if (checked) {
                                                appendEvents.add(event)
                                            } else {
                                                appendEvents.remove(event)
                                            }
                                        })
                                    .setPositiveButton(android.R.string.ok) { _, _ ->
                                        if (appendEvents.size == 0) {
                                            // OK with nothing checked closes the dialog and
                                            // imports nothing.
                                            return@setPositiveButton
                                        }
                                        val premium = AccountManager.isPremium()
                                        // Free accounts may hold at most 5 active moments. With 3
                                        // active and 3 checked, 6 > 5 shows the premium dialog and
                                        // nothing is saved; with 3 active and 2 checked, 5 is
                                        // allowed and both are imported.
                                        if (!premium && MomentRepository.countActive() + appendEvents.size > 5) {
                                            val premiumDialog = PremiumMessageDialog(requireContext())
                                            premiumDialog.attach(mSelectEventDialog)
                                                .show()
                                        } else {
                                            for (event in appendEvents) {
                                                val moment = Moment()
                                                // Each id comes from the current time, offset by the
                                                // event's place: moments created in the same loop may
                                                // share a millisecond, and one id would store only one.
                                                moment.id = System.currentTimeMillis() + appendEvents.indexOf(event)
                                                // Each moment gets a random template image, a uuid,
                                                // and the event's start date and time split into
                                                // solarDate and time.
                                                moment.isNeedUpdate = true
                                                moment.image = resources.getStringArray(R.array.template_images)
                                                    .random()
                                                moment.assignUuid()
                                                moment.note = moment.note
                                                moment.solarDate = event.startTime.toLocalDate()
                                                moment.time = event.startTime.toLocalTime()
                                                moment.name = event.name
                                                MomentRepository.saveMoment(moment)
                                            }
                                            Toast.makeText(
                                                context,
                                                getString(R.string.events_imported).format(appendEvents.size),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                    .setNegativeButton(R.string.cancel, null)
                                    .show()
                            }
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()

                }
            }, onDenied = {
                ToastUtils.showShort(getString(R.string.message_no_permission))
            })
        }

        // The superclass call still runs after every branch, so the framework's default handling
        // of the tapped item happens in each case.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result means the request was cancelled, so there is nothing to read.
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            // A grant for request 304 chains a WRITE_CALENDAR request under 303. A denial of
            // either request shows the same failure toast. A grant for 303 needs no further step.
            304 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activity?.let { requestPermission(it, 303, Manifest.permission.WRITE_CALENDAR) }
            } else {
                Toast.makeText(context, R.string.grant_permission_fail, Toast.LENGTH_SHORT)
                    .show()
            }

            303 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(context, R.string.grant_permission_fail, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Called before onActivityCreated, so the items exist when they are looked up there.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
    }


    override fun onResume() {
        super.onResume()
    }

}

/*
 * Drives a row of function buttons for the moment on the detail screen and turns each one into a
 * side effect: a notification, a shortcut, a calendar event, pausing or resuming the count, or
 * opening a Flutter format page. onChanged receives moment lists and re-syncs every button's
 * checked state, the pause icon, and whether the fourth or fifth button is shown. User toggles
 * then go through onCheckedChanged and onClick, which change moment, save it through the
 * repositories and enqueue background workers. Orientation changes rotate each button and repad
 * the container. A shared-preferences listener is registered in onViewCreated and removed in
 * onDestroy.
 */
package com.briverex.ticker.ui.moment

import account.AccountManager
import android.Manifest
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentMomentFunctionsBinding
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.service.worker.IconShortcutWorker
import com.briverex.ticker.service.worker.NotificationWorker
import com.briverex.ticker.ui.MomentFunctionButton
import com.briverex.ticker.ui.drawable.PlayPauseDrawable
import com.briverex.ticker.ui.overlap.OverlapManager
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.ShortcutSupport
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.ext.hideView
import com.briverex.ticker.util.ext.rotate
import com.briverex.ticker.util.ext.showView
import event.MomentEvent
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import app.moment.AlarmRepository
import app.moment.MomentRepository

class MomentFunctionsFragment : BaseDetailFragment(), View.OnClickListener, MomentFunctionButton.OnCheckedChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Obtained through activityViewModels, so this instance is scoped to the hosting activity. It
     * is bound into the layout in onViewCreated.
     */
    private val mDetailViewModel: DetailViewModel by activityViewModels()

    /**
     * Boolean preference that defaults to false. Once it is true, the shortcut toggle skips the
     * premium gate and onResume hides the shortcut button's left icon.
     */
    private var mSharedApp by PreferenceDelegate("ashaiph7Ierb", false)
    /**
     * Defaults to true, so the tip dialog appears each time a notification or shortcut is enabled,
     * until the user presses the don't-show-again button.
     */
    private var tipAppService by PreferenceDelegate("key_daily_remind", true)

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: FragmentMomentFunctionsBinding

    private fun isPremium(): Boolean {
        return AccountManager.isPremium()
    }

    /**
     * Decides whether the shortcut may be toggled, and toasts the reason only when showToast is
     * set. API levels below N_MR1 fail first. Then, when 4 or more moments already have shortcuts,
     * only a moment that already shows its shortcut passes, so it can still be turned off.
     * Example: 4 enabled and this one off gives false; 4 enabled and this one on gives true.
     * Requires moment to be non-null.
     */
    private fun checkShortcutAvailable(showToast: Boolean = false): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            if (showToast) {
                Toast.makeText(context, R.string.only_available_in_7_1_1, Toast.LENGTH_SHORT).show()
            }
            return false
        }
        if (MomentRepository.countShortcutEnabled() >= 4 && !moment!!.isShowShortcut) {
            if (showToast) {
                Toast.makeText(context, R.string.shortcut_limited, Toast.LENGTH_SHORT).show()
            }
            return false
        }
        return true
    }

    /**
     * Shows the tip only while tipAppService is true. show() does not wait for the user, so the
     * return value is the flag as it was before any answer.
     */
    private fun showAppServiceTip(): Boolean {
        if (tipAppService) {
            val ad = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.tip_app_service)
                    .setNegativeButton(R.string.dont_show_again) { _, _ -> tipAppService = false }
                    .setNeutralButton(R.string.app_permission_guide, null)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
            // The listener is attached after show() because getButton returns the button only once
            // the dialog is shown. A listener set directly on the button keeps the dialog open
            // when it is pressed.
            ad.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { PermissionUtils.launchAppDetailsSettings() }
        }
        return tipAppService
    }

    /**
     * Created on first use and reused, so the pause button keeps a single drawable whose state
     * flips between playing and paused.
     */
    private val playPauseDrawable by lazy {
        PlayPauseDrawable(requireContext())
    }

    override fun onChanged(moments: List<Moment>) {
        super.onChanged(moments)
        if (moment == null) {
            return
        }
        mBinding.btnFunc1.setChecked(moment!!.isShowNotification)
        mBinding.btnFunc2.setChecked(moment!!.isShowShortcut)
        // Calendar state comes from the repository, keyed by moment id, not from a flag on moment.
        // This throws if the id is null.
        mBinding.btnFunc3.setChecked(CalendarEventRepository.exists(moment!!.id!!))
        // A null pauseAt means the count is running, so the button offers to pause. Otherwise it
        // offers to count again.
        if (moment!!.pauseAt == null) {
            playPauseDrawable.setPlaying(true)
            mBinding.btnFunc4.title = getString(R.string.pause)
        } else {
            playPauseDrawable.setPaused(true)
            mBinding.btnFunc4.title = getString(R.string.count)
        }
        mBinding.btnFunc4.iconView.setImageDrawable(playPauseDrawable)

        // 纪念日没有adjuster
        if (moment!!.isAnniversary) {
            // The format and pause buttons are mutually exclusive: anniversaries get format, all
            // other moments get pause.
            mBinding.btnFunc5.showView()
            mBinding.btnFunc4.hideView()
        } else {
            mBinding.btnFunc5.hideView()
            mBinding.btnFunc4.showView()
        }
        // The orientation listener is started here only for non-anniversary moments.
        if (!moment!!.isAnniversary) {
            initOrientationListener()
        }
    }

    /**
     * Dispatches on button identity. The checked argument is unused; each branch acts on the
     * moment's current flag instead.
     */
    override fun onCheckedChanged(checked: Boolean, button: MomentFunctionButton) {
        if (button === mBinding.btnFunc1) {
            if (!moment!!.isShowNotification) {
                // On Android 8.0 and later, when the app's notifications are disabled, the user is
                // sent to notification settings and nothing else changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !NotificationHelper.areNotificationsEnabled(requireContext())) {
                    ToastUtils.showShort(getString(R.string.grant_notification_permission))
                    NotificationHelper.openNotificationSettings(requireContext())
                    return
                }
                // Enabling runs in this order: set the flag, maybe show the tip, save the moment
                // settings, show the notification, then enqueue NotificationWorker.
                moment!!.setShowNotification(true)
                showAppServiceTip()
                AppSettings.updateMomentSettings(requireContext(), moment!!)
                NotificationHelper.showNotification(moment!!)
                WorkScheduler.enqueueDelayed(requireContext(), NotificationWorker::class.java)
            } else {
                // Disabling clears the flag and dismisses the notification by moment id.
                moment!!.setShowNotification(false)
                NotificationHelper.dismissNotification(requireContext(), moment!!.id!!)
            }
        } else if (button === mBinding.btnFunc2) {
            // When the check fails, the reason has already been toasted, and the toggle is forced
            // back off.
            if (!checkShortcutAvailable(true)) {
                mBinding.btnFunc2.setChecked(false)
                return
            }
            // Only turning a shortcut on is gated: the user needs premium or mSharedApp. Example:
            // not premium, not shared and shortcut off leads to the unlock path.
            if (!moment!!.isShowShortcut && !isPremium() && !mSharedApp) {
                // 启动页面
                mBinding.btnFunc2.setChecked(false)
                Toast.makeText(context, R.string.share_to_unlock, Toast.LENGTH_SHORT).show()
                // The trailing lambda opens the shortcut dialog. That dialog's own callback sets
                // mSharedApp to true, letting later toggles past the gate above.
                PremiumActivity.unlockWith(
                        requireActivity(),
                        PremiumActivity.productId, R.string.share_to_unlock
                ) { ShortcutSupport.showShortcutDialog(requireActivity()) { mSharedApp = true } }
                return
            }
            showAppServiceTip()
            MobclickAgent.onEvent(context, "ENABLE_SHORTCUT")
            // Flips the moment's flag rather than using checked, then marks the moment for update
            // before saving. The event post and IconShortcutWorker come after the save.
            moment!!.setShowShortcut(!moment!!.isShowShortcut)
            moment!!.setNeedUpdate(true)
            MomentRepository.saveMoment(moment!!)
            EventBus.getDefault().post(MomentEvent(MomentEvent.SHORTCUT_CHANGED))
            WorkScheduler.enqueueDelayed(requireContext(), IconShortcutWorker::class.java)
        } else if (button === mBinding.btnFunc3) {
            // Read before the permission checks. Its value decides whether this toggle adds or
            // removes the calendar event.
            val event = CalendarEventRepository.exists(moment!!.id!!)
            // Each call takes a request code, 303 for write and 304 for read. If either returns
            // false, the toggle is reset and nothing else runs.
            if (!requireActivity().requestPermission(303, Manifest.permission.WRITE_CALENDAR)) {
                mBinding.btnFunc3.setChecked(false)
                return
            }
            if (!requireActivity().requestPermission(304, Manifest.permission.READ_CALENDAR)) {
                mBinding.btnFunc3.setChecked(false)
                return
            }
            if (!event) {
                MobclickAgent.onEvent(requireContext(), "ENABLE_CALENDAR")
                // A null id means the insert failed. The user gets a toast, and no local record or
                // synced flag is written.
                val eventId = CalendarHelper.insertMomentEvent(requireContext(), moment)
                if (eventId == null) {
                    ToastUtils.showShort(getString(R.string.failed_to_write_data))
                    return
                }
                // The local record uses the moment's id as its own id, which is why exists and
                // findById look it up by moment id. It also keeps the calendar event id for later
                // deletion.
                val calendarEvent = CalendarEvent()
                calendarEvent.setMoment(moment)

                calendarEvent.createAt = DateTime()
                calendarEvent.id = moment!!.id
                calendarEvent.eventId = eventId
                CalendarEventRepository.put(calendarEvent)
                // The snackbar's action opens the newly inserted event by its event id.
                SnackbarUtils.with(mBinding.btnFunc3)
                        .setMessage(getString(R.string.calendar_event_added))
                        .setAction(getString(R.string.view)) { CalendarHelper.viewEvent(requireContext(), eventId) }
                        .show()
                AppSettings.setCalendarSynced(requireContext(), moment!!, true)
            } else {
                // Removal deletes the calendar event only if an event id was stored, logs the
                // result, and then drops the local record. The synced flag is cleared even when no
                // record is found.
                val found = CalendarEventRepository.findById(moment!!.id!!)
                if (found != null) {
                    if (found.eventId != null) {
                        val success = CalendarHelper.deleteEvent(requireContext(), found.eventId!!)
                        LogUtils.i("DELETE EVENT RESULT: $success")
                    }
                    CalendarEventRepository.remove(found)
                }
                AppSettings.setCalendarSynced(requireContext(), moment!!, false)
            }
        }
    }

    /**
     * All five buttons rotate by the same angle. Then the container's top and bottom padding is
     * reset, while its left and end padding are kept.
     */
    override fun onOrientationChanged(rotation: Int, currentAngle: Float) {
        super.onOrientationChanged(rotation, currentAngle)
        mBinding.btnFunc2.rotate(currentAngle)
        mBinding.btnFunc3.rotate(currentAngle)
        mBinding.btnFunc1.rotate(currentAngle)
        mBinding.btnFunc4.rotate(currentAngle)
        mBinding.btnFunc5.rotate(currentAngle)
        // reversed takes precedence and puts spacing on both top and bottom. Otherwise, rotation 2
        // pads only the top and any other value pads only the bottom, each by doubleSpacing.
        if (orientationListener!!.reversed) {
            mBinding.functionsContainer.setPadding(
                    mBinding.functionsContainer.paddingLeft,
                    spacing, mBinding.functionsContainer.paddingEnd, spacing
            )
        } else if (rotation == 2) {
            mBinding.functionsContainer.setPadding(
                    mBinding.functionsContainer.paddingLeft,
                    doubleSpacing, mBinding.functionsContainer.paddingEnd, 0
            )
        } else {
            mBinding.functionsContainer.setPadding(
                    mBinding.functionsContainer.paddingLeft,
                    0,
                    mBinding.functionsContainer.paddingEnd,
                    doubleSpacing
            )
        }
    }

    override fun onClick(v: View) {
        if (v === mBinding.btnFunc5) {
            // Runs once the fragment is at least started. saveBeforeLaunch finishes before the
            // route is built and the Flutter page is opened.
            lifecycleScope.launchWhenStarted {
                saveBeforeLaunch()
                val momentId = moment!!.id
                // Example: moment id 42 gives the route /moment/42/format.
                val route = "/moment/:id/format"
                        .replace(":id", momentId.toString(), false)

                MyFlutterActivity.startDefaultCachedEngine(requireContext(), route, momentId)
                onFormatLaunched()
            }
        } else if (v === mBinding.btnFunc4) {
            // Toggles pause: a null pauseAt becomes the current time, and any other value becomes
            // null. The moment is then flagged for update and saved.
            if (moment!!.pauseAt == null) {
                moment!!.setPauseAt(DateTime())
            } else {
                moment!!.setPauseAt(null)
            }
            moment!!.setNeedUpdate(true)
            MomentRepository.saveMoment(moment!!)
            // The overlap is updated only when it currently shows this moment. The null check on
            // id guards the !! in the comparison.
            val overlapMomentId = OverlapManager.getCurrentOverlapId()
            if (moment!!.id != null && overlapMomentId == moment!!.id!!) {
                OverlapManager.updateOverlap(moment!!)
            }
            MobclickAgent.onEvent(requireContext(), "CLICK_PAUSE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container. The binding is kept for all later button access.
        mBinding = FragmentMomentFunctionsBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Pairs with the registration at the end of onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedPreferences().unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Hides the shortcut button's left icon on every resume when the user is premium or has
     * shared. Neither branch shows the icon again.
     */
    override fun onResume() {
        super.onResume()
        if (isPremium()) {
            mBinding.btnFunc2.setShowLeftIcon(false)
        } else if (mSharedApp) {
            mBinding.btnFunc2.setShowLeftIcon(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnFunc2.setListener(this)
        mBinding.btnFunc1.setListener(this)
        mBinding.btnFunc3.setListener(this)
        mBinding.btnFunc5.setListener(this)
        mBinding.btnFunc5.setOnClickListener(this)
        mBinding.btnFunc4.setOnClickListener(this)
        mBinding.viewModel = mDetailViewModel
        // Looks up this moment's alarm, maps its calendar reminder id to an event id, and opens
        // that event. Every path returns false, so the long press is never reported as consumed.
        mBinding.btnFunc3.setOnLongClickListener { v: View? ->
            if (moment != null) {
                val alarm = AlarmRepository.findAlarmByMomentId(moment!!.id!!)
                if (alarm != null) {
                    val eventId = CalendarHelper.getEventIdByReminder(requireContext(), alarm.calendarReminderId!!)
                            ?: return@setOnLongClickListener false
                    CalendarHelper.viewEvent(requireContext(), eventId)
                }
            }
            false
        }
        sharedPreferences().registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only this one key is handled, and it hides the notification button's left icon.
        if (key == "ashaiph7Iera") {
            mBinding.btnFunc1.setShowLeftIcon(false)
        }
    }

    companion object {
        val TAG = "MomentFunctionsFragment"
        /**
         * Puts the id into the arguments under the key "id". Arguments set this way are restored
         * when the system recreates the fragment.
         */
        fun newInstance(momentId: Long): MomentFunctionsFragment {
            val args = Bundle()
            args.putLong("id", momentId)
            val fragment = MomentFunctionsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * The settings tab: rows that open other screens, dialogs or pages, and two switches for the
 * overlay and the lock screen. The switches keep their state outside the view: onResume reloads
 * them from OverlapManager and the stored lock-screen flag each time the tab comes back, since
 * both may change elsewhere. Setting isChecked there calls the change listeners again, so both
 * handlers return at once when the asked state already holds; otherwise a switch starts or stops
 * the overlay or the lock-screen service.
 */
package com.briverex.ticker.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountManager
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.activity.BaseFragmentActivity
import com.briverex.ticker.databinding.FragmentSettingsBinding
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.ui.dialog.WidgetsDialog
import com.briverex.ticker.ui.lockscreen.LockScreenService
import com.briverex.ticker.ui.overlap.OverlapManager
import floating.FloatWindow
import com.briverex.ticker.ui.overlap.SettingsOverlap
import com.briverex.ticker.util.AndroidVersion

/**
 * The main screen's settings tab: the membership card and the settings rows (widgets, overlay, calendar subscription,
 * rating, sharing, help and feedback, the preferences and about pages, ...).
 */
class SettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingsBinding

    /** The lock-screen switch's state, which LockScreenService reads when it starts. */
    private var lockScreenEnabled by PreferenceDelegate(KEY_LOCK_SCREEN, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardPremium.setOnClickListener { navigateTo(PremiumActivity::class.java) }
        binding.llWidgets.setOnClickListener { WidgetsDialog(requireActivity()).show() }
        binding.switchOverlap.setOnCheckedChangeListener { _, isChecked -> setOverlapEnabled(isChecked) }
        binding.switchLockScreen.setOnCheckedChangeListener { _, isChecked -> switchLockScreen(isChecked) }
        binding.llNumeralsTypeface.setOnClickListener {
            // The font page is a FontFragment hosted in BaseFragmentActivity, titled with the
            // row's text.
            BaseFragmentActivity.start(fragmentContext(), FontFragment::class.java, getString(R.string.settings_numerals_typeface))
        }
        binding.llIcs.setOnClickListener {
            // Opens the Flutter page at ROUTE_CALENDAR_SUBSCRIPTION on the cached engine.
            MyFlutterActivity.startDefaultCachedEngine(fragmentContext(), ROUTE_CALENDAR_SUBSCRIPTION)
        }
        binding.llRateApp.setOnClickListener { AndroidVersion.openAppMarket(fragmentContext()) }
        binding.llShareApp.setOnClickListener { shareApp() }
        binding.llHelpFeedback.setOnClickListener { openHelp() }
        binding.llPreferences.setOnClickListener {
            BaseFragmentActivity.start(fragmentContext(), PreferencesFragment::class.java, getString(R.string.settings_preferences))
        }
        binding.llAbout.setOnClickListener {
            BaseFragmentActivity.start(fragmentContext(), AboutFragment::class.java, getString(R.string.settings_about))
        }
    }

    override fun onResume() {
        super.onResume()
        // membership and the overlay switch may have changed on another screen
        val premium = AccountManager.isPremium()
        // Members see the unlocked text and no lock icon; everyone else sees the unlock text and
        // the icon.
        binding.tvUnlockPremium.setText(if (premium) R.string.settings_premium_unlocked else R.string.settings_unlock_premium)
        binding.ivLock.visibility = if (premium) View.GONE else View.VISIBLE
        binding.switchOverlap.isChecked = OverlapManager.isOverlapEnabled()
        binding.switchLockScreen.isChecked = lockScreenEnabled
    }

    /**
     * Turning the lock screen on stores it and starts LockScreenService, which opens the lock screen whenever the
     * screen turns on (for members); turning it off stores that and stops the service.
     */
    private fun switchLockScreen(enabled: Boolean) {
        // This also makes the call from onResume's isChecked a no-op, so the service is not
        // started or stopped again.
        if (enabled == lockScreenEnabled) return
        lockScreenEnabled = enabled
        if (enabled) LockScreenService.startService(fragmentContext())
        else fragmentContext().stopService(Intent(fragmentContext(), LockScreenService::class.java))
    }

    /**
     * Turning the overlay on stores the state and shows it, or first opens the system's permission page when the
     * overlay permission is missing; turning it off closes every overlay and clears the chosen moments.
     */
    private fun setOverlapEnabled(enabled: Boolean) {
        // As with the lock screen, this keeps onResume's isChecked from acting twice.
        if (enabled == OverlapManager.isOverlapEnabled()) return
        if (!enabled) {
            OverlapManager.resetOverlaps()
            return
        }
        // A delegated local: assigning it writes the preference at once, which is how the on state
        // is stored.
        var status by PreferenceDelegate(KEY_OVERLAP_STATUS, OverlapManager.STATUS_DISABLED)
        status = OverlapManager.STATUS_SHOW
        // canDrawOverlays exists from API 23; older versions grant the overlay permission at
        // install. Without it the method returns after opening the system page, so nothing is
        // shown now although the on state is already stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragmentContext())) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            return
        }
        OverlapManager.showOverlap()
        // with no overlay shown (no moment chosen for it yet), the overlay settings open to choose one
        if (!FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_COUNTDOWN) &&
            !FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_TIME_USAGE)
        ) {
            SettingsOverlap.inst.show()
        }
    }

    /** Shares the app's download address through the system's share sheet. */
    private fun shareApp() {
        // The link is placed into the share text's format string.
        val link = getString(R.string.url_app_download)
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_app_text, link))
        // createChooser makes the system show its chooser every time, titled with
        // settings_share_app.
        startActivity(Intent.createChooser(share, getString(R.string.settings_share_app)))
    }

    /** The help and feedback web page (a WebFragment hosted in BaseFragmentActivity). */
    private fun openHelp() {
        // The WebFragment built here serves only for its arguments, which carry the URL;
        // BaseFragmentActivity is given the class and those arguments.
        val page = WebFragment.create(getString(R.string.url_help_feedback))
        BaseFragmentActivity.start(fragmentContext(), WebFragment::class.java, getString(R.string.settings_help_feedback), page.arguments)
    }

    companion object {
        /** The overlay state's preference (OverlapManager reads it). */
        private const val KEY_OVERLAP_STATUS = "riteiqu1yooM"

        /** The lock-screen switch's preference (LockScreenService reads it). */
        private const val KEY_LOCK_SCREEN = "4oBjx2A9"

        /** The calendar subscription (ICS) Flutter page, under /settings like the debug settings' /settings/debug. */
        const val ROUTE_CALENDAR_SUBSCRIPTION = "/settings/ics"
    }
}

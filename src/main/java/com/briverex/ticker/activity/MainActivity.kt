/*
 * Hosts the home and settings tabs in one fragment container. The stored first_launch flag decides
 * what happens at start. While it is true, only the agreement dialog shows, and its listener
 * records acceptance through setAgreed. Once it is false, onCreate runs the launch tasks and the
 * calendar prompt, and onResume launches the daily check. The lazily created APIs and the user
 * model come from provider objects that are given this activity.
 */
package com.briverex.ticker.activity

import account.AccountManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.api.service.AppVersionApi
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.databinding.ActivityMainBinding
import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import com.briverex.ticker.ui.dialog.ChooseMomentTypeDialog
import com.briverex.ticker.ui.fragment.MomentListFragment
import com.briverex.ticker.ui.fragment.SettingsFragment
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.boottask.WidgetMigrationBootTask
import com.briverex.ticker.util.launchstarter.LaunchStarter
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The main screen (the launcher's entry). On the first start it shows the user agreement and privacy policy; once agreed, [AgreementDialogListener] does the first start's work;
 * after that every start runs the launch tasks and asks for the calendar permission while it is missing.
 * It is also where notifications lead (NotificationHelper.createMainActivityIntent).
 */
class MainActivity : BaseActivity() {

    lateinit var mBinding: ActivityMainBinding

    /** The add button's choice of moment type; [MomentTypeListener] opens AddActivity with the pick. */
    val momentTypeDialog by lazy { ChooseMomentTypeDialog(this, MomentTypeListener(this)) }

    /** This screen, as the listeners it hands itself to take it. */
    val activity: MainActivity
        get() = this

    /** True while the agreement has not been accepted */
    private var firstLaunch by PreferenceDelegate("first_launch", true)

    /** "Don't show again" was chosen on the calendar permission prompt */
    private val calendarPromptOff = PreferenceDelegate("calendar_prompt_off", false)

    /** The services of the daily check ([OnResumeCoroutine]): new versions and the almanac. */
    val appVersionApi: AppVersionApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppVersionApiProvider(this, null, null))
    /**
     * The lock makes sure only one instance is built, even if two threads read the property for
     * the first time together.
     */
    val momentApi: MomentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MomentApiProvider(this, null, null))

    /** The signed-in user, which the home tab's header follows. */
    val userModel: UserModel by lazy(UserModelProvider(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Both add buttons (the bar's and the floating one) ask for the type of the new moment
        mBinding.imgAdd.setOnClickListener { momentTypeDialog.show() }
        mBinding.btnAdd.setOnClickListener { momentTypeDialog.show() }
        // the home tab holds the moment list
        if (savedInstanceState == null) {
            replaceFragment(MomentListFragment(), R.id.fragment_container)
        }
        // Each tab tap builds a new fragment and replaces the container's content, even when that
        // tab is already shown.
        mBinding.llHomepage.setOnClickListener { replaceFragment(MomentListFragment(), R.id.fragment_container) }
        // the settings tab
        mBinding.llPreferences.setOnClickListener { replaceFragment(SettingsFragment(), R.id.fragment_container) }
        // The delegate rereads SharedPreferences on every access, so a value written by setAgreed
        // is seen at the next check without restarting.
        if (firstLaunch) {
            AgreeLicenseDialog(this, AgreementDialogListener(this)).show()
        } else {
            // agreed before: every start runs the launch tasks
            LaunchStarter.getInstance().add(WidgetMigrationBootTask()).start()
            // without the calendar permission, ask for it, unless "don't show again" was chosen
            val dontAsk by calendarPromptOff
            // dontAsk is read from preferences at this point. The prompt receives the same
            // delegate so it can store the "don't show again" choice.
            if (!dontAsk && !CalendarHelper.hasReadCalendarPermission(this)) {
                CalendarPermissionPrompt(this, calendarPromptOff).show()
            }
        }
    }

    /**
     * Each return to the main screen hands the stored user to the header (after a start or a sign-in) and runs the
     * daily check (upgrade prompt, almanac), once agreed to the licence.
     */
    override fun onResume() {
        super.onResume()
        userModel.updateUser(AccountManager.currentUser(), persist = false)
        if (!firstLaunch) {
            lifecycleScope.launch { OnResumeCoroutine(DateTime.now(), this@MainActivity).run() }
        }
    }

    companion object {
        /** Records whether this is still the first start (false once agreed, so the next start shows nothing) */
        fun setAgreed(activity: MainActivity, firstLaunch: Boolean) {
            // The assignment goes through the delegate, so it is written straight into
            // SharedPreferences.
            activity.firstLaunch = firstLaunch
        }

        fun setGranted(pref: PreferenceDelegate<Boolean>, value: Boolean) {
            // A local delegated var lets a bare PreferenceDelegate be written: the assignment
            // below calls its setValue, storing value under the delegate's key.
            var stored by pref
            stored = value
        }
    }
}

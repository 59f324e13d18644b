/*
 * Sets the process up before any screen, worker or widget runs. attachBaseContext swaps in a
 * localized base context. onCreate then starts the utility library, the store, Koin and the launch
 * starter, in that order. After that it applies the saved rounding and dark-mode settings, creates
 * the notification channels and schedules the periodic work. The companion's values are
 * PreferenceDelegate properties, so each one is read from the default SharedPreferences when it is
 * accessed. WorkManager gets its configuration on demand through Configuration.Provider.
 */
package com.briverex.ticker

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.service.worker.TodayInHistoryWorker
import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.LabelDefaults
import com.briverex.ticker.util.LocaleUtils
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.ext.applyUiMode
import com.briverex.ticker.util.RemoteAdConfig
import com.briverex.ticker.util.launchstarter.LaunchStarter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The program's start: sets up what the built parts need before any screen, worker or widget runs. */
class MyApplication : Application(), Configuration.Provider {
    override fun attachBaseContext(base: Context) {
        // the language chosen in the settings, or the system's
        super.attachBaseContext(LocaleUtils.getLocalizedContext(base))
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before the preference reads further down, because PreferenceDelegate finds
        // the default SharedPreferences through Utils.getApp().
        Utils.init(this)
        // the store is built when first used
        DBBox.init(this)
        startKoin {
            androidContext(this@MyApplication)
            fragmentFactory()
            // The module's definitions come from an AppModuleDefinition built with this
            // application and then invoked on the module being declared. Koin has to be started
            // before anything asks it for a dependency.
            modules(module { AppModuleDefinition(this@MyApplication)(this) })
        }
        LaunchStarter.init(this)
        // This runs after attachBaseContext has installed the localized context, so resources read
        // here follow the chosen language.
        LabelDefaults.localizeLabelNames(this)
        // the rounding the settings screen saves
        CountdownFormatter.roundDaysUp = roundDaysUp
        // the dark mode chosen there
        applyUiMode(uiMode.toInt())
        // notifications are posted to these channels (Android 8 and later)
        NotificationHelper.createNotificationChannels(this)
        // the refresh every 15 minutes (notifications, shortcuts, calendar events, widgets, alarms) and the 9:00 reminder unless it was turned off
        RefreshWorker.enqueuePeriodicWork(this)
        if (TodayInHistoryViewModel.reminderOn) TodayInHistoryWorker.enqueueDailyReminder()
        // Umeng's remote config of the outer-chain ad, on its defaults until new values are fetched
        RemoteAdConfig.initRemoteConfig(this)
    }

    /** WorkManager starts on first use with this: library manifests are not merged, so its startup initializer is not there. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /** Called only where the process is emulated (Robolectric ends each test's application so). */
    override fun onTerminate() {
        // Stopping Koin lets the next application created in the same process call startKoin
        // again, since starting an already running Koin context throws.
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /**
         * Each read of these delegated values goes back to SharedPreferences. roundDaysUp and
         * uiMode are copied out only in onCreate, so changes to them apply from the next start,
         * while isPreciseMode reads the current value on every call.
         */
        private val roundDaysUp: Boolean by PreferenceDelegate("xou4EiCh", false)
        /**
         * This value is stored as a string. onCreate converts it with toInt(), so it must hold a
         * whole number, as the default "-1" does.
         */
        private val uiMode: String by PreferenceDelegate("key_pref_ui_mode", "-1")
        private val preciseMode: Boolean by PreferenceDelegate("key_precise_mode", false)

        /** Precise mode: the countdown text lists every unit, not leaving out units that are zero */
        @JvmStatic
        fun isPreciseMode(): Boolean = preciseMode
    }
}

/*
 * Robolectric tests of the lock-screen feature, from the settings switch to the card screen. Setup
 * stores one moment ticked for the lock screen and one not, and turns off the show-all preference,
 * so only the ticked one should appear. switchOn clicks the switch and returns the intent of the
 * lock-screen service it started. Each test runs that service by hand, because Robolectric only
 * records service starts. screenOn then sends a screen-on broadcast and returns the activity it
 * started, if any. Membership, saved through AccountManager, decides whether anything opens.
 */
package com.briverex.ticker.ui.lockscreen

import android.content.Intent
import androidx.preference.PreferenceManager
import account.AccountManager
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.enums.PremiumDurationType
import com.briverex.ticker.bean.Moment
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {

    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun agreed() {
        StoreRule.openStore()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
        // The only moment ticked for the lock screen. The second moment is not ticked, so its
        // absence from the cards shows the filter at work.
        MomentRepository.saveMoment(Moment().apply { name = "考试"; solarDate = LocalDate.now().plusDays(3); isShowInLockScreen = true })
        MomentRepository.saveMoment(Moment().apply { name = "旅行"; solarDate = LocalDate.now().plusDays(9) })
        // only the ticked moments, as the preferences' lock-screen moments leave it after a change
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(LockScreenActivity.KEY_SHOW_ALL, false).commit()
    }

    /**
     * A yearly membership that began a day ago, so it is active for the whole test.
     */
    private fun member() = AccountManager.savePremium(Premium().apply {
        startAt = DateTime.now().minusDays(1)
        durationType = PremiumDurationType.YEARLY
    })

    /** The settings tab's lock-screen switch clicked; the service it starts, running. */
    private fun switchOn(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.llPreferences.performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<android.view.View>(R.id.switch_lock_screen)!!.performClick()
        var service: Intent
        // Other services may be started along with it, so the loop discards them until the
        // lock-screen service's intent comes up.
        do service = shadowOf(app).nextStartedService while (service.component?.className != LockScreenService::class.java.name)
        return service
    }

    private fun screenOn(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun forAMemberTheScreenTurningOnShowsTheChosenMomentsAndSwipingThemAwayUnlocks() {
        member()
        // Runs the service from the recorded intent, so the intent's extras reach startCommand.
        Robolectric.buildService(LockScreenService::class.java, switchOn()).create().startCommand(0, 1)
        // The service reacts to the screen-on broadcast by starting the lock-screen activity. The
        // !! fails the test if nothing was started.
        val started = screenOn()!!
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)

        val lock = Robolectric.buildActivity(LockScreenActivity::class.java, started).setup().get()
        // Only the ticked moment becomes a card, because show-all is off.
        assertEquals(listOf("考试"), lock.adapter.data.map { it.name })
        // The card stack has to be measured and laid out before a swipe can move a card.
        lock.binding.cardStack.measure(0, 0)
        lock.binding.cardStack.layout(0, 0, 1080, 1200)
        // Swiping the only card away finishes the activity.
        lock.binding.cardStack.swipe()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aFreeUserOrTheSwitchOffGetsNoLockScreen() {
        // Same switch and service as for a member. Without membership, the screen turning on
        // starts nothing.
        val service = Robolectric.buildService(LockScreenService::class.java, switchOn()).create().startCommand(0, 1)
        assertNull(screenOn())

        // the switch off: a member's service stops at once, and the screen turning on opens nothing
        member()
        // Writes false under this key. The test's own comment treats that write as the switch off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("4oBjx2A9", false).commit()
        // Destroying the first service removes its broadcast handling before the second service is
        // tried.
        service.destroy()
        // A service started with no intent and start id 2, while the stored switch is off, stops
        // itself in onStartCommand.
        val again = Robolectric.buildService(LockScreenService::class.java).create().startCommand(0, 2)
        assertTrue(shadowOf(again.get()).isStoppedBySelf)
        again.destroy()
        assertNull(screenOn())
    }
}

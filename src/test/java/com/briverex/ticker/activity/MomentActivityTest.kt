/*
 * Tests MomentActivity, the detail screen for one moment. It covers the card's name, date and
 * countdown, the edit and back buttons, and the background fragment chosen from the moment's
 * paths. It also covers fullscreen, a missing id, and how DeviceOrientationListener maps device
 * angles to rotations. moment saves a moment ten days ahead after applying an optional edit. open
 * goes through the app's own open extension and builds the activity from the intent that extension
 * started. card reads the data-bound FragmentMomentBinding of the fragment in card_container.
 */
package com.briverex.ticker.activity

import android.content.Intent
import android.os.Looper
import android.view.Surface
import android.view.View
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.moment.DeviceOrientationListener
import com.briverex.ticker.ui.moment.PictureBackgroundFragment
import com.briverex.ticker.ui.moment.VideoBackgroundFragment
import com.briverex.ticker.databinding.FragmentMomentBinding
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.open
import androidx.databinding.DataBindingUtil
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MomentActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() = StoreRule.openStore()

    /**
     * edit runs after the default date, so it can override solarDate, and before the save, so its
     * changes are stored.
     */
    private fun moment(name: String, edit: Moment.() -> Unit = {}) = Moment().apply {
        this.name = name
        solarDate = LocalDate.now().plusDays(10)
        edit()
        MomentRepository.saveMoment(this)
    }

    /** Opens [moment] as the app does, and waits for its card to show it (the store's data comes on another thread). */
    private fun open(moment: Moment): MomentActivity {
        moment.open(app)
        // The intent is read from the application's shadow, since open starts the activity from
        // the application context.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        // Only the title is waited for; the other card fields are read once it is filled.
        until { card(activity).tvTitle.text.isNotEmpty() }
        return activity
    }

    /**
     * Fails with !! if the fragment is not attached or its view has no data binding.
     */
    private fun card(activity: MomentActivity): FragmentMomentBinding =
        DataBindingUtil.getBinding(activity.supportFragmentManager.findFragmentById(R.id.card_container)!!.requireView())!!

    /**
     * Polls every 20 ms for up to 10 s, running due main-looper tasks between checks.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun openingAMomentShowsItsNameDateAndCountdown() {
        val exam = moment("期末考试")
        val card = card(open(exam))
        assertEquals("期末考试", card.tvTitle.text.toString())
        assertEquals(exam.formatDate(withWeek = true), card.tvDate.text.toString())
        val countdown = card.countdownView.text.toString()
        // The regex accepts 9 or 10 days, so the check holds however the part of today that has
        // already passed is counted.
        assertTrue(countdown, Regex(".*(9|10)天.*").matches(countdown))
        // A running countdown shows the hundredths view.
        assertEquals(View.VISIBLE, card.root.findViewById<View>(R.id.countdown_mills)!!.visibility)
        // the cover shows once the day has passed
        assertEquals(View.GONE, card.imgLogo.visibility)
    }

    @Test
    fun theMenuEditsTheMomentAndBackFinishes() {
        val exam = moment("期末考试")
        val detail = open(exam)
        // btn_edit only shows a snackbar; its action is the one that starts AddActivity with the
        // moment's id.
        detail.requireViewById<View>(R.id.btn_edit).performClick()
        until { detail.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        detail.requireViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val edit = shadowOf(detail).nextStartedActivity
        assertEquals(AddActivity::class.java.name, edit.component!!.className)
        assertEquals(exam.id, edit.getLongExtra("id", -1))

        // Back both finishes the screen and starts MainActivity.
        detail.requireViewById<View>(R.id.btn_back).performClick()
        assertTrue(detail.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBackgroundIsThePictureOrTheVideo() {
        // Only the type of fragment in container_bg is checked for each path.
        val picture = open(moment("旅行") { bgPicturePath = "/sdcard/trip.jpg" })
        assertTrue(picture.supportFragmentManager.findFragmentById(R.id.container_bg) is PictureBackgroundFragment)
        val video = open(moment("婚礼") { bgVideoPath = "/sdcard/wedding.mp4" })
        assertTrue(video.supportFragmentManager.findFragmentById(R.id.container_bg) is VideoBackgroundFragment)
    }

    @Test
    fun fullscreenLeavesTheCountdownAloneAndAPausedCountHasNoHundredths() {
        // The date is three days past and the count paused a day ago, so the hundredths are hidden
        // and the logo shows.
        val detail = open(moment("暂停的") { solarDate = LocalDate.now().minusDays(3); pauseAt = DateTime.now().minusDays(1) })
        val card = card(detail)
        assertEquals(View.GONE, card.root.findViewById<View>(R.id.countdown_mills)!!.visibility)
        assertEquals(View.VISIBLE, card.imgLogo.visibility)

        // Fullscreen hides functions_container and the title but keeps the countdown; a second
        // click brings the controls back.
        detail.requireViewById<View>(R.id.btn_fullscreen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, detail.requireViewById<View>(R.id.functions_container).visibility)
        assertEquals(View.GONE, card.tvTitle.visibility)
        assertEquals(View.VISIBLE, card.countdownView.visibility)
        detail.requireViewById<View>(R.id.btn_fullscreen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, detail.requireViewById<View>(R.id.functions_container).visibility)
    }

    @Test
    fun aMissingMomentClosesTheScreen() {
        // No saved moment has this id, so the screen finishes during setup.
        val intent = Intent(app, MomentActivity::class.java).putExtra("id", 999L)
        assertTrue(Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun theControlsTurnWithTheSideTheDeviceIsHeldOn() {
        val turns = mutableListOf<Pair<Int, Float>>()
        val listener = DeviceOrientationListener(app).apply {
            setCallback(object : DeviceOrientationListener.OrientationCallback {
                override fun onOrientationChanged(rotation: Int, currentAngle: Float) {
                    turns += rotation to currentAngle
                }
            })
        }
        // Six angles give only four callbacks: 350 stays in the same rotation as 10, and 100 in
        // the same rotation as 80. So 10 gives ROTATION_0 at 0, 80 gives ROTATION_270 at -90, 180
        // gives ROTATION_180, and 270 gives ROTATION_90 at 90.
        listOf(10, 350, 80, 100, 180, 270).forEach(listener::onOrientationChanged)
        assertEquals(listOf(Surface.ROTATION_0 to 0f, Surface.ROTATION_270 to -90f, Surface.ROTATION_180 to 180f, Surface.ROTATION_90 to 90f), turns)
        assertTrue(listener.reversed)
    }
}

/*
 * Shows and drives the shared ClockWork for the moment given in the intent. Start and stop go
 * through FocusService, while pause and resume call the clock directly. Every button press and
 * every clock callback ends in refresh, which redraws the screen from the clock's state. The clock
 * counts as running here only when it is started and timing this moment; otherwise the idle face
 * shows the pomodoro minutes or zero. The screen listens only between onStart and onStop, and it
 * closes when the moment is missing or deleted.
 */
package com.briverex.ticker.ui.focus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.databinding.ActivityFocusDetailBinding
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.ui.focus.history.FocusHistoryActivity
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * The clock of one moment (extra "id"), on [ActivityFocusDetailBinding]: the moment's name and its clock.
 * Before the clock starts, the switch picks a pomodoro (counting down [PomoSettings.pomoTime]) or a
 * count-up clock, the start button starts it and the settings icon opens [FocusSettingsActivity]; while it
 * runs, pause-or-resume and stop. The arrow opens the moment's focus history.
 */
class FocusClockActivity : BaseActivity(), ClockWork.ClockWorkListener {

    private val viewModel by viewModels<FocusViewModel>()
    private lateinit var binding: ActivityFocusDetailBinding
    /**
     * -1 until onCreate reads the extra.
     */
    private var momentId = -1L

    /** Whether a clock started here counts down a pomodoro, or counts up */
    private var pomodoro = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        momentId = intent.getLongExtra("id", -1L)
        // An unknown id closes the screen before the binding exists, which is why onStart checks
        // for it.
        if (MomentRepository.getById(momentId) == null) {
            finish()
            return
        }
        binding = ActivityFocusDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The query gives an empty list once the moment is deleted, which closes the screen; any
        // other change makes the view model count again.
        viewModel.getMomentLiveData(momentId).observe(this) {
            if (it.isEmpty()) finish() else viewModel.updateMoment(it[0])
        }

        // The binding's field names do not follow the views: imageB is iv_close, imageA iv_arrow,
        // lottieView btn_switch, fab btn_play, shareButton btn_setting, closeButton btn_pause_or_play,
        // editButton btn_stop, titleText the clock, groupB group_un_start and groupA group_start.
        binding.imageB.setOnClickListener { finish() }
        binding.imageA.setOnClickListener { FocusHistoryActivity.start(this, momentId) }
        binding.lottieView.setOnClickListener {
            pomodoro = !pomodoro
            // Reads the stored focus minutes anew, so the toast names the value
            // FocusSettingsActivity last saved.
            val mode = if (pomodoro) getString(R.string.focus_mode_pomodoro, PomoSettings().pomoTime)
            else getString(R.string.focus_mode_clock)
            Toast.makeText(this, mode, Toast.LENGTH_SHORT).show()
            refresh()
        }
        binding.fab.setOnClickListener {
            // refresh draws at once, and the listener callbacks redraw again when the clock
            // actually changes.
            if (pomodoro) FocusService.startFocus(this, momentId) else FocusService.startClock(this, momentId)
            refresh()
        }
        binding.shareButton.setOnClickListener {
            startActivity(Intent(this, FocusSettingsActivity::class.java))
        }
        binding.closeButton.setOnClickListener {
            val work = ClockWork.getInstance()
            // A finished clock is neither paused nor ticking, so this pause call leaves it alone.
            if (work.isPaused()) work.resume() else work.pause()
            refresh()
        }
        binding.editButton.setOnClickListener {
            FocusService.stopFocus(this, momentId)
            refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // The binding is unset when onCreate returned early; then nothing is registered or drawn.
        if (!::binding.isInitialized) return
        ClockWork.getInstance().addListener(this)
        refresh()
    }

    override fun onStop() {
        // Removing the listener ends redraws while the screen is hidden; onStart adds it back and
        // redraws.
        ClockWork.getInstance().removeListener(this)
        super.onStop()
    }

    private fun refresh() {
        val work = ClockWork.getInstance()
        // A clock running for another moment leaves this screen in its idle state.
        val running = work.isStarted && work.momentId == momentId
        binding.groupA.visibility = if (running) View.VISIBLE else View.GONE
        binding.groupB.visibility = if (running) View.GONE else View.VISIBLE
        binding.titleText.text = when {
            running -> work.timeString
            pomodoro -> idleTime(PomoSettings().pomoTime)
            else -> idleTime(0)
        }
        // The icon shows resume while the clock is paused, and pause in every other state.
        binding.closeButton.setImageResource(if (work.isPaused()) R.drawable.focus_ic_resume else R.drawable.focus_ic_pause)
        binding.lottieView.setImageResource(if (pomodoro) R.drawable.focus_ic_pomodoro else R.drawable.focus_ic_stopwatch)
    }

    /** The clock before it starts, in the form [ClockWork.timeString] has */
    private fun idleTime(minutes: Int) =
        if (minutes >= 60) String.format("%d:%02d:00", minutes / 60, minutes % 60) else String.format("%02d:00", minutes)

    override fun onTicking(time: String, percent: Float, type: Int) = refresh()

    override fun onRefresh(time: String, percent: Float, type: Int) = refresh()

    override fun onFinished() = refresh()

    override fun onClockStart(startAt: DateTime, type: Int) = refresh()

    override fun onClockSegment(startAt: DateTime, endAt: DateTime, duration: Duration, type: Int) = refresh()
}

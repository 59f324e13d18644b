/*
 * Edits one PomoSettings instance that is bound to the layout. The seek bars and switches write
 * into it as they move, and nothing is stored until OK calls save. A clock already running keeps
 * the settings it captured when it started.
 */
package com.briverex.ticker.ui.focus

import android.os.Bundle
import android.widget.SeekBar
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.databinding.ActivityFocusSettingsBinding

/**
 * The pomodoro's settings, on [ActivityFocusSettingsBinding]: minutes of focus (1 to 120) and of the
 * break (1 to 60), whether the break starts by itself after a focus, and whether the phone vibrates when
 * a clock stops. The OK button stores them ([PomoSettings.save]); the close icon leaves them as they were.
 */
class FocusSettingsActivity : BaseActivity() {

    /**
     * Holds the stored values as they were when the activity was built; changes stay in memory
     * until save.
     */
    private val settings = PomoSettings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFocusSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.settings = settings
        binding.executePendingBindings()

        // The seek bars count from 0, the minutes from 1
        binding.pomoSeekbar.seekBar.progress = settings.pomoTime - 1
        binding.breakSeekbar.seekBar.progress = settings.shortBreakTime - 1
        binding.pomoSeekbar.seekBar.setOnSeekBarChangeListener(onProgress { settings.pomoTime = it + 1 })
        binding.breakSeekbar.seekBar.setOnSeekBarChangeListener(onProgress { settings.shortBreakTime = it + 1 })
        binding.autoStartSwitch.switchView.setOnCheckedChangeListener { _, checked -> settings.isAutoNext = checked }
        binding.vibrateSwitch.switchView.setOnCheckedChangeListener { _, checked -> settings.vibrate = checked }

        binding.imgClose.setOnClickListener { finish() }
        binding.btnOk.setOnClickListener {
            settings.save()
            finish()
        }
    }

    private fun onProgress(changed: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // Every progress change, whether made by the user or not, goes straight into settings.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = changed(progress)

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}

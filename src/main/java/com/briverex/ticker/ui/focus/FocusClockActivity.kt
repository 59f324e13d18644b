package com.briverex.ticker.ui.focus

import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 一个时刻（extra "id"）的计时界面：显示它的名字和正在走的计时，每秒刷新。
 * 计时不在这个时刻上时，显示未在计时。
 */
class FocusClockActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val momentId = intent.getLongExtra("id", -1L)
        val moment = MomentRepository.getById(momentId)
        if (moment == null) {
            finish()
            return
        }
        setContentView(R.layout.focus_clock)
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_title).text = moment.name
        ActivityCompat.requireViewById<TextView>(this, R.id.btn_back).setOnClickListener { finish() }
        val timeText = ActivityCompat.requireViewById<TextView>(this, R.id.tv_time)
        val statusText = ActivityCompat.requireViewById<TextView>(this, R.id.tv_status)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    val work = ClockWork.getInstance()
                    val running = work.isStarted && work.momentId == momentId
                    timeText.text = if (running) work.timeString else getString(R.string.focus_clock_zero)
                    statusText.setText(if (running) R.string.focus_clock_running else R.string.focus_clock_idle)
                    delay(1000)
                }
            }
        }
    }
}

/*
 * Runs an overlay timer screen by copying the shared ClockWork singleton into LiveData: the moment
 * shown, the time text, the current FocusItem, the clock status and whether buttons are visible.
 * ClockWork listener callbacks post time updates and call refreshState, which reloads the moment
 * from MomentRepository when ClockWork's momentId no longer matches. User actions pass a
 * one-second throttle before starting or stopping FocusService or toggling the clock. While the
 * clock ticks, visible buttons hide after three seconds, and setButtonsVisible cancels any pending
 * hide.
 */
package com.briverex.ticker.ui.overlap

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.ui.focus.FocusActivity
import com.briverex.ticker.ui.focus.FocusClockActivity
import com.briverex.ticker.ui.focus.FocusItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.moment.MomentRepository

class OverlapTimeUsageViewModel : ViewModel(), ClockWork.ClockWorkListener {

    private val _moment = MutableLiveData<Moment>()
    private val _time = MutableLiveData(ClockWork.getInstance().timeString)
    private val _color = MutableLiveData(FocusItem.initial())
    private val _clockStatus = MutableLiveData(ClockWork.getInstance().status.get())
    private val _showButtons = MutableLiveData(true)

    val moment: LiveData<Moment> = _moment
    val time: LiveData<String> = _time
    val color: LiveData<FocusItem> = _color
    val clockStatus: LiveData<Int> = _clockStatus
    val showButtons: LiveData<Boolean> = _showButtons

    private val animScope = CoroutineScope(Dispatchers.Main)
    private var hideButtonJob: Job? = null

    fun refreshState() {
        val work = ClockWork.getInstance()
        // requireMoment throws if no moment has been set yet, so setMoment must already have
        // delivered a value. The reload happens only when ClockWork has switched to a different
        // moment id.
        if (requireMoment().id != work.momentId)
            setMoment(MomentRepository.getById(ClockWork.getInstance().momentId)!!)
        val status = work.status.get()

        _clockStatus.postValue(status)
        // Status 3 forces the buttons back on screen and clears any pending auto-hide.
        if (status == 3) {
            setButtonsVisible(true)
        }
        _color.postValue(FocusItem.current())
    }

    fun setButtonsVisible(show: Boolean) {
        _showButtons.postValue(show)
        // Clearing the job lets the next onTicking schedule a fresh three-second hide.
        hideButtonJob?.cancel()
        hideButtonJob = null
    }

    private var lastClick = 0L
    private val timeMS = 1000L

    // Ignores actions that come within timeMS of the last accepted one.
    private fun throttle(action: () -> Unit) {
        val now = System.currentTimeMillis()
        // The test is strictly greater: with lastClick at 5000, a call at 5800 is dropped, while
        // one at 6001 runs and becomes the new lastClick. Dropped calls leave lastClick unchanged.
        if ((now - lastClick) > timeMS) {
            lastClick = now
            action()
        }
    }

    fun startFocusService() {
        throttle {
            FocusService.startFocus(Utils.getApp(), requireMoment().id)
        }
    }
    fun stopFocusService() {
        throttle {
            FocusService.stopFocus(Utils.getApp(), requireMoment().id)
        }
    }
    fun toggleClock() {
        throttle {
            val work = ClockWork.getInstance()
            // A ticking clock pauses and a paused one resumes. Any other state asks FocusService
            // to start the clock for this moment. refreshState then republishes the status and
            // colour.
            if (work.isTicking()) {
                work.pause()
            } else if (work.isPaused()) {
                work.resume()
            } else {
                FocusService.startClock(Utils.getApp(), requireMoment().id)
            }
            refreshState()
        }
    }
    /**
     * pauseClock and stopClock skip the throttle, so repeated calls all reach ClockWork.
     */
    fun pauseClock() {
        ClockWork.getInstance().pause()
    }
    fun stopClock() {
        ClockWork.getInstance().stop()
    }
    fun startFocusActivity(){
        val application = Utils.getApp()
        val intent = Intent(application, FocusActivity::class.java)
            .putExtra("id", requireMoment().id)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        application.startActivity(intent)
    }
    fun startFocusClockActivity(){
        val application = Utils.getApp()
        val intent = Intent(application, FocusClockActivity::class.java)
            .putExtra("id", requireMoment().id)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

        application.startActivity(intent)
    }

    override fun onTicking(time: String, percent: Float, type: Int) {
        _time.postValue(time)
        // Only one hide is scheduled per visible period, because the job stays non-null after it
        // fires until setButtonsVisible resets it.
        if (_showButtons.value == true && hideButtonJob == null) {
            hideButtonJob = animScope.launch {
                delay(3000)
                _showButtons.postValue(false)

            }
        }
    }

    override fun onRefresh(time: String, percent: Float, type: Int) {
        refreshState()
        _time.postValue(time)
    }

    /**
     * Shows the clock's final time string and brings the buttons back for the next action.
     */
    override fun onFinished() {
        refreshState()
        _time.postValue(ClockWork.getInstance().timeString)
        setButtonsVisible(true)
    }

    override fun onClockStart(startAt: org.joda.time.DateTime, type: Int) {
        refreshState()
    }

    override fun onClockSegment(startAt: org.joda.time.DateTime, endAt: org.joda.time.DateTime, duration: org.joda.time.Duration, type: Int) {
        refreshState()
    }

    fun requireMoment(): Moment = moment.value!!

    fun setMoment(moment: Moment) {
        _moment.postValue(moment)
    }

}

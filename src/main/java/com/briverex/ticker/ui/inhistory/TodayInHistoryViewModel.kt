/*
 * Loads the events through MomentApi on viewModelScope and keeps the stored reminder flag and the
 * WorkManager schedule in step with checked. checked starts from the stored flag. A
 * forever-observer turns each new value into setReminder, which writes the flag and then enqueues
 * or cancels the work.
 */
package com.briverex.ticker.ui.inhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.result.TodayHistory
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.service.worker.TodayInHistoryWorker
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The state of the today-in-history screen: the day's events from the server, whether they are
 * still loading, and the switch of the daily 9:00 reminder (TodayInHistoryWorker), which is stored
 * and schedules or cancels the reminder as it is turned.
 */
class TodayInHistoryViewModel : ViewModel(), KoinComponent {

    companion object {
        /** Whether the daily reminder is on; MyApplication schedules it only then. */
        var reminderOn by PreferenceDelegate("today_in_history_reminder", true)
    }

    private val momentApi: MomentApi by inject()

    val loading = MutableLiveData(false)
    val checked = MutableLiveData(reminderOn)

    private val _events = MutableLiveData<List<TodayHistory>>(emptyList())
    val events: LiveData<List<TodayHistory>> = _events

    private val reminderSwitch = Observer<Boolean> { on -> setReminder(on) }

    init {
        // observeForever delivers the current value at once. setReminder ignores that first value
        // because it equals the stored flag.
        checked.observeForever(reminderSwitch)
    }

    /** Asks the server for the day's events; none when it can't be reached. */
    fun load() {
        loading.value = true
        viewModelScope.launch {
            // When request does not call the success lambda, found stays empty, so a failed load
            // replaces the list with an empty one instead of keeping the old events.
            var found = emptyList<TodayHistory>()
            request({ momentApi.getPublicToh() }, { result -> found = result.data })
            _events.value = found
            loading.value = false
        }
    }

    private fun setReminder(on: Boolean) {
        // Only a real change is stored and acted on, so a repeated equal value never enqueues or
        // cancels the work a second time.
        if (on == reminderOn) return
        reminderOn = on
        if (on) {
            TodayInHistoryWorker.enqueueDailyReminder()
        } else {
            WorkManager.getInstance(Utils.getApp()).cancelUniqueWork(TodayInHistoryWorker.TAG)
        }
    }

    override fun onCleared() {
        // Without this, the forever-observer would keep holding this view model after it is
        // cleared.
        checked.removeObserver(reminderSwitch)
    }
}

/*
 * Binds the screen's layout to TodayInHistoryViewModel and feeds its events into a
 * TodayInHistoryAdapter.
 */
package com.briverex.ticker.ui.inhistory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityTodayInHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Today in history (ActivityTodayInHistoryBinding), opened by the daily reminder's notification
 * (TodayInHistoryWorker): the day's events from the server, and the switch that turns the reminder
 * on or off.
 */
class TodayInHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityTodayInHistoryBinding
    private val viewModel: TodayInHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_today_in_history)
        // Without a lifecycle owner, the layout's expressions on the view model's LiveData would
        // not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val adapter = TodayInHistoryAdapter()
        adapter.setEmptyView(R.layout.view_today_in_history_empty)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        // The list is observed before load is called. Each new list replaces all rows, and an
        // empty one shows the empty layout.
        viewModel.events.observe(this) { adapter.setList(it) }
        // Runs on every onCreate, so recreating the activity fetches the events again.
        viewModel.load()
    }
}

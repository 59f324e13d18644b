/*
 * Lists one moment's time spans, newest first, and deletes one after confirmation. A live query of
 * the moment's spans refills the adapter on every change, so a deletion shows up through that
 * query rather than by editing the list here. The companion start method opens the screen and puts
 * the moment id under the extra that onCreate reads.
 */
package com.briverex.ticker.ui.focus.history

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.moment.TimeSpanQueries
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.databinding.ActivityFoucusHistoryBinding

/**
 * The focus history of one moment (extra "id"), on [ActivityFoucusHistoryBinding]: its timed stretches,
 * the latest first ([FocusHistoryAdapter]); a stretch's delete button removes it after a confirmation.
 * The close icon closes the screen (the binding's own click handler).
 */
class FocusHistoryActivity : BaseActivity() {

    private val adapter = FocusHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val momentId = intent.getLongExtra("id", -1L)
        val binding = ActivityFoucusHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        adapter.setEmptyView(R.layout.focus_history_empty)
        adapter.setOnItemChildClickListener { _, _, position ->
            val span = adapter.data[position]
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.focus_history_delete, span.duration.standardMinutes.toString()))
                .setPositiveButton(R.string.delete) { _, _ -> TimeSpanQueries.removeById(span.id) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // Sorting by start millis, descending, puts the latest stretch first; each change replaces
        // the whole list.
        TimeSpanQueries.liveByMoment(momentId).observe(this) { spans ->
            adapter.setList(spans.sortedByDescending { it.startAt.millis })
        }
    }

    companion object {
        fun start(context: Context, momentId: Long) {
            context.startActivity(Intent(context, FocusHistoryActivity::class.java).putExtra("id", momentId))
        }
    }
}

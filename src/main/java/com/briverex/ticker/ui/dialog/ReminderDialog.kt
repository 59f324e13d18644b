package com.briverex.ticker.ui.dialog

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.util.ext.dpToPx
import org.joda.time.Duration

/**
 * Sets a moment's reminder: how long before the moment it goes off, and the text it shows.
 * [alarm], the reminder set so far, is chosen when it opens.
 */
class ReminderDialog(
    private val context: Context,
    private val alarm: Alarm?,
    private val listener: OnReminderSetListener
) {

    interface OnReminderSetListener {
        fun onAlarmSet(duration: Duration, content: String)
    }

    companion object {
        /** The choices, in the order of R.array.reminder_before. */
        val DURATIONS: List<Duration> = listOf(
            Duration.ZERO,
            Duration.standardHours(1),
            Duration.standardDays(1),
            Duration.standardDays(3),
            Duration.standardDays(7)
        )

        /** How long before the moment [alarm] goes off, with its text after a colon if it has one; "不提醒" for none. */
        fun describe(context: Context, alarm: Alarm?): String {
            if (alarm == null) return context.getString(R.string.reminder_none)
            val index = DURATIONS.indexOf(alarm.duration)
            val before = if (index >= 0) context.resources.getStringArray(R.array.reminder_before)[index]
            else context.getString(R.string.reminder_minutes_before, alarm.duration.standardMinutes)
            return if (alarm.content.isNullOrEmpty()) before else "$before：${alarm.content}"
        }
    }

    fun show(): AlertDialog {
        var checked = DURATIONS.indexOf(alarm?.duration).takeIf { it >= 0 } ?: 2
        val contentEdit = EditText(context).apply {
            id = R.id.edit_reminder_content
            hint = context.getString(R.string.reminder_content_hint)
            setText(alarm?.content)
        }
        val padding = dpToPx(20)
        val view = LinearLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            addView(contentEdit, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.reminder)
            .setSingleChoiceItems(R.array.reminder_before, checked) { _, which -> checked = which }
            .setView(view)
            .setPositiveButton(R.string.confirm) { _, _ ->
                listener.onAlarmSet(DURATIONS[checked], contentEdit.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

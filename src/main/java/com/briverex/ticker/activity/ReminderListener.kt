/*
 * Stores a reminder from the reminder dialog on AddActivity as an Alarm, animating the alarm icon.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.ui.dialog.ReminderDialog
import com.briverex.ticker.util.startAnimation
import org.joda.time.Duration

class ReminderListener(private val activity: AddActivity) : ReminderDialog.OnReminderSetListener {
    override fun onAlarmSet(duration: Duration, content: String) {
        activity.mBinding.iconAlarm.startAnimation()
        // A later call replaces the earlier alarm.
        activity.mAlarm = Alarm(duration, content);

    }
}

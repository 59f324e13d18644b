/*
 * Runs as a short-lived started service: each start picks one action from the intent, does it on
 * the main thread, and asks to stop. It dismisses a moment's notification, shows the current time
 * as a toast, moves a widget to its next moment, or changes the list widget's sort order.
 */
package com.briverex.ticker.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import app.constants.AppConstants
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.formatDateTime
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.large.ListWidgetHolder
import org.joda.time.DateTime

/**
 * Handles the actions notifications and widget buttons send (actions in AppConstants), stopping once done.
 */
class AppService : Service() {

    /**
     * Started only; binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action matches no branch and only stops the service.
        when (intent?.action) {
            // "ignore" on a notification: the moment is no longer shown in the notification bar
            AppConstants.IGNORE_COUNTDOWN_ACTION ->
                NotificationHelper.dismissNotification(
                    this,
                    intent.getLongExtra(AppConstants.EXTRA_ID, -1L)
                )
            // a tap on the clock widget: tells the time now
            AppConstants.TOAST_TIME_ACTION ->
                Toast.makeText(this, DateTime.now().formatDateTime(true), Toast.LENGTH_SHORT).show()
            // a tap on a widget: on to the next moment
            AppConstants.IMAGE_WIDGET_NEXT_MOMENT_ACTION -> WidgetTools.setNextMoment(intent, this)
            // the list widget's sort button: on to the next order
            AppConstants.LIST_WIDGET_SORT_CLICK_ACTION -> ListWidgetHolder.getInstance(this).updateSort()
        }
        // Stopping with this start id has no effect if a later start has arrived, so a newer
        // action is not cut off.
        stopSelf(startId)
        // If the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }
}

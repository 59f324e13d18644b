package com.briverex.ticker.service

import android.app.Notification
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.moment.WidgetRepository
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.NotificationIds
import com.briverex.ticker.widget.medium.MediumRealTimeWidgetHolder

/**
 * A foreground service: every second (IntervalConstants.UPDATE_INTERVAL) it refreshes the countdown text of the real-time medium widgets,
 * stopping when there are none.
 */
class RealTimeService : Service() {

    companion object {
        /** The ids of the real-time widgets, added by MediumRealTimeWidgetHolder each time it draws */
        val widgetIds: MutableSet<Long> = mutableSetOf()

        /** The widgets by id, so the store isn't read every second; an entry goes when its widget changes size or settings */
        val cache: MutableMap<Long, Widget> = mutableMapOf()

        private var running = false

        fun isRunning(context: Context): Boolean = running

        /**
         * Called after settings change: clears the cache, then ticks (again) while there are real-time widgets and stops otherwise
         */
        fun update(context: Context) {
            cache.clear()
            // widgets deleted or changed to another style tick no more
            val realTime = MediumRealTimeWidgetHolder.getInstance(context)
            widgetIds.retainAll(realTime.getWidgets(realTime.getConfig().layoutStyle).map { it.id }.toSet())
            val intent = Intent(context, RealTimeService::class.java)
            if (widgetIds.isEmpty()) {
                context.stopService(intent)
            } else {
                ContextCompat.startForegroundService(context, intent)
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            refresh()
            if (running) handler.postDelayed(this, IntervalConstants.UPDATE_INTERVAL)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NotificationIds.REAL_TIME_FOREGROUND_ID, buildNotification())
        if (!running) {
            running = true
            handler.post(tick)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        running = false
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    private fun refresh() {
        val manager = AppWidgetManager.getInstance(this)
        val holder = MediumRealTimeWidgetHolder.getInstance(this)
        widgetIds.toList().forEach { id ->
            val widget = cache[id] ?: WidgetRepository.getWidget(id)?.also { cache[id] = it }
            if (widget == null) {
                widgetIds.remove(id)
            } else {
                holder.updateText(this, manager, widget)
            }
        }
        if (widgetIds.isEmpty()) {
            running = false
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    private fun buildNotification(): Notification =
        NotificationCompat.Builder(this, NotificationHelper.CHANNEL_REAL_TIME_ID)
            .setContentTitle(getString(R.string.channel_real_time_widget))
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setOngoing(true)
            .setSilent(true)
            .build()
}

package com.briverex.ticker.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import app.constants.AppConstants
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.formatDateTime
import org.joda.time.DateTime

/**
 * 处理通知和小部件按钮发来的操作（action 见 AppConstants），做完即停止。
 */
class AppService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // 通知上的“忽略”：不再在通知栏显示该 Moment
            AppConstants.IGNORE_COUNTDOWN_ACTION ->
                NotificationHelper.dismissNotification(
                    this,
                    intent.getLongExtra(AppConstants.EXTRA_ID, -1L)
                )
            // 点击时钟小部件：提示当前时间
            AppConstants.TOAST_TIME_ACTION ->
                Toast.makeText(this, DateTime.now().formatDateTime(true), Toast.LENGTH_SHORT).show()
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

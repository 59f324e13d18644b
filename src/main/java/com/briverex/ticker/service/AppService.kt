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
            // 点小部件：换到下一个时刻
            AppConstants.IMAGE_WIDGET_NEXT_MOMENT_ACTION -> WidgetTools.setNextMoment(intent, this)
            // 列表小部件的排序按钮：换下一种排序
            AppConstants.LIST_WIDGET_SORT_CLICK_ACTION -> ListWidgetHolder.getInstance(this).updateSort()
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

package com.briverex.ticker.util

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.briverex.ticker.R
import com.briverex.ticker.service.worker.IconShortcutWorker

/** 随 Android 版本而不同的做法。 */
object AndroidVersion {

    /**
     * 启动服务的 PendingIntent；Android 12 起须声明可变性，由 PendingIntentFlags 补上。
     */
    fun pendingService(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getService(context, requestCode, intent, flags or PendingIntentFlags.INSTANCE.pendingIntentFlags)

    /** 自适应图标（Android 8 起） */
    fun isAdaptiveIconSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** 动态快捷方式（Android 7.1 起） */
    fun supportsShortcuts() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    /** 重新生成各 Moment 的动态快捷方式（Android 7.1 起），在后台由 IconShortcutWorker 做 */
    fun refreshShortcuts(context: Context) {
        if (supportsShortcuts()) {
            WorkScheduler.enqueueDelayed(context, IconShortcutWorker::class.java)
        }
    }

    /** 打开应用市场中本应用的页面；没有应用市场时提示 */
    fun openAppMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.no_app_market, Toast.LENGTH_SHORT).show()
        }
    }
}

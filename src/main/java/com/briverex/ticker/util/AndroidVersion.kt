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

/** What is done differently across Android versions. */
object AndroidVersion {

    /**
     * A PendingIntent that starts a service; from Android 12 its mutability must be declared, which PendingIntentFlags adds.
     */
    fun pendingService(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getService(context, requestCode, intent, flags or PendingIntentFlags.INSTANCE.pendingIntentFlags)

    /** Adaptive icons (from Android 8) */
    fun isAdaptiveIconSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Dynamic shortcuts (from Android 7.1) */
    fun supportsShortcuts() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    /** Rebuilds the moments' dynamic shortcuts (from Android 7.1), in the background by IconShortcutWorker */
    fun refreshShortcuts(context: Context) {
        if (supportsShortcuts()) {
            WorkScheduler.enqueueDelayed(context, IconShortcutWorker::class.java)
        }
    }

    /** Opens this app's page in the app market; says so when there is no market */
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

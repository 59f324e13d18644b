/*
 * Controls the floating overlay that shows a tracked moment above other apps, using two stored
 * preferences: an overlay status and the id of the moment on display. showOverlap reads both
 * preferences, checks sync, active moments and the draw-over-apps permission, and then opens
 * either the time-usage or the countdown overlay. While the status is hidden, it posts an ongoing
 * notification instead. updateOverlap pushes changed moments into the open windows, and
 * resetOverlaps clears both preferences and every overlap flag before closing the windows.
 */
package com.briverex.ticker.ui.overlap

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import account.AccountManager
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.service.AppService
import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.util.NotificationIds
import floating.FloatWindow
import app.moment.MomentRepository

object OverlapManager {

    const val STATUS_SHOW = 1
    const val STATUS_HIDDEN = 2

    const val TAG_OVERLAP_COUNTDOWN = "overlap"
    const val TAG_OVERLAP_TIME_USAGE = "overlap_time_usage"
    const val TAG_OVERLAP_SETTINGS = "overlap_settings"

    const val STATUS_DISABLED = 0

    /**
     * Returns -1 when no moment id has been stored, and callers treat -1 as "none".
     */
    fun getCurrentOverlapId(): Long {
        val overlapEventId by PreferenceDelegate("aeph7iGhi2ko", -1L)
        return overlapEventId
    }

    fun isOverlapEnabled(): Boolean {
        val overlapStatus by PreferenceDelegate("riteiqu1yooM", 0)
        return overlapStatus != STATUS_DISABLED
    }

    /**
     * Ids below 1, including the -1 default, return null without reaching the repository.
     */
    fun getOverlapMoment(): Moment? {
        val id = getCurrentOverlapId()
        if (id < 1) return null
        return MomentRepository.getById(id)
    }

    /**
     * The stored status and id are cleared first, then each moment flagged as overlapping is
     * unflagged and saved one by one. Only after that are the windows closed, so a following
     * showOverlap call returns early on the disabled status.
     */
    fun resetOverlaps() {
        var status by PreferenceDelegate("riteiqu1yooM", 0)
        status = STATUS_DISABLED
        var momentId by PreferenceDelegate("aeph7iGhi2ko", -1L)
        momentId = -1L

        // 批量修改所有 overlap 的弹窗为 overlap = false
        MomentRepository.getOverlapping().forEach {
            it.isOverlap = false
            MomentRepository.saveMoment(it)
        }

        dismissOverlays()
    }

    /**
     * Each window is dismissed only when FloatWindow reports its tag as showing, so calling this
     * with nothing open does nothing.
     */
    fun dismissOverlays() {
        if (FloatWindow.isShowing(TAG_OVERLAP_COUNTDOWN)) {
            CountdownOverlap.inst.dismiss()
        }

        if (FloatWindow.isShowing(TAG_OVERLAP_SETTINGS)) {
            SettingsOverlap.inst.dismiss()
        }

        if (FloatWindow.isShowing(TAG_OVERLAP_TIME_USAGE)) {
            TimeUsageOverlap.inst.dismiss()
        }
    }

    fun showOverlap() {
        val overlapStatus by PreferenceDelegate("riteiqu1yooM", 0)
        if (overlapStatus == STATUS_DISABLED) return
        if (!AccountManager.isAutoSyncEnabled()) return

        val countActive = MomentRepository.countActive()
        if (countActive == 0L) return

        val app = Utils.getApp()
        var overlapId = getCurrentOverlapId()

        // In the hidden state no window is drawn. The notification is reposted under a fixed id,
        // so it replaces the earlier one instead of stacking.
        if (overlapStatus == STATUS_HIDDEN) {
            // 已最小化为通知，更新通知
            if (overlapId != -1L) {
                NotificationManagerCompat.from(app)
                    .notify(NotificationIds.OVERLAP_NOTIFICATION_ID, buildOverlapNotification(app, overlapId))
            }
            return
        }

        // If the stored moment is missing or no longer active, the first moment flagged as
        // overlapping is used instead. When none is flagged, nothing is shown.
        var overlapAvailable = overlapId != -1L &&
                MomentRepository.isActiveById(overlapId)
        if (!overlapAvailable) {
            val overlapping = MomentRepository.getOverlapping()
            if (overlapping.isEmpty()) return
            overlapId = overlapping[0].id
        }

        // Overlay permission is checked at runtime only from API 23 onward, and on older versions
        // this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !Settings.canDrawOverlays(app)
        ) {
            Toast.makeText(
                app,
                app.getString(R.string.please_grant_overlap_permission),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The chosen moment's type decides which overlay opens, for example a TIME_USAGE moment
        // opens TimeUsageOverlap and any other type opens CountdownOverlap.
        val overlapMoment = MomentRepository.getById(overlapId)!!
        if (overlapMoment.type == MomentType.TIME_USAGE) {
            TimeUsageOverlap.inst.show()
        } else {
            CountdownOverlap.inst.show()
        }
    }

    /**
     * Any overlay already showing receives newMoment first. When updateOverlap is true and an id
     * is stored, newMoment's type then picks which overlay stays open, and the other one is
     * dismissed.
     */
    fun updateOverlap(newMoment: Moment, updateOverlap: Boolean = true) {
        if (FloatWindow.isShowing(TAG_OVERLAP_TIME_USAGE)) {
            TimeUsageOverlap.inst.update(newMoment)
        }
        if (FloatWindow.isShowing(TAG_OVERLAP_COUNTDOWN)) {
            CountdownOverlap.inst.update(newMoment)
        }
        val overlapEventId = getCurrentOverlapId()
        if (updateOverlap && overlapEventId != -1L) {
            val savedEvent = MomentRepository.getById(overlapEventId)
            if (newMoment.id == savedEvent?.id) {
                if (newMoment.type == MomentType.TIME_USAGE) {
                    CountdownOverlap.inst.dismiss()
                    TimeUsageOverlap.inst.show()
                } else {
                    TimeUsageOverlap.inst.dismiss()
                    CountdownOverlap.inst.show()
                }
            } else {
                if (newMoment.type == MomentType.TIME_USAGE) {
                    CountdownOverlap.inst.dismiss()
                    TimeUsageOverlap.inst.show()
                } else {
                    TimeUsageOverlap.inst.dismiss()
                    CountdownOverlap.inst.show()
                }
            }
        }
    }

    /**
     * Tapping the notification sends an intent carrying momentId to AppService.
     * FLAG_UPDATE_CURRENT with fixed request code 811 keeps a single pending intent and replaces
     * its id extra on each rebuild. Ongoing stops the user from swiping the notification away, and
     * auto-cancel removes it once tapped.
     */
    fun buildOverlapNotification(context: Context, momentId: Long): Notification {
        val clickIntent = Intent(context, AppService::class.java)
            .setAction("woach3eew5Ee")
            .putExtra("id", momentId)
        val clickPendingIntent = AndroidVersion.pendingService(
            context, 811, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(context, "aeVa5ui5")
            .setContentTitle(context.getString(R.string.temporarily_closed_overlap_window))
            .setContentText(context.getString(R.string.click_to_show_overlap_again))
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setOngoing(true)
            .setAutoCancel(true)
            .setSilent(true)
            .setShowWhen(true)
            .setContentIntent(clickPendingIntent)
            .build()
    }
}

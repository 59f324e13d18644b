package com.briverex.ticker.util

import android.content.Context
import android.content.pm.ShortcutManager
import com.briverex.ticker.bean.Moment

object AppSettings {

    /**
     * Applies a moment's shortcut and notification settings to the system: shown when set,
     * removed when not.
     */
    fun updateMomentSettings(context: Context, moment: Moment) {
        if (moment.isShowShortcut) {
            moment.updateShortcut(context)
        } else if (AndroidVersion.supportsShortcuts()) {
            context.getSystemService(ShortcutManager::class.java)
                ?.removeDynamicShortcuts(listOf(moment.uuid))
        }
        if (moment.isShowNotification) {
            NotificationHelper.showNotification(moment)
        } else {
            NotificationHelper.dismissNotification(context, moment.id)
        }
    }
}

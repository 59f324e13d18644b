package com.briverex.ticker.util

import android.content.Context
import android.content.pm.ShortcutManager
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import account.AccountManager
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.widget.base.BaseWidgetHolder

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

    /** Records whether a moment has been written to the system calendar */
    fun setCalendarSynced(context: Context, moment: Moment, synced: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("calendar_synced_${moment.id}", synced).apply()
    }

    /**
     * Whether the notification-bar moments fold into one summary notification (NotificationWorker
     * reads it; on when never set).
     */
    fun setFoldNotification(context: Context, fold: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("zai3euNgeish", fold).apply()
    }

    /** Stores the user a payment came back with, so the premium state follows it. */
    fun updateUser(context: Context, user: User) {
        AccountManager.saveUser(user)
    }

    /** The release channel */
    fun getUserChannel(): String = "QQ"

    /** The settings recorded for a kind of widget that has not been set up yet */
    fun getDefaultWidgetConfig(): String = ""

    /**
     * Records how many widgets of a kind are placed now (and the channel); called after a widget is deleted
     */
    fun updateWidgetState(context: Context, widgetType: String, channel: String) {
        val count = app.moment.WidgetRepository.getWidgets(
            com.briverex.ticker.bean.enumeration.WidgetType.valueOf(widgetType).id
        ).size
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("widget_state_$widgetType", "$count,$channel").apply()
    }

    /** Records that the user did something once more (e.g. UPGRADE_APP: went to the app market from the new-version prompt), keeping its count */
    fun recordEvent(context: Context, event: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt("event_$event", prefs.getInt("event_$event", 0) + 1).apply()
    }

    /** An ad failed to load with [error]: keeps the last error and counts the failures. */
    fun handleAdError(context: Context, error: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("ad_error_last", error)
            .putInt("ad_error_count", prefs.getInt("ad_error_count", 0) + 1).apply()
    }

    /** An outer-chain ad (RemoteAdConfig) was opened: counts it. */
    fun recordAdShown() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(Utils.getApp())
        prefs.edit().putInt("ad_shown_count", prefs.getInt("ad_shown_count", 0) + 1).apply()
    }

    /** A user (null when signed out) added a local media of [type] that is still being stored: counts it by type and user. */
    fun markPending(context: Context, type: MediaType, userId: Int?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val key = "media_pending_${type.name}_${userId ?: 0}"
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    /** Remembers where the last picture saved to the gallery went. */
    fun writeLastSavePhotoUrl(context: Context, url: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("last_save_photo_url", url).apply()
    }

    /** A label was created: recorded by name, used 0 times */
    fun addLabel(context: Context, name: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("label_used_$name", 0).apply()
    }

    /** A label was renamed: its recorded count goes with the new name */
    fun renameLabel(context: Context, oldName: String, newName: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt("label_used_$newName", prefs.getInt("label_used_$oldName", 0))
            .remove("label_used_$oldName").apply()
    }

    /** The label was chosen for a moment once more: its count is kept by name */
    fun updateLabel(context: Context, label: Label) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt("label_used_${label.name}", prefs.getInt("label_used_${label.name}", 0) + 1).apply()
    }

    /** Records the latest settings of a kind of widget */
    fun updateWidget(context: Context, widgetType: String, config: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("widget_config_$widgetType", config).apply()
    }

    /**
     * When the settings page closes: records the style and looks this kind of widget used last (layoutStyle, text size, corners, colours)
     */
    fun onWidgetChanged(context: Context, widget: Widget, holder: BaseWidgetHolder) {
        updateWidget(
            context, widget.type.name,
            "${holder.getConfig().layoutStyle},${widget.fontSize},${widget.bgCornerRadius},${widget.bgColor},${widget.textColor}"
        )
    }
}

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

    /** 记下时刻是否已写入系统日历 */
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

    /** 发行渠道 */
    fun getUserChannel(): String = "QQ"

    /** 一类小部件还没有设置过时记下的设置 */
    fun getDefaultWidgetConfig(): String = ""

    /**
     * 记下某类小部件现在放了几个（以及渠道），小部件被删掉后调用
     */
    fun updateWidgetState(context: Context, widgetType: String, channel: String) {
        val count = app.moment.WidgetRepository.getWidgets(
            com.briverex.ticker.bean.enumeration.WidgetType.valueOf(widgetType).id
        ).size
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("widget_state_$widgetType", "$count,$channel").apply()
    }

    /** 记下用户做了一次某操作（如 UPGRADE_APP：从新版本提示去了应用市场），存其次数 */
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

    /** 新建了一个标签：按名记下，用过 0 次 */
    fun addLabel(context: Context, name: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("label_used_$name", 0).apply()
    }

    /** 标签改了名：记下的次数随名字过去 */
    fun renameLabel(context: Context, oldName: String, newName: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt("label_used_$newName", prefs.getInt("label_used_$oldName", 0))
            .remove("label_used_$oldName").apply()
    }

    /** 给时刻选用了一次这个标签，按名存其次数 */
    fun updateLabel(context: Context, label: Label) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt("label_used_${label.name}", prefs.getInt("label_used_${label.name}", 0) + 1).apply()
    }

    /** 记下某类小部件最近一次的设置 */
    fun updateWidget(context: Context, widgetType: String, config: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("widget_config_$widgetType", config).apply()
    }

    /**
     * 设置页关闭时：记下这类小部件最近用的样式与外观（layoutStyle、字号、圆角、颜色）
     */
    fun onWidgetChanged(context: Context, widget: Widget, holder: BaseWidgetHolder) {
        updateWidget(
            context, widget.type.name,
            "${holder.getConfig().layoutStyle},${widget.fontSize},${widget.bgCornerRadius},${widget.bgColor},${widget.textColor}"
        )
    }
}

/*
 * Runs at boot to carry stored data forward to the current layout. A version number read through
 * PreferenceDelegate gates the steps for versions below 150, and each step runs only for installs
 * older than its own threshold. The number is then raised to 150. Some work runs on every boot
 * regardless of the version: active COUNT moments become COUNTDOWN, and leftover ProgressWidget
 * records become Widget records. A separate boolean preference gates a one-time move of moment
 * dateTime values into time.
 */
package com.briverex.ticker.util.boottask

import account.AccountManager
import android.appwidget.AppWidgetManager
import android.graphics.Color
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import boot.BootTask
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.util.KeyNames
import com.briverex.ticker.util.PreferenceKeys
import com.briverex.ticker.widget.TimeProgressMiniWidgetProvider
import app.moment.MomentRepository
import app.moment.TimeSpanQueries
import app.moment.WidgetRepository
import org.joda.time.LocalTime

class WidgetMigrationBootTask : BootTask() {

    override fun run() {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // Read once here and assigned at the end of the version block; with the default 0, every
        // guarded step runs.
        var appVersion by PreferenceDelegate("eiJooLa8gea6", 0)
        // Not gated by version, so an active COUNT moment is turned into COUNTDOWN on whichever
        // boot finds it.
        val moments = MomentRepository.getActiveByType(MomentType.COUNT)
        moments.forEach {
            it.type = MomentType.COUNTDOWN
            MomentRepository.saveMoment(it)
        }

        val widgets = WidgetRepository.all()

        // The inner checks overlap rather than exclude each other: at version 130, the steps for
        // below 136 and below 138 both run, while those for below 112 and below 123 are skipped.
        if (appVersion < 150) {
            if (appVersion < 112) {
                val timespans = TimeSpanQueries.listAll()
                timespans.forEach {
                    it.sync = false
                    TimeSpanQueries.saveTimeSpan(it)
                }
            }
            if (appVersion < 123) {
                widgets.forEach {
                    it.isConfigured = true
                    WidgetRepository.save(it)
                }
            }

            if (appVersion < 136) {
                val mediumWidgets = WidgetRepository.byTypes(intArrayOf(WidgetType.MEDIUM_PROGRESS.id))
                mediumWidgets.forEach {
                    WidgetRepository.delete(it)
                }
                val miniWidgets = WidgetRepository.byTypes(intArrayOf(WidgetType.MINI.id))
                miniWidgets.forEach {
                    WidgetRepository.delete(it)
                }
                val miniProgressWidget = WidgetRepository.byTypes(intArrayOf(WidgetType.MINI_PROGRESS.id))
                miniProgressWidget.forEach {
                    // The old MINI rows are deleted above first, so the only MINI rows left are
                    // converted ones. The style shift maps style 1 to 3.
                    it.layoutStyle += 2
                    it.type = WidgetType.MINI
                    WidgetRepository.save(it)
                }

                TimeProgressMiniWidgetProvider.updateAll(context)
            }

            if (appVersion < 138) {
                run {
                    // Copies the account's auto-sync flag and premium value into
                    // KeyValueRepository, then reads both back only to log them.
                    val value = AccountManager.isAutoSyncEnabled()
                    KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), value)
                    val value2: Premium? = AccountManager.premium()
                    KeyValueRepository.putObject(KeyNames.premium(), value2)

                    val autoKv = KeyValueRepository.get(PreferenceKeys.autoSyncKey())
                    LogUtils.d(autoKv?.value)
                    val premiumKv = KeyValueRepository.get(KeyNames.premium())
                    LogUtils.d(premiumKv?.value)
                }
            }

            appVersion = 150
        }


        val oldWidgets: List<ProgressWidget> = ProgressWidgetRepository.all()
        val appWidgetManager = AppWidgetManager.getInstance(context)

        if (oldWidgets.isNotEmpty()) {
            oldWidgets.forEach {
                val id = it.id
                val appwidget = appWidgetManager.getAppWidgetInfo(id.toInt())
                // A null info means the system has no widget with this id, so the old record is
                // dropped and no Widget is created.
                if (appwidget == null) {
                    ProgressWidgetRepository.remove(id)
                    return@forEach
                }

                val widget = Widget().apply {
                    this.id = id
                    bgAlpha = it.backgroundAlpha
                    bgColor = it.backgroundColor
                    bgCornerRadius = it.cornerRadius
                    layoutStyle = it.layoutStyle

                    if (it.moment.isResolvedAndNotNull) {
                        this.moments.add(it.moment.target)
                    }

                    // The provider class decides the new type, and it overwrites the layoutStyle
                    // copied above: 2 for mini and 3 for medium.
                    if (appwidget.provider.className == TimeProgressMiniWidgetProvider::class.java.name) {
                        type = WidgetType.MINI
                        layoutStyle = 2
                        this.fontSize = 28
                    } else {
                        type = WidgetType.MEDIUM
                        layoutStyle = 3
                    }

                    this.progressType = it.progressType
                    textColor =
                        if (it.textColor == 0) Color.WHITE else it.textColor  // 未设置文字颜色时默认白色

                    isConfigured = true

                    // Only the exact size pair 200 by 220 is replaced with 1 by 1; any other size
                    // is kept.
                    if (width == 200 && height == 220) {
                        width = 1
                        height = 1
                    }
                }

                // Saving before removing means the old record is dropped only after the new one
                // has been written.
                WidgetRepository.save(widget)
                ProgressWidgetRepository.remove(id)

                LogUtils.i("Migrate Progress Widget:$id")
            }
        }

        // fix old record which has dateTime but not time
        run {
            // The flag defaults to true and is set to false after the pass. The conversion
            // therefore runs once, on the first boot that reaches it. Each matching moment takes
            // its time of day from dateTime, and dateTime is then cleared.
            if (pref.getBoolean("Iefei1je0Aez", true)) {
                val moms = MomentRepository.getAll()
                moms.filter { it.dateTime != null && it.time == null }
                    .forEach {
                        it.time = LocalTime(it.dateTime)
                        it.dateTime = null
                        MomentRepository.saveMoment(it)
                    }
                pref.edit {
                    putBoolean("Iefei1je0Aez", false)
                }
            }
        }
    }

}

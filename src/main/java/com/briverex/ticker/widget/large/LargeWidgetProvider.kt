/*
 * Connects the large widget type to the platform's widget broadcasts and hands each placed
 * widget's stored data to the shared ListWidgetHolder for drawing. On update, each id the system
 * passes is looked up in WidgetRepository, and ids with no stored widget are skipped. On deletion,
 * the saved settings for this type are reset to the default config. The companion redraws every
 * placed instance from AppWidgetManager's ids for this provider, which ListWidgetHolder.updateSort
 * relies on after changing the sort.
 */
package com.briverex.ticker.widget.large

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.moment.WidgetRepository
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.widget.base.BaseAppWidgetProvider

class LargeWidgetProvider : BaseAppWidgetProvider() {

    override fun getWidgetType(): WidgetType = WidgetType.LARGE

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Settings are keyed by the type name, not by widget id, so removing any one instance
        // resets them even if other large widgets remain placed.
        AppSettings.updateWidget(context,getWidgetType().name, AppSettings.getDefaultWidgetConfig())
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            LogUtils.d("ListWidget onUpdate:${it}")
            WidgetRepository.getWidget(it)?.also {
                ListWidgetHolder.getInstance(context).update(it)
            }
        }
    }

    companion object {

        fun updateAll(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, LargeWidgetProvider::class.java)
            // Only ids bound to this provider class are returned, so other widget types are left
            // untouched.
            manager.getAppWidgetIds(componentName)?.also {
                it.forEach { appWidgetId ->
                    WidgetRepository.getWidget(appWidgetId)?.also { widget ->
                        update(context, widget)
                    }
                }
            }
        }

        fun update(context: Context, widget: Widget) {
            ListWidgetHolder.getInstance(context).update(widget)
        }

    }

}

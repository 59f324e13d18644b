/*
 * Redraws placed mini widgets by looking up the stored Widget record for each app widget id and
 * passing it to the mini settings holder whose layoutStyle matches the record's. The system's
 * onUpdate and the static updateAll both go through update, so code outside the provider can
 * refresh every mini widget directly.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.moment.WidgetRepository
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseAppWidgetProvider
import com.briverex.ticker.widget.mini.MiniWidgetConfigActivity

/**
 * The mini widgets (time progress, calendar, solid card), handed to the holder of their layoutStyle
 */
class TimeProgressMiniWidgetProvider : BaseAppWidgetProvider() {
    companion object {
        fun getAllId(context: Context): IntArray = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, TimeProgressMiniWidgetProvider::class.java))

        /**
         * Nothing is drawn for a style that no holder claims. If two holders share a style, the
         * first in getHolders' order draws it.
         */
        fun update(context: Context, widget: Widget) {
            MiniWidgetConfigActivity.getHolders(context)
                .firstOrNull { it.getConfig().layoutStyle == widget.layoutStyle }
                ?.update(widget)
        }

        fun updateAll(context: Context) {
            getAllId(context).forEach { id ->
                WidgetRepository.getWidget(id)?.let { update(context, it) }
            }
        }
    }

    override fun getWidgetType(): WidgetType = WidgetType.MINI

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { id ->
            WidgetRepository.getWidget(id)?.let { update(context, it) }
        }
    }
}

/*
 * Keeps medium widgets in step with their stored Widget records. getAllId asks AppWidgetManager
 * for the ids bound to this provider, updateAll loads each id's Widget from WidgetRepository, and
 * update hands that widget to every holder from MediumWidgetConfigActivity whose config shares its
 * layoutStyle. Both system callbacks run the base class logic. onUpdate then re-renders each id,
 * and onAppWidgetOptionsChanged first drops that id's RealTimeService cache entry.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.widget.base.BaseAppWidgetProvider
import com.briverex.ticker.widget.medium.MediumWidgetConfigActivity
import app.moment.WidgetRepository

class MediumWidgetProvider : BaseAppWidgetProvider() {
    companion object {
        /**
         * 获取所有中号Widget的id
         */
        fun getAllId(context: Context): IntArray {
            return AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, MediumWidgetProvider::class.java))
        }

        fun update(context: Context, widget: Widget) {
            val holders = MediumWidgetConfigActivity.getHolders(context)
            for (holder in holders) {
                // All matching holders are updated, not just the first. If no holder has this
                // layoutStyle, the widget is left as it was.
                if (holder.getConfig().layoutStyle == widget.layoutStyle) {
                    holder.update(widget)
                }
            }
        }

        fun updateAll(context: Context) {
            val entries = getAllId(context)
            for (id in entries) {
                // Ids that the manager still lists but the repository lacks are skipped silently.
                WidgetRepository.getWidget(id)?.let { widget ->
                    update(context, widget)
                }
            }
        }
    }


    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // The cache is keyed by Long, so the Int id is widened. The entry is removed before the
        // base class reacts to the new options.
        RealTimeService.cache.remove(appWidgetId.toLong())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun getWidgetType(): WidgetType {
        return WidgetType.MEDIUM
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The base class runs first, then each id in the batch is rendered from its stored record.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (id in appWidgetIds) {
            // Continue, not return: an id missing from the repository is skipped and later ids in
            // the batch still update.
            val widget = WidgetRepository.getWidget(id) ?: continue
            update(context, widget)
        }
    }

}

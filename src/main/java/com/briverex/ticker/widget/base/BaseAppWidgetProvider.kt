/*
 * Base provider for home-screen widgets. When the host reports new options, it reads the size from
 * the bundle, saves it on the stored widget record and asks for a redraw. When widgets are
 * removed, it deletes their records and then calls AppSettings.updateWidgetState with the
 * subclass's type name and the user channel.
 */
package com.briverex.ticker.widget.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.widget.WidgetTools

import app.moment.WidgetRepository

abstract class BaseAppWidgetProvider : AppWidgetProvider() {
    abstract fun getWidgetType(): WidgetType


    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
        LogUtils.d("onAppWidgetOptionsChanged")

        // The width and height come from the options bundle the host passed in, not from the
        // stored record.
        val size = WidgetSize.CREATOR.ofBundle(newOptions)
        val widget: Widget? = WidgetRepository.getWidget(appWidgetId)
        // If the repository has no record for this id, nothing is saved or redrawn.
        widget?.let {
            it.width = size.width
            it.height = size.height
            // The record is saved before the redraw request, which receives only the id and not
            // the updated object.
            WidgetRepository.save(it)
            WidgetTools.updateWidget(context,appWidgetId)
            LogUtils.d("updateWidgetSize,id: $appWidgetId, w-${size.width},h-${size.height}")
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // A null id array skips deletion, but the settings update below still runs.
        appWidgetIds?.let {
            it.forEach { id ->
                WidgetRepository.delete(id)
                LogUtils.d("Remove widget,id: $id")
            }
        }
        // This runs once per onDeleted call, after every record in the batch is deleted.
        AppSettings.updateWidgetState(context, getWidgetType().name, AppSettings.getUserChannel())
    }


}

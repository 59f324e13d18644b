/*
 * Base for per-type widget renderers. update sends AppWidgetManager either the subclass's full
 * RemoteViews or a tap-to-configure placeholder, depending on whether the widget is configured.
 * The lookup helpers query stored widgets of this holder's type, optionally narrowed to one layout
 * style. Subclasses supply the type, the layout style config and the view building.
 */
package com.briverex.ticker.widget.base

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.PendingIntentFlags
import com.briverex.ticker.util.ext.getConfigActivityClass

import app.moment.WidgetRepository

/**
 * The context is used to get the AppWidgetManager and to build views and intents.
 */
abstract class BaseWidgetHolder(val context: Context) {
    abstract fun getConfig(): WidgetLayoutStyleConfig
    abstract fun buildRemoteView(widget: Widget): RemoteViews

    open fun update(widget: Widget) {
        // The stored id is converted to Int because AppWidgetManager addresses widgets by int id.
        val id = widget.id.toInt()
        val manager = getManager()
        if (widget.isConfigured) {
            manager.updateAppWidget(id, buildRemoteView(widget))
        } else {
            manager.updateAppWidget(id, buildDefaultRemoteViews(widget))
        }
    }

    /**
     * The default does nothing, so callers can invoke it on any holder.
     */
    open fun partiallyUpdate(widget: Widget) {}

    // A layout style of -1 matches every widget of this type
    fun existsWidget(layoutStyle: Int = -1): Boolean {
        return if (layoutStyle == -1) {
            // For the unfiltered case the repository is queried by the type's numeric id and only
            // checks that the count is positive.
            WidgetRepository.countWidgets(getType().id) > 0L
        } else {
            WidgetRepository.existsWidget(getType(), layoutStyle)
        }
    }


    /**
     * The same -1 rule as existsWidget applies here.
     */
    fun getWidgets(layoutStyle: Int = -1): List<Widget> {
        return if (layoutStyle == -1) {
            WidgetRepository.getWidgets(getType().id)
        } else {
            WidgetRepository.getWidgetsByLayoutStyle(getType(), layoutStyle)
        }
    }

    fun getManager(): AppWidgetManager {
        return AppWidgetManager.getInstance(context)
    }

    abstract fun getType(): WidgetType
    private fun buildDefaultRemoteViews(widget: Widget): RemoteViews {
        val id = widget.id.toInt()
        // The placeholder layout is shown until the widget is configured.
        val remoteView = RemoteViews(context.packageName, R.layout.widget_tap_to_config)
        val configActivity = Intent(context, widget.getConfigActivityClass())
        // The extra tells the configuration activity which widget instance to set up.
        configActivity.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,id)
        // The widget id is used as the request code because intent extras do not make
        // PendingIntents distinct, so sharing one code would make widgets share one PendingIntent
        // and its extras.
        remoteView.setOnClickPendingIntent(
            R.id.tv_tip,
            PendingIntent.getActivity(context, id, configActivity, PendingIntentFlags.INSTANCE.pendingIntentFlags)
        )
        return remoteView
    }

}

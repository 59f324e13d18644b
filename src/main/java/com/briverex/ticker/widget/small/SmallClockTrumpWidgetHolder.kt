/*
 * Builds the small clock widget whose root view reacts to taps. buildRemoteView inflates its
 * layout and attaches a PendingIntent that starts AppService with the ACTION_TOAST_TIME action, so
 * a tap goes to the service and no activity opens. No background is applied. getConfig marks the
 * style as not configurable and without background support, getType files it under small widgets,
 * and getInstance hands out one weakly cached holder.
 */
package com.briverex.ticker.widget.small

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.service.AppService
import com.briverex.ticker.util.PendingIntentFlags
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference

class SmallClockTrumpWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    companion object {
        private var instance: WeakReference<SmallClockTrumpWidgetHolder>? = null
        fun getInstance(context: Context): SmallClockTrumpWidgetHolder {
            var holder = instance?.get()
            // A new holder is built only if none was cached or the cached one has been collected.
            // Otherwise the passed context is ignored.
            if (holder == null) {
                holder = SmallClockTrumpWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val smallRv = RemoteViews(
            context.packageName,
            R.layout.widget_clock_trump
        )

        val widgetIntent = Intent(context, AppService::class.java)
        widgetIntent.action = "ACTION_TOAST_TIME"


        val pendingIntentFlags = PendingIntentFlags.INSTANCE.pendingIntentFlags
        // The widget id is the request code, so each placed widget gets its own PendingIntent.
        // Android treats PendingIntents with equal intents and equal request codes as the same
        // one.
        val pendingIntent =
            PendingIntent.getService(
                context,
                widget.id.toInt(),
                widgetIntent,
                pendingIntentFlags
            )

        // Binding the click to small_widget_root is the only interaction this layout gets.
        smallRv.setOnClickPendingIntent(R.id.small_widget_root, pendingIntent)

        return smallRv
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        return WidgetLayoutStyleConfig(
            R.drawable.preview_small_widget_clock_trump,
            context.getString(R.string.clock_trump),
            7,
            canConfig = false,
            canConfigBackground = WidgetLayoutStyleConfig.BG_NOT_SUPPORT,
            configVal = false,
            optionVal = false
        )
    }

    override fun getType(): WidgetType {
        return WidgetType.SMALL
    }
}

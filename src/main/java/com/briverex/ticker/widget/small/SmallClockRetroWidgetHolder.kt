/*
 * Builds the small retro clock widget. buildRemoteView inflates the retro clock layout and applies
 * the widget's own background to its bg view. getConfig describes the style with a preview
 * drawable, a localized name and color background support, and getType files it under small
 * widgets. Callers share one weakly cached holder through getInstance.
 */
package com.briverex.ticker.widget.small

import android.content.Context
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference

class SmallClockRetroWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    companion object {
        /**
         * Held weakly so the cached holder, and the Context it keeps, can be garbage collected
         * once nothing else references it.
         */
        private var instance: WeakReference<SmallClockRetroWidgetHolder>? = null
        fun getInstance(context: Context): SmallClockRetroWidgetHolder {
            var holder = instance?.get()
            // The context argument is used only when no live instance exists. A cached holder
            // keeps the context it was first built with.
            if (holder == null) {
                holder = SmallClockRetroWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_clock_retro)
        widget.applyBackground(rv, R.id.bg)
        return rv
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        return WidgetLayoutStyleConfig(
            R.drawable.preview_small_widget_clock_retro,
            context.getString(R.string.retro_clock),
            5,
            canConfig = true,
            canConfigBackground = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
            configVal = true,
            optionVal = true
        )
    }

    override fun getType(): WidgetType {
        return WidgetType.SMALL
    }
}

/*
 * Builds the basic small clock widget. buildRemoteView inflates the clock layout and passes it,
 * with the bg view id, to applyBackground, which applies the widget's chosen background. getConfig
 * describes the style with its preview drawable, localized name and color background support, and
 * getType files it under small widgets. Callers reuse one weakly cached holder through
 * getInstance.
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

class SmallClockWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    companion object {
        /**
         * Weak reference, so caching does not keep the holder or its context in memory.
         */
        private var instance: WeakReference<SmallClockWidgetHolder>? = null
        fun getInstance(context: Context): SmallClockWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = SmallClockWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_clock)
        widget.applyBackground(rv, R.id.bg)
        return rv
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        // optionVal is left at its default here, while the retro clock passes true for it.
        return WidgetLayoutStyleConfig(
            R.drawable.preview_small_widget_clock,
            context.getString(R.string.clock),
            4,
            canConfig = true,
            canConfigBackground = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
            configVal = true
        )
    }

    override fun getType(): WidgetType {
        return WidgetType.SMALL
    }
}

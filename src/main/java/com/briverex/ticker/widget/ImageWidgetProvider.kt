/*
 * Renders small widgets by handing them to per-style holders. The companion's update picks one
 * holder singleton from the widget's layoutStyle and passes it the widget. The provider instance
 * only reports SMALL as its type and otherwise relies on BaseAppWidgetProvider.
 * WidgetTools.updateWidget calls the companion update for every stored widget whose type is SMALL.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseAppWidgetProvider
import com.briverex.ticker.widget.small.SmallCalendarWidgetHolder
import com.briverex.ticker.widget.small.SmallClipboardWidgetHolder
import com.briverex.ticker.widget.small.SmallClockRetroWidgetHolder
import com.briverex.ticker.widget.small.SmallClockTrumpWidgetHolder
import com.briverex.ticker.widget.small.SmallClockWidgetHolder
import com.briverex.ticker.widget.small.SmallFocusWidgetHolder
import com.briverex.ticker.widget.small.SmallHolidayWidgetHolder
import com.briverex.ticker.widget.small.SmallImageWidgetHolder

/**
 * AppWidgetProvider for small widgets (eight styles)
 * 行为委托
 */
class ImageWidgetProvider : BaseAppWidgetProvider() {

    companion object {
        /**
         * 更新小部件
         *
         * @param context
         * @param widget  widget to update
         */
        fun update(context: Context, widget: Widget) {
            // Each style maps to exactly one holder; for example, style 4 goes to
            // SmallClockWidgetHolder. A layoutStyle outside 0 to 7 matches no branch, so the call
            // returns without rendering anything and without raising an error.
            when (widget.layoutStyle) {
                0 -> SmallImageWidgetHolder.getInstance(context).update(widget)
                1 -> SmallClipboardWidgetHolder.getInstance(context).update(widget)
                2 -> SmallCalendarWidgetHolder.getInstance(context).update(widget)
                3 -> SmallHolidayWidgetHolder.getInstance(context).update(widget)
                4 -> SmallClockWidgetHolder.getInstance(context).update(widget)
                5 -> SmallClockRetroWidgetHolder.getInstance(context).update(widget)
                6 -> SmallFocusWidgetHolder.getInstance(context).update(widget)
                7 -> SmallClockTrumpWidgetHolder.getInstance(context).update(widget)
            }
        }
    }

    /**
     * Reports SMALL as this provider's WidgetType, the same value WidgetTools.updateWidget checks
     * to route a stored widget back to this class.
     */
    override fun getWidgetType(): WidgetType {
        return WidgetType.SMALL
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Only the base class handles this batch. Unlike MediumWidgetProvider, no per-id update
        // call is made here.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}

/*
 * Configuration screen for small widgets. A new widget is seeded with the first active moment, if
 * there is one, and always gets a corner radius of 20. The selectable styles come from the shared
 * holder list in getHolders.
 */
package com.briverex.ticker.widget.small

import android.content.Context
import app.moment.MomentRepository
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetConfigActivity

class SmallWidgetConfigActivity : WidgetConfigActivity() {
    override fun onInitWidget(widget: Widget) {
        super.onInitWidget(widget)

        MomentRepository.getFirstActive()?.let { moment ->
            DBBox.widgetBox.attach(widget)
            widget.moments.add(moment)
        }

        widget.bgCornerRadius = 20
    }

    override fun buildSupportWidgets(): List<BaseWidgetHolder> = getHolders(this)

    override fun getWidgetType(): WidgetType {
        return WidgetType.SMALL
    }

    companion object {
        /**
         * Eight holders in a fixed order, each the shared instance from its own getInstance, so
         * this screen and any other caller reuse the same objects.
         */
        fun getHolders(context: Context): List<BaseWidgetHolder> =
            listOf(
                SmallImageWidgetHolder.getInstance(context),
                SmallClipboardWidgetHolder.getInstance(context),
                SmallCalendarWidgetHolder.getInstance(context),
                SmallHolidayWidgetHolder.getInstance(context),
                SmallClockWidgetHolder.getInstance(context),
                SmallClockRetroWidgetHolder.getInstance(context),
                SmallFocusWidgetHolder.getInstance(context),
                SmallClockTrumpWidgetHolder.getInstance(context),
            )
    }
}

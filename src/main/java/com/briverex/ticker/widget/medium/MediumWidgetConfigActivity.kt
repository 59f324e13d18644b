/*
 * Configures medium widgets. When a widget is set up, it sets a corner radius of 20 and white text
 * on top of the base defaults. It offers the MediumRealTime, MediumHoliday and MediumProgress
 * holders as the layouts to choose from, under the MEDIUM type.
 */
package com.briverex.ticker.widget.medium

import android.content.Context
import android.graphics.Color
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetConfigActivity

class MediumWidgetConfigActivity : WidgetConfigActivity() {
    override fun onInitWidget(widget: Widget) {
        // super runs first, so these two assignments override any corner radius or text colour the
        // base class set.
        super.onInitWidget(widget)
        widget.apply {
            bgCornerRadius = 20
            textColor = Color.WHITE
        }
    }

    override fun buildSupportWidgets(): List<BaseWidgetHolder> {
        return getHolders(this)
    }

    companion object {
        /**
         * This sits in the companion, so the holder list can be built from any Context, not only
         * from this activity; each entry comes from that holder's getInstance.
         */
        fun getHolders(context: Context): List<BaseWidgetHolder> {
            return listOf(
                MediumRealTimeWidgetHolder.getInstance(context),
                MediumHolidayWidgetHolder.getInstance(context),
                MediumProgressWidgetHolder.getInstance(context)
            )
        }
    }

    override fun getWidgetType() = WidgetType.MEDIUM
}

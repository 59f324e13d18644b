/*
 * Sets up a newly added mini widget. It first lets the base activity initialize it, then sets
 * white text and a background color picked at random from a resource array. Font size and corner
 * radius are copied from the first stored mini widget of layout style 2, or default to 28 and 20
 * when there is none. The companion function lists the five mini holders so they can be obtained
 * from any Context.
 */
package com.briverex.ticker.widget.mini

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetConfigActivity
import app.moment.WidgetRepository

class MiniWidgetConfigActivity : WidgetConfigActivity() {

    override fun onInitWidget(widget: Widget) {
        // The base initialization runs first, so any values it gives these fields are replaced by
        // the assignments below.
        super.onInitWidget(widget)

        widget.textColor = Color.WHITE
        val colors = resources.getIntArray(R.array.time_progress_colors)
        // The colour is drawn again on every initialization. An empty resource array would make
        // random() throw.
        widget.bgColor = colors.random()

        // try to load mini widget config from previous selected widget
        val miniWidget = WidgetRepository.getWidgetsByLayoutStyle(WidgetType.MINI, 2).firstOrNull()
        // With no earlier mini widget of style 2, the fixed defaults apply.
        if (miniWidget == null) {
            // use default config
            widget.fontSize = 28
            widget.bgCornerRadius = 20
        } else {
            LogUtils.d("Use previous widget config")
            widget.fontSize = miniWidget.fontSize
            widget.bgCornerRadius = miniWidget.bgCornerRadius
        }
    }

    override fun buildSupportWidgets(): List<BaseWidgetHolder> {
        return getHolders(this)
    }

    override fun getWidgetType(): WidgetType {
        return WidgetType.MINI
    }

    companion object {
        /**
         * Each getInstance call returns that holder's cached instance while it is still alive, or
         * builds a new one from the given context.
         */
        fun getHolders(context: Context): List<BaseWidgetHolder> {
            return listOf(
                MiniProgressWaveWidgetHolder.getInstance(context),
                MiniProgressGradientWidgetHolder.getInstance(context),
                MiniCalendarWidgetHolder.getInstance(context),
                MiniPureColorWidgetHolder.getInstance(context),
                MiniProgressDashboardWidgetHolder.getInstance(context)
            )
        }
    }

}

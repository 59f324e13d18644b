/*
 * Configuration screen for banner widgets that offers the pure-colour and picture holders as
 * layouts and gives new widgets a starting font size.
 */
package com.briverex.ticker.widget.banner

import android.content.Context
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetConfigActivity

open class BannerWidgetConfigActivity : WidgetConfigActivity() {
    companion object {
        /**
         * Lives in the companion so callers outside the activity get the same list, with pure
         * colour first and then picture.
         */
        fun getHolders(context: Context): List<BaseWidgetHolder> {
            return listOf(
                BannerPureColorWidgetHolder.getInstance(context),
                BannerPictureWidgetHolder.getInstance(context)
            )
        }
    }

    override fun buildSupportWidgets(): List<BaseWidgetHolder> {
        return getHolders(this)
    }

    override fun getWidgetType(): WidgetType {
        return WidgetType.BANNER
    }


    override fun onInitWidget(widget: Widget) {
        super.onInitWidget(widget)
        // Runs after super, so 36 overrides any base value; it lies inside the pure-colour range
        // 14..56.
        widget.fontSize = 36
    }
}

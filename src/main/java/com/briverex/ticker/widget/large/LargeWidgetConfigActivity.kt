/*
 * Settings page for the large widget type: it reuses WidgetConfigActivity's shared page and offers
 * exactly one style, the shared ListWidgetHolder.
 */
package com.briverex.ticker.widget.large

import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetConfigActivity

/**
 * The list widget's settings page: the record is made on placing; then the background colour, corners and height can be set
 */
class LargeWidgetConfigActivity : WidgetConfigActivity() {
    override fun buildSupportWidgets(): List<BaseWidgetHolder> = listOf(ListWidgetHolder.getInstance(this))

    override fun getWidgetType(): WidgetType = WidgetType.LARGE
}

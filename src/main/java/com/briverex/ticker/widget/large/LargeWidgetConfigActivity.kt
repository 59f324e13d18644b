package com.briverex.ticker.widget.large

import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetConfigActivity

/**
 * 列表小部件的设置页：放置时建好记录，之后可设背景颜色、圆角与高度
 */
class LargeWidgetConfigActivity : WidgetConfigActivity() {
    override fun buildSupportWidgets(): List<BaseWidgetHolder> = listOf(ListWidgetHolder.getInstance(this))

    override fun getWidgetType(): WidgetType = WidgetType.LARGE
}

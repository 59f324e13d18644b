/*
 * Shows live previews of app widgets in a list. Each bind creates a host view for the item's
 * widget id and places it in the row's container, centered and sized by WidgetSize.ofWidget. Taps
 * on the overlap view are reported as child clicks.
 */
package com.briverex.ticker.ui.adapter

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.view.Gravity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.databinding.ItemDialogWidgetBinding
import com.briverex.ticker.widget.base.WidgetSize

class WidgetsAdapter : BaseQuickAdapter<Widget, BaseDataBindingHolder<ItemDialogWidgetBinding>>(R.layout.item_dialog_widget) {

    init {
        addChildClickViewIds(R.id.overlap)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDialogWidgetBinding>, item: Widget) {
        // Rows without a data binding are left unbound.
        val binding = holder.dataBinding ?: return
        // The item id is narrowed to Int, the type AppWidgetManager uses for widget ids.
        val appWidgetId = item.id.toInt()
        // Host id used to render widget previews
        val host = AppWidgetHost(context, 817)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        val hostView = host.createView(context.applicationContext, appWidgetId, appWidgetInfo)
        val widgetSize = WidgetSize.ofWidget(item)
        // The previous preview is removed before the view is added on each bind.
        binding.container.removeAllViews()
        // The layout params give the host view the exact width and height from WidgetSize instead
        // of letting it size itself.
        binding.container.addView(hostView, FrameLayout.LayoutParams(widgetSize.width, widgetSize.height).apply {
            gravity = Gravity.CENTER
        })
    }
}

/*
 * App widget provider for banner widgets. onUpdate defers entirely to the base provider, and
 * update lets other code refresh one banner by routing it to the holder for its layout style.
 */
package com.briverex.ticker.widget.banner

import android.appwidget.AppWidgetManager
import android.content.Context
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.widget.base.BaseAppWidgetProvider

class BannerWidgetProvider : BaseAppWidgetProvider() {

    override fun getWidgetType(): WidgetType {
        return WidgetType.BANNER
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object{
        fun update(context: Context, widget: Widget) {
            // 0 selects the pure-colour holder and 1 the picture holder. Any other layoutStyle
            // matches no branch, so the widget is left unchanged.
            when (widget.layoutStyle) {
                0->{
                    BannerPureColorWidgetHolder.getInstance(context).update(widget)
                }
                1->{
                    BannerPictureWidgetHolder.getInstance(context).update(widget)
                }
            }
        }
    }

}

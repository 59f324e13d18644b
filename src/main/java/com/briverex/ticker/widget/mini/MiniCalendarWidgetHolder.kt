/*
 * Renders the mini calendar widget. A coloured title strip and a white body are drawn as two
 * separate bitmaps. The moment's name, the day count and a before/after suffix are then filled in,
 * and the root gets a click intent. One holder is reused through a weakly held instance, and its
 * fixed style config and MINI type describe the layout to the rest of the widget code.
 */
package com.briverex.ticker.widget.mini

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.ui.CircleBitmap
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.abs
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference

class MiniCalendarWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    /**
     * Built once per holder. Font sizes for this layout range from 12 to 56, and backgrounds are
     * limited to BG_SUPPORT_COLOR.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_widget_mini_calendar,
        context.getString(R.string.calendar),
        0,
        defaultFontSizeRange = 12..56,
        canSetBg = true,
        bgSuppport = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
        bgSetNeedHasManifest = true,
        canEditTitle = true,
        canEditDateTime = true,
    )

    companion object {
        // Held weakly, so once nothing else references the holder it can be collected. The next
        // getInstance call then builds a new one with the context passed at that time.
        private var instance: WeakReference<MiniCalendarWidgetHolder>? = null

        fun getInstance(context: Context): MiniCalendarWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = MiniCalendarWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_mini_calendar)

        // The one corner radius feeds both bitmaps below: in the first slot of setRadii for the
        // title strip and the second slot for the body, with 0 in the other slot.
        val radii = dpToPx(widget.bgCornerRadius).toFloat()

        // The two bitmaps split the widget height: if topHeight is 84 and widget.height is 300,
        // the title strip is 84 tall and the body 216. When createBitmap returns null, that image
        // view is not set.
        val topHeight = dpToPx(32)
        CircleBitmap(widget.width, topHeight).apply {
            setRadii(radii, 0f)
            setColor(widget.bgColor)
            setRounded(true)
            createBitmap()?.let {
                remoteViews.setImageViewBitmap(R.id.bg_title, it)
            }
        }
        CircleBitmap(widget.width, widget.height - topHeight).apply {
            setRadii(0f, radii)
            setColor(Color.WHITE)
            createBitmap()?.let {
                remoteViews.setImageViewBitmap(R.id.bg_bottom, it)
            }
        }

        val moment = widget.toMoment()
        val countdownFormatter = CountdownFormatter(context).setMoment(moment)
        remoteViews.setTextViewText(R.id.tv_title, moment.name)
        // The count goes through abs(), and the suffix carries the direction instead. For example,
        // -3 shows 3 with count_days_before, and 5 shows 5 with count_days_after. 0 takes the
        // before text, because only positive counts use the after string.
        val countDays = countdownFormatter.countDaysFromNow()
        remoteViews.setTextViewText(R.id.tv_days, countDays.abs().toString())
        remoteViews.setTextViewText(
            R.id.tv_suffix,
            if (countDays > 0) context.getString(R.string.count_days_after) else context.getString(R.string.count_days_before)
        )
        // Only the day count takes the user's font size, given in sp.
        remoteViews.setTextViewTextSize(R.id.tv_days, TypedValue.COMPLEX_UNIT_SP, widget.fontSize.toFloat())

        // The whole root view is the click target.
        WidgetTools.attachClickIntent(context, remoteViews, widget, listOf(R.id.root))

        return remoteViews
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    override fun getType(): WidgetType {
        return WidgetType.MINI
    }
}

/*
 * Renders the small clipboard-style widget into a RemoteViews. It shows the moment's name, the
 * formatter's suffix text as a prefix, the unsigned day count at the widget's font size, and the
 * day unit string. One rounded bitmap in the widget's background colour, sized from the widget
 * itself, fills the background and receives the click intent. The companion holds the holder
 * through a weak reference, rebuilding it once it has been collected. The style config declares
 * style 1 with the same colour and 20 to 100 font-size options.
 */
package com.briverex.ticker.widget.small

import android.content.Context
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
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import com.briverex.ticker.widget.base.WidgetSize
import java.lang.ref.WeakReference

class SmallClipboardWidgetHolder(context: Context) :
    BaseWidgetHolder(context) {

    companion object {
        private var instance: WeakReference<SmallClipboardWidgetHolder>? = null

        /**
         * An existing live holder is returned regardless of the context passed in.
         */
        fun getInstance(context: Context): SmallClipboardWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = SmallClipboardWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_small_widget_clipboard, context.getString(R.string.clipboard),
        1,
        hasBgColor = true,
        bgSupportColor = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
        showAdd = false,
        show = true,
        supportFontSize = true,
        fontSizeIntRange = IntRange(20, 100)
    )

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.widget_small_clipboard)

        val moment = widget.toMoment()

        // The suffix is appended only once the target time is past. It ends up in the prefix view,
        // not the title.
        val builder = CountdownFormatter(context).setMoment(moment)
            .setValueSize(36).setUnitSize(14).setFlexibleMaxLength(14)
            .setAppendSuffix(moment.targetDateTime().isBeforeNow())
            .setFlexibleBuild(true).setShortUnits(true)
        // Unlike the calendar layout, the title here is the bare name.
        remoteView.setTextViewText(R.id.tv_title, moment.name)

        // prefix
        val prefix = builder.getSuffixText()
        remoteView.setTextViewText(R.id.tv_prefix, prefix)

        // days
        val days = builder.countDaysFromNow()

        // suffix
        val suffix = context.getString(R.string.count_unit_day)
        // The absolute value hides the direction, so 3 days ago and in 3 days both show 3.
        remoteView.setTextViewText(R.id.tv_days, days.abs().toString())

        remoteView.setTextViewTextSize(R.id.tv_days, TypedValue.COMPLEX_UNIT_SP, widget.fontSize.toFloat())

        remoteView.setTextViewText(R.id.tv_suffix, suffix)

        // The size is taken from the widget object rather than queried from AppWidgetManager.
        val size = WidgetSize.ofWidget(widget)
        val bitmap = CircleBitmap(size.width, size.height)
        // The dp radius is converted to pixels before the bitmap draws its corners.
        val cornerRadius = dpToPx(widget.bgCornerRadius)
        bitmap.setCornerRadius(cornerRadius)
        bitmap.setColor(widget.bgColor)
        // If createBitmap gives null, the image view keeps whatever the layout already shows.
        bitmap.createBitmap()?.let {
            remoteView.setImageViewBitmap(R.id.background, it)
        }

        // Only the background view is wired to the click intent.
        WidgetTools.attachClickIntent(context, remoteView, widget, listOf(R.id.background))

        return remoteView
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    override fun getType(): WidgetType {
        return WidgetType.SMALL
    }

}

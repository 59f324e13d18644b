/*
 * Renders the small calendar-style widget into a RemoteViews. The text views show the moment's
 * name followed by the formatter's suffix text, the unsigned day count at the widget's font size,
 * and a date line joined with "·". Two bitmaps sized to the widget's real dimensions make up the
 * background: a 32dp title strip in the widget's colour with an alpha effect, and a white body
 * filling the rest. Both bitmaps get the click intent. The companion keeps only a weak reference,
 * so an unused holder can be collected and is rebuilt on the next request. The style config
 * declares style 2, a background colour and a font-size range of 20 to 100.
 */
package com.briverex.ticker.widget.small

import android.appwidget.AppWidgetManager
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
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.getAnniversaryText
import com.briverex.ticker.util.ext.formatSolarDate
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import com.briverex.ticker.widget.base.WidgetSize
import java.lang.ref.WeakReference

class SmallCalendarWidgetHolder(context: Context) :
    BaseWidgetHolder(context) {

    companion object {
        private var instance: WeakReference<SmallCalendarWidgetHolder>? = null

        /**
         * While the cached holder lives, the context passed on later calls is ignored.
         */
        fun getInstance(context: Context): SmallCalendarWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = SmallCalendarWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_small_widget_calendar, context.getString(R.string.calendar),
        2,
        hasBgColor = true,
        bgSupportColor = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
        showAdd = false,
        show = true,
        supportFontSize = true,
        fontSizeIntRange = IntRange(20, 100)
    )

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val moment = widget.toMoment()
        val remoteView = RemoteViews(context.packageName, R.layout.widget_small_calendar)
        // The suffix is appended only when the target time is already past. Its text feeds the
        // title.
        val builder = CountdownFormatter(context).setMoment(moment)
            .setValueSize(36).setUnitSize(14).setFlexibleMaxLength(14)
            .setAppendSuffix(moment.targetDateTime().isBeforeNow())
            .setFlexibleBuild(true).setShortUnits(true)

        // days
        val days = builder.countDaysFromNow()

        // tv_title
        remoteView.setTextViewText(R.id.tv_title, "${moment.name} ${builder.getSuffixText()}")

        // tv_days
        remoteView.setTextViewText(R.id.tv_days, days.abs().toString())

        // The sign is dropped, so 5 days ago and 5 days ahead both show 5. The font size here
        // overrides the size set in the layout.
        remoteView.setTextViewTextSize(R.id.tv_days, TypedValue.COMPLEX_UNIT_SP, widget.fontSize.toFloat())

        // tv_date
        val dateSuffix = buildString {
            // Anniversaries pair the formatted date with anniversary text. Other moments pair it
            // with the solar-formatted target date.
            if (moment.isAnniversary)
                append(moment.formatDate())
                    .append("·").append(moment.getAnniversaryText(true))
            else
                append(moment.formatDate()).append("·").append(formatSolarDate(moment.getTargetDate()))
        }
        remoteView.setTextViewText(R.id.tv_date, dateSuffix)

        // The corner radius is stored in dp and converted to pixels once, for both bitmaps.
        val bgRadius = dpToPx(widget.bgCornerRadius).toFloat()
        // top
        val size = WidgetSize.ofID(AppWidgetManager.getInstance(context), widget.id.toInt())
        // The body takes whatever height the title strip leaves. For example, a 400px widget with
        // a 96px title strip gives the body 304px.
        val topHeight = dpToPx(32)
        val topBitmap = CircleBitmap(size.width, topHeight)
        // The strip and the body get mirrored radius pairs, so together they draw one card with
        // rounded outer corners and a flat join.
        topBitmap.setVerticalRadius(bgRadius, 0f)
        topBitmap.setColor(widget.bgColor)
        // Only the title strip gets the alpha effect. The body stays opaque white.
        topBitmap.setAlphaEffect(true)
        remoteView.setImageViewBitmap(R.id.bg_title, topBitmap.createBitmap())

        // bottom
        val bottomHeight = size.height - topHeight
        val bottomBitmap = CircleBitmap(size.width, bottomHeight)
        bottomBitmap.setVerticalRadius(0f, bgRadius)
        bottomBitmap.setColor(Color.WHITE)
        remoteView.setImageViewBitmap(R.id.bg_bottom, bottomBitmap.createBitmap())

        // Both background views carry the click intent, so a tap anywhere on the card opens it.
        WidgetTools.attachClickIntent(context, remoteView, widget, listOf(R.id.bg_title, R.id.bg_bottom))

        return remoteView
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    override fun getType(): WidgetType {
        return WidgetType.SMALL
    }

}

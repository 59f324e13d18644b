/*
 * Renders the small image widget for the moment tied to a widget. The widget background is painted
 * onto the image view, a countdown is written as spanned text, and the title and date line are
 * filled in. Time-progress moments also get a progress bar drawn to a bitmap, and other types hide
 * that view. All text uses the widget's text color, and a tap on the image is wired through
 * WidgetTools. getInstance shares one weakly held holder until it is collected.
 */
package com.briverex.ticker.widget.small

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.ui.drawable.TimeProgressDrawable
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.getAnniversaryText
import com.briverex.ticker.util.ext.getProgressPercent
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.withAlpha
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference

class SmallImageWidgetHolder(context: Context) : BaseWidgetHolder(context) {
    override fun buildRemoteView(widget: Widget): RemoteViews {
        val moment = widget.toMoment()

        val views = RemoteViews(context.packageName, R.layout.widget_small_image)
        widget.applyBackground(views, R.id.img_moment)
        // The countdown uses size 36 for values and 14 for units, short unit names and a flexible
        // build with a max length of 14. The suffix is appended only once the moment's target time
        // has already passed.
        views.setTextViewText(
            R.id.tv_days,
            CountdownFormatter(context)
                .setMoment(moment)
                .setValueSize(36)
                .setUnitSize(14)
                .setFlexibleMaxLength(14)
                .setAppendSuffix(moment.targetDateTime().isBeforeNow)
                .setFlexibleBuild(true)
                .setShortUnits(true)
                .buildSpannedText()
        )
        views.setTextViewText(R.id.tv_title, moment.name)
        val subTitle = buildString {
            append(moment.formatDate())
            if (moment.isAnniversary) {
                val anniversaryText = moment.getAnniversaryText(true, false)
                // The anniversary text goes on a new line ahead of the first " | " in the date
                // text, so "A | B" becomes "A\n<anniversary> | B". Without a separator it is
                // appended at the end.
                val idx = indexOf(" | ")
                insert(if (idx == -1) length else idx, "\n$anniversaryText")
            }
        }
        views.setTextViewText(R.id.tv_subtitle, subTitle)
        views.setTextColor(R.id.tv_title, widget.textColor)
        views.setTextColor(R.id.tv_subtitle, widget.textColor)
        views.setTextColor(R.id.tv_days, widget.textColor)

        if (moment.type == MomentType.TIME_PROGRESS) {
            // The bar is drawn at a fixed width of 200 and handed to RemoteViews as a bitmap
            // through setImageBitmap. The filled part uses the text color, and the track uses the
            // text color at 50% alpha.
            val width = 200
            val progress = TimeProgressDrawable(width)
            progress.setProgress(moment.getProgressPercent(false))
            progress.setColor(widget.textColor)
            progress.setBgColor(widget.textColor.withAlpha(.5f))
            views.setBitmap(R.id.progress, "setImageBitmap", progress.toBitmap())
            views.setViewVisibility(R.id.progress, View.VISIBLE)
        } else {
            // GONE rather than INVISIBLE, so a moment without progress leaves no empty gap where
            // the bar would be.
            views.setViewVisibility(R.id.progress, View.GONE)
        }

        WidgetTools.attachClickIntent(context, views, widget, listOf(R.id.img_moment))

        return views
    }

    override fun getType(): WidgetType = WidgetType.SMALL

    /**
     * Unlike the holiday holder, this builds a new config object on every call. The width is
     * limited to the range 20 to 100.
     */
    override fun getConfig(): WidgetLayoutStyleConfig =
        WidgetLayoutStyleConfig(
            R.drawable.preview_widget_small_image,
            context.getString(R.string.image),
            0,
            true,
            supportTextColor = true,
            bgSupport = WidgetLayoutStyleConfig.BG_ALL_SUPPROT,
            supportPadding = true,
            supportRadius = true,
            supportLabelType = true,
            supportFontSize = true,
            width = 20..100,
        )

    companion object {
        private var instance: WeakReference<SmallImageWidgetHolder>? = null
        fun getInstance(context: Context): SmallImageWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = SmallImageWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }
}

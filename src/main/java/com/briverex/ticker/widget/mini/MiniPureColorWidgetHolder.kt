/*
 * Renders the plainer pure-colour mini widget. One full-size bitmap with the widget's colour,
 * alpha and corner radius forms the background. The title, day count and suffix take the user's
 * text colour, and the text is filled the same way as in MiniCalendarWidgetHolder. Like that
 * holder, it is shared through a weakly held instance and reports a fixed style config and the
 * MINI type.
 */
package com.briverex.ticker.widget.mini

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
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.util.ext.setWidgetBitmap
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference

/**
 * 更简洁的卡片型
 */
class MiniPureColorWidgetHolder(context: Context) : BaseWidgetHolder(context) {
    /**
     * Mixes positional and named arguments. The positional ones follow the constructor's parameter
     * order, so inserting a parameter there would shift their meaning. Font sizes range from 18 to
     * 56 here.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_widget_mini_pure,
        context.getString(R.string.pure_color),
        1,
        true,
        true,
        true,
        WidgetLayoutStyleConfig.BG_ALL_SUPPROT,
        true,
        defaultFontSizeRange = 18..56,
        canEditTitle = true,
        canEditDateTime = true
    )

    companion object {
        private var instance: WeakReference<MiniPureColorWidgetHolder>? = null

        // Same weak-reference lookup as the calendar holder: once the instance is collected, the
        // next call rebuilds it with whatever context is passed.
        fun getInstance(context: Context): MiniPureColorWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = MiniPureColorWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_mini_pure_color)

        // 背景
        CircleBitmap(widget.width, widget.height).apply {
            // Unlike the calendar's two pieces, the background is one bitmap covering the full
            // width and height with a single radius value. The result, which may be null, goes to
            // setWidgetBitmap along with the bg view id.
            setRadius(dpToPx(widget.bgCornerRadius))
            setColor(widget.bgColor)
            setAlpha(widget.bgAlpha)
            widget.setWidgetBitmap(createBitmap(), remoteViews, R.id.bg)
        }

        // 文字颜色
        remoteViews.applyTextColor(
            listOf(R.id.tv_title, R.id.tv_days, R.id.tv_suffix),
            widget.textColor
        )

        val moment = widget.toMoment()
        val countdownFormatter = CountdownFormatter(context).setMoment(moment)
        remoteViews.setTextViewText(R.id.tv_title, moment.name)
        // Same sign handling as the calendar layout. For example, -12 shows 12 with
        // count_days_before, and 4 shows 4 with count_days_after, while 0 falls to the before
        // text.
        val countDays = countdownFormatter.countDaysFromNow()
        remoteViews.setTextViewText(R.id.tv_days, countDays.abs().toString())
        remoteViews.setTextViewText(
            R.id.tv_suffix,
            if (countDays > 0) context.getString(R.string.count_days_after) else context.getString(R.string.count_days_before)
        )
        // The font size applies to the day count only; the title and suffix are not resized here.
        remoteViews.setTextViewTextSize(R.id.tv_days, TypedValue.COMPLEX_UNIT_SP, widget.fontSize.toFloat())

        // 点击事件
        WidgetTools.attachClickIntent(context, remoteViews, widget, listOf(R.id.root))

        return remoteViews
    }

    /**
     * Returns the config object built at construction, the same one on every call.
     */
    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    override fun getType(): WidgetType {
        return WidgetType.MINI
    }
}

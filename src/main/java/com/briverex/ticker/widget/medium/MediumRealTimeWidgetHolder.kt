/*
 * Shows the countdown period of a widget's moment, with one row for each non-zero unit from years
 * to seconds, and shows the title and date only on less elongated sizes. buildRemoteView builds
 * the full styled layout and relies on updateText for the numbers. updateText can also be called
 * on its own, and it sends only visibility and text through
 * AppWidgetManager.partiallyUpdateAppWidget. Both paths apply the same 3.8 aspect-ratio cut-off to
 * the title row. A companion caches one holder behind a weak reference.
 */
package com.briverex.ticker.widget.medium

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.abs
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import com.briverex.ticker.widget.base.WidgetSize
import java.lang.ref.WeakReference

class MediumRealTimeWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
            R.drawable.preview_widget_medium_realtime,
            context.getString(R.string.realtime),
            textColorIndex = 0,
            supportTextRotate = true,
            supportLinePadding = true,
            supportBgs = WidgetLayoutStyleConfig.BG_ALL_SUPPROT,
            supportDateFormat = true,
            supportFonts = true,
            supportShadow = true,
            supportRadius = true
    )

    override fun getType(): WidgetType = WidgetType.MEDIUM

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    /**
     * Besides returning the views, this has two side effects: updateText pushes the countdown to
     * the widget straight away, and the widget ID is added to RealTimeService.widgetIds.
     */
    override fun buildRemoteView(appWidget: Widget): RemoteViews {
        val moment = appWidget.toMoment()
        val appWidgetId = appWidget.id.toInt()
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_medium_real_time)

        // 中等尺寸小部件自动判断是否显示标题和日期
        val widgetSize = WidgetSize.ofWidget(appWidget)
        // At 3.8 or below, the title and date are filled in and shown; above it, both tv_title and
        // linear_title are set to GONE.
        if (widgetSize.ratio() <= 3.8) {
            // 长宽比不大于 3.8 时显示标题和日期
            val date = moment.formatDate()
            remoteViews.setTextViewText(R.id.tv_title, moment.name)
            remoteViews.setTextViewText(R.id.tv_date, date)
            remoteViews.setViewVisibility(R.id.tv_title, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.linear_title, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE)
            remoteViews.setViewVisibility(R.id.linear_title, View.GONE)
        }

        // The title, date, values and unit labels all take the widget's text color, and the two
        // separator lines below use it as their background, so lines and text match.
        remoteViews.applyTextColor(
                listOf(
                        R.id.tv_title, R.id.tv_date,
                        R.id.tv_year, R.id.tv_month, R.id.tv_week, R.id.tv_days, R.id.tv_hours, R.id.tv_minutes, R.id.tv_secs
                        , R.id.unit_year, R.id.unit_month, R.id.unit_week, R.id.unit_days, R.id.unit_hours, R.id.unit_minute, R.id.unit_second
                ),
                appWidget.textColor
        )

        // 更新 Line 颜色
        remoteViews.setInt(R.id.tv_line_1, "setBackgroundColor", appWidget.textColor.toInt())
        remoteViews.setInt(R.id.tv_line_2, "setBackgroundColor", appWidget.textColor.toInt())

        // 更新时间
        updateText(context, getManager(), appWidget)

        // 应用背景
        appWidget.applyBackground(remoteViews, R.id.img_moment)

        // 给组件加上手势事件
        WidgetTools.attachClickIntent(
                context = context,
                remoteViews = remoteViews,
                widget = appWidget,
                nextMomentClickId = listOf(
                        R.id.img_moment
                )
        )

        // 实时更新服务需要记录每个小部件的 ID
        RealTimeService.widgetIds.add(appWidgetId.toLong())

        // These views set no countdown values; the numbers reach the widget only through the
        // partial update that updateText sent above, addressed by widget ID.
        return remoteViews
    }

    /**
     * 局部更新，只更新时间文字
     */
    fun updateText(context: Context, appWidgetManager: AppWidgetManager, widget: Widget) {
        // Builds its own RemoteViews holding only the changes below, which
        // partiallyUpdateAppWidget merges into what the widget already shows.
        val moment = widget.toMoment()
        val appWidgetId: Int = widget.id.toInt()
        val updateViews = RemoteViews(context.getPackageName(), R.layout.widget_medium_real_time)
        val formatter = CountdownFormatter(context)
                .setMoment(moment)
        // refreshCount is called on the formatter before buildPeriod reads the period from it.
        formatter.refreshCount()
        // Here the size is looked up by widget ID through the manager, while buildRemoteView reads
        // it from the Widget bean; the cut-off is the same.
        val size = WidgetSize.ofID(appWidgetManager, appWidgetId)
        if (size.ratio() <= 3.8) {
            // 长宽比不大于 3.8 时显示标题和日期
            val dateText = moment.formatDate()
            updateViews.setTextViewText(R.id.tv_title, moment.name)
            updateViews.setTextViewText(R.id.tv_date, dateText)
            updateViews.setViewVisibility(R.id.tv_title, View.VISIBLE)
            updateViews.setViewVisibility(R.id.linear_title, View.VISIBLE)
        } else {
            updateViews.setViewVisibility(R.id.tv_title, View.GONE)
            updateViews.setViewVisibility(R.id.linear_title, View.GONE)
        }
        // Each of the seven unit rows is hidden when its value is 0 and shown otherwise; the zero
        // test uses the raw value, and the text shows its abs(). A period of 2 months, 3 days and
        // 5 minutes shows only those three rows, and an all-zero period hides every row.
        val period = formatter.buildPeriod()
        if (period.years == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_years, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_years, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_year, period.years.abs().toString())
        }
        if (period.months == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_months, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_months, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_month, period.months.abs().toString())
        }
        if (period.weeks == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_weeks, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_weeks, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_week, period.weeks.abs().toString())
        }
        if (period.days == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_days, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_days, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_days, period.days.abs().toString())
        }
        if (period.hours == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_hours, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_hours, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_hours, period.hours.abs().toString())
        }
        if (period.minutes == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_minutes, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_minutes, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_minutes, period.minutes.abs().toString())
        }
        if (period.seconds == 0) {
            updateViews.setViewVisibility(R.id.linear_countdown_seconds, View.GONE)
        } else {
            updateViews.setViewVisibility(R.id.linear_countdown_seconds, View.VISIBLE)
            updateViews.setTextViewText(R.id.tv_secs, period.seconds.abs().toString())
        }
        // Every row's visibility is sent on each call, so a row hidden on an earlier refresh comes
        // back once its value is non-zero.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, updateViews)
    }

    companion object {

        private var instance: WeakReference<MediumRealTimeWidgetHolder>? = null
        /**
         * Returns the cached holder while it is still reachable; otherwise builds one from the
         * given context and caches it weakly.
         */
        fun getInstance(context: Context) = run {
            instance?.get() ?: MediumRealTimeWidgetHolder(context).also { instance = WeakReference(it) }
        }

    }

}

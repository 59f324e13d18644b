/*
 * Shows how much of the current day, week, month and year is left as progress bars, plus an extra
 * row for a moment of type TIME_PROGRESS. Each row is reduced to a remaining share from 0 to 1 and
 * passed to updateValue, which sets both the bar and the text. buildRemoteView fills a fresh
 * layout with these values, then applies the background and text colors. partiallyUpdate
 * recomputes only the values and merges them into the widget already shown. A companion caches one
 * holder behind a weak reference.
 */
package com.briverex.ticker.widget.medium

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.util.ext.formatPercent
import com.briverex.ticker.util.ext.getProgressPercent
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate

class MediumProgressWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    /**
     * Seconds per day as a Float, 86400f, so the Int second counts below divide into fractions;
     * the week constant holds 604800f.
     */
    private val DAY_IN_SECONDES = 60.toFloat() * 60 * 24
    private val WEEK_IN_SECONDES = 7 * DAY_IN_SECONDES

    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
            R.drawable.preview_widget_medium_progress,
            context.getString(R.string.time_progress),
            textColorIndex = 3,
            supportTextRotate = true,
            supportLinePadding = true,
            supportBgs = WidgetLayoutStyleConfig.BG_ALL_SUPPROT,
            supportFonts = true,
            supportShadow = true,
            supportRadius = true,
            supportOpacity = true,
            supportMomentTypes = MomentType.TIME_PROGRESS,
            supportTextColorIndexRange = 0..20
    )

    override fun getType(): WidgetType = WidgetType.MEDIUM

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    private fun updateProgressOnly(remoteViews: RemoteViews, appWidget: Widget) {
        val now = DateTime()

        // Today's share is the seconds to the next midnight over 86400; at 18:00 that is 21600 /
        // 86400 = 0.25 left.
        updateValue(R.id.progress_today, R.id.tv_today_value, remoteViews, Duration(now, LocalDate().plusDays(1).toDateTimeAtStartOfDay()).toStandardSeconds().seconds / DAY_IN_SECONDES)

        // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so adding 8 - dayOfWeek days
        // reaches the next Monday; on a Wednesday (3) that is 5 days.
        val weekEnd = now.plusDays(7 - now.dayOfWeek + 1).toLocalDate()
        updateValue(R.id.progress_week, R.id.tv_week_value, remoteViews, Duration(now, weekEnd.toDateTimeAtStartOfDay()).toStandardSeconds().seconds / WEEK_IN_SECONDES)

        val monthStart = DateTime(now.year, now.monthOfYear, 1, 0, 0)
        val monthEnd = monthStart.plusMonths(1)
        val upcomingMonth = Duration(monthStart, monthEnd)
        val thisMonth = Duration(now, monthEnd)
        updateValue(R.id.progress_month, R.id.tv_month_value, remoteViews, thisMonth.toStandardSeconds().seconds.toFloat() / upcomingMonth.toStandardSeconds().seconds)

        val yearStart = DateTime(now.year, 1, 1, 0, 0)
        val yearEnd = yearStart.plusYears(1)
        val upcomingYear = Duration(yearStart, yearEnd)
        val thisYear = Duration(now, yearEnd)
        // The whole days left are truncated and then raised to at least 1, so on 31 December the
        // share is 1/365 (1/366 in a leap year), not 0.
        val duration = thisYear.toStandardDays().days
        updateValue(R.id.progress_year, R.id.tv_year_value, remoteViews, (if (duration > 1) duration else 1).toFloat() / upcomingYear.toStandardDays().days)

        // 更新自定义卡片
        val moment = appWidget.toMoment()
        // Only a TIME_PROGRESS moment shows the custom row; its percent is divided by 100 to match
        // the other rows, so 40 becomes 0.4.
        if (moment.type == MomentType.TIME_PROGRESS) {
            remoteViews.setViewVisibility(R.id.layout_custom, View.VISIBLE)
            updateValue(R.id.progress_custom, R.id.tv_custom_value, remoteViews, moment.getProgressPercent(false).toFloat().div(100.0f))
            remoteViews.setTextViewText(R.id.tv_custom, moment.name)
        } else {
            remoteViews.setViewVisibility(R.id.layout_custom, View.GONE)
        }
    }

    /**
     * The bar uses a 0..1000 scale and shows the elapsed part: 0.25 remaining gives 1000 - 250 =
     * 750, while the text shows the remaining 0.25 through formatPercent.
     */
    @Synchronized
    fun updateValue(progressId: Int, valueId: Int, views: RemoteViews, remindPercent: Float) {
        views.setProgressBar(progressId, 1000, (1000f - remindPercent * 1000f).roundToInt(), false)
        views.setTextViewText(valueId, remindPercent.formatPercent())
    }

    override fun buildRemoteView(appWidget: Widget): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_medium_progress)

        // 刷新进度值
        updateProgressOnly(remoteViews, appWidget)

        // 应用背景
        appWidget.applyBackground(remoteViews, R.id.bg)

        // 更新字体颜色
        remoteViews.applyTextColor(
                listOf(
                        R.id.tv_today, R.id.tv_today_value,
                        R.id.tv_year, R.id.tv_year_value,
                        R.id.tv_month, R.id.tv_month_value,
                        R.id.tv_week, R.id.tv_week_value,
                        R.id.tv_custom, R.id.tv_custom_value
                ),
                appWidget.textColor
        )

        return remoteViews
    }

    override fun partiallyUpdate(appWidget: Widget) {
        super.partiallyUpdate(appWidget)
        // partiallyUpdateAppWidget merges these value-only views into the current layout, so the
        // background and colors set by buildRemoteView stay in place.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_medium_progress)

        updateProgressOnly(remoteViews, appWidget)

        // 执行小部件的局部更新
        getManager().partiallyUpdateAppWidget(appWidget.id.toInt(), remoteViews)
    }

    companion object {

        /**
         * Returns the cached holder while it is still reachable; after it has been collected, a
         * new one is built from the given context, which is otherwise ignored.
         */
        private var instance: WeakReference<MediumProgressWidgetHolder>? = null
        fun getInstance(context: Context) = run {
            instance?.get() ?: MediumProgressWidgetHolder(context).also { instance = WeakReference(it) }
        }

    }

}

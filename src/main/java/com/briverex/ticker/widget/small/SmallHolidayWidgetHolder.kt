/*
 * Renders the small holiday widget: it counts the days from today to the coming weekend and, when
 * the repository returns an upcoming vacation, to that vacation's first day, and writes both
 * counts and their month-day dates into a RemoteViews built from a fixed layout. The style config
 * is built once per holder and returned by getConfig. getInstance hands out one weakly held holder
 * that is shared until it is collected.
 */
package com.briverex.ticker.widget.small

import android.content.Context
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.withAlpha
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDate

class SmallHolidayWidgetHolder(context: Context) : BaseWidgetHolder(context) {
    private val widgetLayoutStyleConfig =
        WidgetLayoutStyleConfig(
            R.drawable.preview_small_widget_holiday,
            context.getString(R.string.holiday),
            3,
            true,
            false,
            true,
            WidgetLayoutStyleConfig.BG_SUPPORT_COLOR or WidgetLayoutStyleConfig.BG_SUPPORT_IMAGE,
            true,
            true,
            true,
            false,
            supportTextAlpha = true,
        )

    /**
     * Each call reads LocalDate.now(), so the counts stay as they are until the widget is rebuilt.
     */
    override fun buildRemoteView(widget: Widget): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_small_holiday)
        widget.applyBackground(remoteViews, R.id.bg)

        val fmt = context.getString(R.string.format_mm_dd)

        val now = LocalDate.now()

        // 周末
        val weekend = if (now.dayOfWeek < DateTimeConstants.SATURDAY) {
            now.withDayOfWeek(DateTimeConstants.SATURDAY)
        } else {
            now.withDayOfWeek(DateTimeConstants.SATURDAY).plusDays(1)
        }
        val weekendDays = Days.daysBetween(now, weekend).days
        remoteViews.setTextViewText(R.id.tv_weekend_days, weekendDays.toString())
        remoteViews.setTextViewText(R.id.tv_weekend_date, weekend.toString(fmt))

        val nextVacation = HuangLiRepository.findNextVacation()
        // With no upcoming vacation, the three vacation text views are never set and keep whatever
        // the layout supplies.
        if (nextVacation != null) {
            val title = context.getString(R.string.count_holiday_still, nextVacation.term)
            val firstDay = HuangLiRepository.findVacationFirstDay(nextVacation)
            remoteViews.setTextViewText(R.id.tv_vacation_name, title)
            remoteViews.setTextViewText(R.id.tv_vacation_date, firstDay.localDate.toString(fmt))
            // The count runs to the vacation's first day, as found by the repository, so it reads
            // 0 on that day and turns negative after it if the same vacation is still returned.
            remoteViews.setTextViewText(R.id.tv_vacation_days, Days.daysBetween(now, firstDay.localDate).days.toString())
        }

        remoteViews.applyTextColor(
            listOf(
                R.id.tv_weekend,
                R.id.tv_weekend_days,
                R.id.tv_weekend_date,
                R.id.tv_vacation_name,
                R.id.tv_vacation_date,
                R.id.tv_vacation_days,
            ),
            widget.textColor
        )

        // The unit labels use the same text color at 30% alpha, so they show fainter than the
        // numbers and dates above.
        remoteViews.applyTextColor(
            listOf(R.id.tv_weekend_unit, R.id.tv_vacation_unit),
            widget.textColor.withAlpha(0.3f)
        )

        return remoteViews
    }

    override fun getType(): WidgetType = WidgetType.SMALL

    override fun getConfig(): WidgetLayoutStyleConfig = widgetLayoutStyleConfig

    companion object {
        private var instance: WeakReference<SmallHolidayWidgetHolder>? = null
        fun getInstance(context: Context): SmallHolidayWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = SmallHolidayWidgetHolder(context)
                instance = WeakReference(holder)
            }
            // The holder is held weakly, so a new one is built whenever the old one has been
            // collected.
            return holder
        }
    }
}

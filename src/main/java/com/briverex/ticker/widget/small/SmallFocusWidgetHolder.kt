/*
 * Builds the RemoteViews for a small home-screen widget tied to one Moment, choosing between two
 * layouts. When the shared ClockWork singleton reports a running timer for this same moment, a
 * compact timer layout with a stop or commit button is built. Otherwise a summary layout is built,
 * showing today's time-span bar, today's and this week's totals, and seven per-day bars starting
 * from Monday. partiallyUpdate later refreshes only the clock text of the timer layout. Buttons
 * send a numeric action code to FocusService through attachClickIntent, and the companion caches
 * one holder behind a weak reference.
 */
package com.briverex.ticker.widget.small

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.ui.CircleBitmap
import com.briverex.ticker.ui.bitmap.DayBarBitmap
import com.briverex.ticker.ui.bitmap.TimeSpanBarBitmap
import com.briverex.ticker.ui.bitmap.WidgetBackgroundBitmap
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.ui.focus.FocusActivity
import com.briverex.ticker.ui.focus.FocusClockActivity
import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.util.ext.darken
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.formatDuration
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.setWidgetBitmap
import com.briverex.ticker.util.ext.total
import com.briverex.ticker.util.transformation.ColorFilterTransformation
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import com.briverex.ticker.widget.base.WidgetSize
import app.moment.TimeSpanQueries
import org.joda.time.DateTimeConstants
import org.joda.time.Interval
import org.joda.time.LocalDate
import java.lang.ref.WeakReference

class SmallFocusWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    /**
     * Built once per holder, with the name resolved from the context passed at construction;
     * getConfig returns this same instance every time.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        drawableResId = R.drawable.preview_widget_small_focus,
        name = context.getString(R.string.time_usage),
        addingOrder = 6,
        isSupportCustomText = true,
        bgColor = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
        isSupportDisplayText = false,
        isSupportDayCount = true,
        isSupportPercentage = true,
        momentType = MomentType.TIME_USAGE
    )

    /**
     * Sends a RemoteViews that sets only tv_time, so partiallyUpdateAppWidget leaves everything
     * else from the last full build untouched; widget.id must be non-null or the !! throws.
     */
    override fun partiallyUpdate(widget: Widget) {
        val id = widget.id!!.toInt()
        val widgetView = RemoteViews(context.packageName, R.layout.widget_small_focus_started)

        widgetView.setTextViewText(R.id.tv_time, ClockWork.getInstance().timeString)

        getManager().partiallyUpdateAppWidget(id, widgetView)
    }

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val moment = widget.toMoment()
        val color = widget.bgColor.toInt()
        // Single derived colour shared by the stop label, both tinted icons and all summary texts,
        // so changing this factor restyles all of them together.
        val textColor = color.darken(-0.4f)
        val work = ClockWork.getInstance()

        // Both conditions are required, so a widget for a different moment still gets the summary
        // layout while another moment's timer is running.
        if (work.isStarted && work.momentId == moment.id) {
            val widgetView = RemoteViews(context.packageName, R.layout.widget_small_focus_started)

            widget.applyBackground(widgetView, R.id.bg)

            val size = dpToPx(32)
            val circle = CircleBitmap(dpToPx(64), size)
            // The radius is half the 32dp size, e.g. 32dp gives a 16dp radius, so the circle fills
            // that dimension.
            circle.radius = size / 2f
            circle.color = widget.bgColor.toInt().darken(-0.3f)
            circle.createBitmap()?.let { widgetView.setImageViewBitmap(R.id.iv_stop, it) }

            // Mapping of status to button: 0 keeps the title and chooses action 200 for workType 2
            // and 207 otherwise; 3 relabels the button as commit and sends 207 with break set; any
            // other status sends 200; tv_title is set only in the 0 branch.
            when (work.status.get()) {
                0 -> {
                    // With workType 1 the title wraps the moment name in the breaking string
                    // instead of showing it bare.
                    if (work.workType == 1) {
                        widgetView.setTextViewText(
                            R.id.tv_title,
                            context.getString(R.string.breaking, moment.name)
                        )
                    } else {
                        widgetView.setTextViewText(R.id.tv_title, moment.name)
                    }
                    widgetView.setTextViewText(R.id.tv_stop, context.getString(R.string.stop))
                    if (work.workType == 2) {
                        attachClickIntent(
                            widget,
                            moment,
                            widgetView,
                            200,
                            R.id.btn_stop
                        )
                    } else {
                        attachClickIntent(
                            widget,
                            moment,
                            widgetView,
                            207,
                            R.id.btn_stop
                        )
                    }
                }
                3 -> {
                    widgetView.setTextViewText(R.id.tv_stop, context.getString(R.string.commit))
                    attachClickIntent(
                        widget,
                        moment,
                        widgetView,
                        207,
                        R.id.btn_stop,
                        true
                    )
                }
                else -> {
                    widgetView.setTextViewText(R.id.tv_stop, context.getString(R.string.stop))
                    attachClickIntent(
                        widget,
                        moment,
                        widgetView,
                        200,
                        R.id.btn_stop
                    )
                }
            }
            widgetView.setTextColor(R.id.tv_stop, textColor)
            // 打开正计时界面
            val intent = Intent(context, FocusClockActivity::class.java)
            // The widget id is the request code, so each widget gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
            widgetView.setOnClickPendingIntent(
                R.id.bg,
                PendingIntent.getActivity(
                    context,
                    widget.id!!.toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            return widgetView
        }

        /* 构建主界面 */
        val widgetView = RemoteViews(context.packageName, R.layout.widget_small_focus)

        // Sizes below come from this WidgetSize, except the background width, which uses
        // widget.width directly.
        val widgetSize = WidgetSize.ofWidget(widget)

        // bg
        val widgetBg =
            WidgetBackgroundBitmap(
                widget.width,
                widgetSize.height + dpToPx(widget.bgAdditionalHeight)
            )
        widgetBg.color = color
        widgetBg.cornerRadius = dpToPx(widget.bgCornerRadius)
        widgetBg.alpha = widget.bgAlpha
        widgetBg.borderColor = Color.WHITE
        widget.setWidgetBitmap(widgetBg.createBitmap(), widgetView, R.id.bg)

        /* 时间轴 */
        val timeSpans = TimeSpanQueries.listUpcomingDay(moment.id!!)
        val todayIntervals = timeSpans.map {
            Interval(it.startAt, it.finishAt)
        }
        // The bar is 24dp narrower than the widget and 24dp tall, and the radius of half its
        // height gives fully rounded ends.
        val todayBar = TimeSpanBarBitmap(widgetSize.width - dpToPx(24), dpToPx(24), todayIntervals)
        todayBar.radius = todayBar.height / 2f
        todayBar.color = widget.bgColor.toInt()
        widget.setWidgetBitmap(todayBar.createBitmap(), widgetView, R.id.iv_today)

        widgetView.setTextViewText(R.id.tv_title, moment.name)
        widgetView.setTextViewText(
            R.id.tv_today,
            context.getString(
                R.string.widget_focus_today,
                timeSpans.total().formatDuration()
            )
        )


        val momentLogs = TimeSpanQueries.listUpcomingWeek(moment.id!!)
        // Groups the week's spans by the date of startAt and sums each group, e.g. Monday spans of
        // 30 and 45 minutes give a Monday entry of 1h15m; a span crossing midnight counts wholly
        // toward its start day.
        val dayOfWeekDurationMap = mutableMapOf<LocalDate, MutableList<TimeSpan>>().run {
            momentLogs.forEach {
                getOrPut(it.startAt.toLocalDate()) { mutableListOf() }.add(it)
            }
            this.mapValues { entry ->
                entry.value.total()
            }

        }

        // 本周
        val weekDuration = momentLogs.total()
        widgetView.setTextViewText(
            R.id.tv_week,
            context.getString(R.string.widget_focus_week, weekDuration.formatDuration())
        )
        // Joda weeks start on Monday, so this is the Monday of the current week; the loop adds one
        // day per pass, mapping index 0 to 6 onto Monday to Sunday.
        var day = LocalDate.now().withDayOfWeek(DateTimeConstants.MONDAY)
        val weekDayTextResIds = listOf(
            R.id.tv_weekday_1,
            R.id.tv_weekday_2,
            R.id.tv_weekday_3,
            R.id.tv_weekday_4,
            R.id.tv_weekday_5,
            R.id.tv_weekday_6,
            R.id.tv_weekday_7
        )
        val weekDayBarResIds = listOf(
            R.id.iv_weekday_1,
            R.id.iv_weekday_2,
            R.id.iv_weekday_3,
            R.id.iv_weekday_4,
            R.id.iv_weekday_5,
            R.id.iv_weekday_6,
            R.id.iv_weekday_7
        )
        // The largest daily total in millis, or 0 when there are no logs; every day bar is drawn
        // against this shared maximum, so the busiest day gets the full bar.
        val max: Long = dayOfWeekDurationMap.maxByOrNull { entry -> entry.value.millis }?.value?.millis
            ?: 0

        for (i in 0 until 7) {
            val barResId = weekDayBarResIds[i]
            val textResId = weekDayTextResIds[i]
            // Days without any logged span show the text "0" and a progress of 0.
            val (progress, text) = if (dayOfWeekDurationMap.containsKey(day)) {
                dayOfWeekDurationMap[day]!!.millis.toInt() to dayOfWeekDurationMap[day]!!.formatDuration()
            } else {
                0 to "0"
            }
            // bar
            val widgetDayBar = DayBarBitmap(dpToPx(6), dpToPx(24), progress, max.toInt())
            widgetDayBar.color = widget.bgColor.toInt()
            widget.setWidgetBitmap(widgetDayBar.createBitmap(), widgetView, barResId)

            day = day.plusDays(1)
            // text
            widgetView.setTextViewText(textResId, text)
        }

        val application = Utils.getApp()
        // Glide loads and tints the icons asynchronously, and AppWidgetTarget pushes each bitmap
        // into this widget by id once it is ready, after the RemoteViews has been returned.
        ImageLoader.getInstance(application).asBitmap().load(R.drawable.ic_chevron_right)
            .transform(ColorFilterTransformation(textColor))
            .into(AppWidgetTarget(application, R.id.iv_next, widgetView, widget.id!!.toInt()))
        ImageLoader.getInstance(application).asBitmap().load(R.drawable.ic_play)
            .transform(ColorFilterTransformation(textColor))
            .into(AppWidgetTarget(application, R.id.iv_start, widgetView, widget.id!!.toInt()))

        widgetView.applyTextColor(mutableListOf(
            R.id.tv_title,
            R.id.tv_today,
            R.id.tv_week,
            R.id.tv_weekday_1,
            *weekDayTextResIds.toTypedArray()
        ), textColor)

        // 打开历史界面
        val intent = Intent(context, FocusActivity::class.java)
        // The request code here is the moment id, so all widgets showing the same moment share
        // this PendingIntent, and the newest build replaces its extras.
        intent.putExtra("id", moment.id!!)
        widgetView.setOnClickPendingIntent(
            R.id.linear_chart,
            PendingIntent.getActivity(
                context,
                moment.id!!.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // On the summary layout the play button always sends action 201.
        attachClickIntent(widget, moment, widgetView, 201, R.id.iv_start)

        // 标题点击事件
        WidgetTools.attachClickIntent(context, widgetView, widget, listOf(R.id.linear_title))


        return widgetView
    }

    /**
     * The action code goes into both the intent action and the "action" extra; because the action
     * string differs per code, intents that share the widget-id request code still count as
     * distinct PendingIntents and do not overwrite each other's extras.
     */
    private fun attachClickIntent(
        widget: Widget,
        moment: Moment,
        widgetView: RemoteViews,
        action: Int,
        resId: Int,
        breakMode: Boolean = false
    ) {
        val id = widget.id!!.toInt()
        // 开启服务
        val startIntent = Intent(context, FocusService::class.java)
        startIntent.action = "$action"
        startIntent.putExtra("id", moment.id!!)
        startIntent.putExtra("action", action)
        // Defaults to false, and only the status 3 branch passes true.
        startIntent.putExtra("break", breakMode)
        widgetView.setOnClickPendingIntent(
            resId,
            AndroidVersion.pendingService(
                context,
                id,
                startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    override fun getType(): WidgetType {
        return WidgetType.SMALL
    }

    /**
     * Because the reference is weak, the holder can be collected and rebuilt on a later call; the
     * context from whichever call creates it is kept until then.
     */
    companion object {
        private var instance: WeakReference<SmallFocusWidgetHolder>? = null
        fun getInstance(context: Context): SmallFocusWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = SmallFocusWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }
}

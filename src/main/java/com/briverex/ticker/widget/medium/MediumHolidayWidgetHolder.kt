/*
 * Builds the medium holiday widget as RemoteViews: a countdown to the next Saturday, the next
 * vacation from HuangLiRepository with its date range and days left, and up to four upcoming
 * festivals kept only if they match a fixed list of common names. Each buildRemoteView call reads
 * the current date and repository data again. The holder also gives BaseWidgetHolder its style
 * config and MEDIUM type, and getInstance reuses one holder through a weak reference.
 */
package com.briverex.ticker.widget.medium

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.RemoteViews

import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig

import java.lang.ref.WeakReference

import org.joda.time.LocalDate
import org.joda.time.Days

class MediumHolidayWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    /**
     * Starts from a fresh RemoteViews each call, so every text and visibility shown comes from
     * this call or from the layout's defaults.
     */
    override fun buildRemoteView(widget: Widget): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_medium_holiday)
        widget.applyBackground(views, R.id.bg)
        val dateFormatter = context.getString(R.string.format_mm_dd)
        WidgetTools.attachClickIntent(context, views, widget, listOf(R.id.bg))

        // Joda numbers Monday as 1 and Sunday as 7. Monday through Friday target this week's
        // Saturday, so Monday gives 5 and Friday gives 1. Saturday and Sunday move on a week, so
        // Saturday gives 7 and Sunday gives 6.
        val today = LocalDate.now()
        // 下一个周六
        val saturday =
            if (today.dayOfWeek < 6) today.withDayOfWeek(6) else today.withDayOfWeek(6).plusWeeks(1)
        val weekendSurplusDays = Days.daysBetween(today, saturday).days
        val spanText = SpannableStringBuilder()
        val dayUnit = context.getString(R.string.count_short_unit_day)
        // A count of 6 or more can only come from Saturday or Sunday, so it means today is already
        // the weekend.
        if (weekendSurplusDays >= 6) { // 放假
            views.setTextViewText(R.id.tv_weekend_still, context.getString(R.string.happy_weekend))
            spanText.append("☕️")
        } else {
            views.setTextViewText(
                R.id.tv_weekend_still,
                context.getString(R.string.weekend_still)
            )
            spanText.append(weekendSurplusDays.toString())
            spanText.append(dayUnit, SuperscriptSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Sizes the superscript unit at 14dp. The range is the last dayUnit.length characters,
            // which is the unit just appended.
            spanText.setSpan(
                AbsoluteSizeSpan(14, true), spanText.length - dayUnit.length,
                spanText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        views.setTextViewText(R.id.tv_weekend_days, spanText)

        // When this is null, the vacation name, days and range views keep their layout defaults.
        val nextVacation = HuangLiRepository.findNextVacation()
        nextVacation?.let { v ->
            val vacationName = v.term
            val firstDay = HuangLiRepository.findVacationFirstDay(v)
            val lastDay = HuangLiRepository.findVacationLastDay(v)
            val dateRanger = firstDay.localDate.toString(dateFormatter) + "-" + lastDay.localDate.toString(
                dateFormatter
            )
            views.setTextViewText(R.id.tv_vacation_name, vacationName)
            // Counts days from today up to the vacation's first day, not its last.
            val days = Days.daysBetween(today, firstDay.localDate).days
            val daysText = SpannableStringBuilder()
            daysText.append(days.toString(), AbsoluteSizeSpan(18, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Bolds only the number. Text appended at the end falls outside an exclusive-exclusive
            // span, so the 10dp unit added next is not bold.
            daysText.setSpan(StyleSpan(Typeface.BOLD), 0, daysText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            daysText.append(
                dayUnit, AbsoluteSizeSpan(10, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            views.setTextViewText(R.id.tv_vacation_days, daysText)
            views.setTextViewText(R.id.tv_vacation_range, dateRanger)
        }

        val linearFestivals = listOf(
            R.id.linear_festival_1, R.id.linear_festival_2,
            R.id.linear_festival_3, R.id.linear_festival_4
        )
        val festivalList = listOf(
            R.id.tv_festival_1, R.id.tv_festival_2,
            R.id.tv_festival_3, R.id.tv_festival_4
        )
        val isVacationList = listOf(
            R.id.tv_is_vacation_1, R.id.tv_is_vacation_2,
            R.id.tv_is_vacation_3, R.id.tv_is_vacation_4
        )
        val dateList = listOf(
            R.id.tv_festival_date_1, R.id.tv_festival_date_2,
            R.id.tv_festival_date_3, R.id.tv_festival_date_4
        )
        // 只保留包含常见节日名的日子，并把节日名缩短为该常见节日名
        val nextFestivals = HuangLiRepository.findNextFestivals().filter { t ->
            COMMON_FESTIVALS.any {
                val matched = t.festival.contains(it)
                if (matched) {
                    t.festival = it
                }
                matched
            }
        }
        // Hides all four rows first, so slots past the number of matched festivals stay hidden.
        linearFestivals.forEach {
            views.setViewVisibility(it, View.GONE)
        }
        nextFestivals.forEachIndexed { index, huangli ->
            if (index > 3) return@forEachIndexed
            views.setViewVisibility(linearFestivals[index], View.VISIBLE)
            views.setTextViewText(
                festivalList[index], huangli.festival.split(" ")[0]
            )
            // Only a status of 1 shows the row's vacation marker. Any other value hides it.
            if (huangli.status == 1) {
                views.setViewVisibility(isVacationList[index], View.VISIBLE)
            } else {
                views.setViewVisibility(isVacationList[index], View.GONE)
            }
            views.setTextViewText(dateList[index], huangli.localDate.toString(dateFormatter))
        }
        return views
    }

    /**
     * maxCount is 2. supportBg combines the color and image flags with a bitwise or.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        previewRes = R.drawable.preview_widget_medium_holiday,
        tag = context.getString(R.string.tag_holiday),
        maxCount = 2,
        true,
        false,
        false,
        supportBg = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR or WidgetLayoutStyleConfig.BG_SUPPORT_IMAGE,
        true,
        true,
        true,
        false,
        false,
        false,
        null,
        null,
        null,
        true
    )

    override fun getConfig(): WidgetLayoutStyleConfig = widgetLayoutStyleConfig

    override fun getType(): WidgetType {
        return WidgetType.MEDIUM
    }

    companion object {

        /**
         * A weak reference lets the holder be garbage-collected. After that, the next getInstance
         * builds a new one.
         */
        private var instance: WeakReference<MediumHolidayWidgetHolder>? = null

        /**
         * While a holder is still reachable, it keeps the context it was created with, and the
         * context passed in is ignored.
         */
        fun getInstance(context: Context): MediumHolidayWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = MediumHolidayWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }

        // 小组件展示的常见节日与节气
        val COMMON_FESTIVALS = listOf(
            "元旦",
            "除夕", "大雪", "冬至", "平安夜", "圣诞节", "小寒", "大寒",
            "腊八", "大寒", "春节", "立春", "情人节", "元宵", "雨水",
            "龙抬头", "惊蛰", "妇女节", "植树节", "消费者日", "春分",
            "愚人节", "清明", "谷雨", "劳动节", "青年节", "立夏", "母亲节",
            "小满", "儿童节", "芒种", "端午节", "父亲节", "夏至", "建党节",
            "小暑", "大暑", "建军节", "火把节", "立秋", "七夕",
            "中元节", "处暑", "白露", "教师节", "中秋", "秋分",
            "国庆节", "寒露", "重阳", "霜降", "万圣节", "立冬", "光棍节",
            "感恩节", "小雪"
        )
    }
}

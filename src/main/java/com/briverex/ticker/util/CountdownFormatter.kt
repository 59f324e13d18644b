/*
 * Turns a Moment's target time into a styled countdown or elapsed-time string, and rolls recurring
 * moments forward once they expire. A caller first passes the moment to setMoment, which caches
 * its target time, then sets styling through the chained setters. buildSpannedText runs
 * refreshCount, which may move the moment's date forward and save it, or delete an expired
 * non-recurring moment through MomentManager. It then builds a Joda period with buildPeriod, trims
 * it in flexible mode, and appends name, suffix, value and unit spans. The moment, cached
 * targetTime and unit labels are shared by all methods, and roundDaysUp is shared by every
 * instance.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.SparseArray

import androidx.annotation.StringRes

import com.nlf.calendar.Lunar
import com.briverex.ticker.MyApplication
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.util.ext.hasDateUnits
import com.briverex.ticker.util.ext.hasLargeUnits
import com.briverex.ticker.util.ext.hasSmallUnits
import com.briverex.ticker.util.ext.isAfterNow
import com.briverex.ticker.util.ext.toLocalDate
import com.briverex.ticker.util.ext.toSolarDay
import com.briverex.ticker.util.ext.toSolarTime
import com.briverex.ticker.util.ext.toStartOfDay

import java.util.ArrayList

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.DurationFieldType
import org.joda.time.LocalTime
import org.joda.time.Months
import org.joda.time.MutablePeriod
import org.joda.time.PeriodType
import org.joda.time.Seconds
import org.joda.time.Weeks
import org.joda.time.Years

import app.moment.MomentManager

class CountdownFormatter(val context: Context) {
    /**
     * Keys into unitNames; indices 0 to 6 follow the same largest-to-smallest order as
     * DURATION_FIELD_TYPES.
     */
    private val TODAY_INDEX = -1
    private val YEAR_INDEX = 0
    private val MONTH_INDEX = 1
    private val WEEK_INDEX = 2
    private val DAY_INDEX = 3
    private val HOUR_INDEX = 4
    private val MINUTE_INDEX = 5
    private val SECOND_INDEX = 6
    /**
     * Starting size for the value, unit, name and suffix spans, applied as dp because every
     * AbsoluteSizeSpan here passes dip = true.
     */
    private val DEFAULT_SIZE = 14
    fun getDefaultSize(): Int {
        return DEFAULT_SIZE
    }

    private val resources: Resources = context.resources
    private var appendUnits = true
    /**
     * Cached copy of moment.targetDateTime(); it changes only through updateTargetTime, so code
     * that changes the moment's date must refresh it before counting again.
     */
    private var targetTime: DateTime = DateTime()
    private lateinit var moment: Moment
    private var valueSize = DEFAULT_SIZE
    private var unitSize = DEFAULT_SIZE
    private var nameSize = DEFAULT_SIZE
    private var appendSuffix = true
    private var timeSize = DEFAULT_SIZE
    private var persistRecurrent = true //写入下次日期
    private val unitNames = SparseArray<String>()
    /**
     * Read once at construction from the app's precise-mode flag; setFlexibleBuild can override it
     * later.
     */
    private var flexibleBuild = !MyApplication.isPreciseMode() //自动忽略‘0’
    private var flexibleMaxLength = Int.MAX_VALUE //时间的最大长度
    private var useShortUnit = false //简写单位
    private var showName = false //显示名称
    private lateinit var sinceTemplate: String
    private lateinit var untilTemplate: String
    private lateinit var nowTemplate: String
    private var showTimeBold = false

    companion object {
        /**
         * Lives in the companion object, so setting it changes rounding for every formatter; when
         * true, leftover hours or minutes push the day count one further from zero.
         */
        var roundDaysUp = false

        /**
         * Joda duration fields ordered from years down to seconds.
         */
        val DURATION_FIELD_TYPES: ArrayList<DurationFieldType> = arrayListOf(
            DurationFieldType.years(),
            DurationFieldType.months(),
            DurationFieldType.weeks(),
            DurationFieldType.days(),
            DurationFieldType.hours(),
            DurationFieldType.minutes(),
            DurationFieldType.seconds()
        )
    }

    /**
     * Fills unitNames with the long labels; applyShortUnits replaces them only when short units
     * are requested.
     */
    init {
        unitNames.put(TODAY_INDEX, context.getString(R.string.count_unit_today))
        unitNames.put(YEAR_INDEX, context.getString(R.string.count_unit_year))
        unitNames.put(MONTH_INDEX, context.getString(R.string.count_unit_month))
        unitNames.put(WEEK_INDEX, context.getString(R.string.count_unit_week))
        unitNames.put(DAY_INDEX, context.getString(R.string.count_unit_day))
        unitNames.put(HOUR_INDEX, context.getString(R.string.count_unit_hours))
        unitNames.put(MINUTE_INDEX, context.getString(R.string.count_unit_minute))
        unitNames.put(SECOND_INDEX, context.getString(R.string.count_unit_second))
    }

    /**
     * Moves days one step away from zero, so -3 becomes -4, 2 becomes 3 and 0 becomes 1, because
     * zero takes the non-negative branch. It does nothing when the period type has no days field.
     */
    private fun adjustDays(period: MutablePeriod) {
        if (period.isSupported(DurationFieldType.days())) {
            if (period.days < 0) {
                period.addDays(-1)
            } else {
                period.addDays(1)
            }
        }
    }

    /**
     * Only called after refreshCount has found periodType non-zero. Birthdays and anniversaries
     * roll forward only when the target is not after now and anniversaryMode is 1; every other
     * type rolls forward whenever it has a period.
     */
    private fun isAnniversaryRecurrent(): Boolean =
        when (moment.type) {
            MomentType.BIRTHDAY, MomentType.ANNIVERSARY -> !moment.isAfterNow() &&
                    moment.anniversaryMode == 1
            else -> moment.periodType != 0
        }

    private fun applyShortUnits(useShort: Boolean) {
        useShortUnit = useShort
        if (useShort) {
            unitNames.put(TODAY_INDEX, context.getString(R.string.count_short_unit_today))
            unitNames.put(YEAR_INDEX, context.getString(R.string.count_short_unit_year))
            unitNames.put(MONTH_INDEX, context.getString(R.string.count_short_unit_month))
            unitNames.put(WEEK_INDEX, context.getString(R.string.count_short_unit_week))
            unitNames.put(DAY_INDEX, context.getString(R.string.count_short_unit_day))
            unitNames.put(HOUR_INDEX, context.getString(R.string.count_short_unit_hours))
            unitNames.put(MINUTE_INDEX, context.getString(R.string.count_short_unit_minute))
            unitNames.put(SECOND_INDEX, context.getString(R.string.count_short_unit_second))
        }
    }

    /**
     * Output order is the optional name plus comma, then the optional suffix text, then each value
     * with its unit label.
     */
    fun buildSpannedText(): SpannableStringBuilder {
        // Runs before buildPeriod, so a recurrent moment that rolls forward here is counted to its
        // new target.
        this.refreshCount() //刷新倒数日，时间有可能过期，出现日为零时
        val period = buildPeriod()

        val content = SpannableStringBuilder()

        //主题
        if (showName) {
            content.append(
                "${moment.name}${context.getString(R.string.comma)}",
                AbsoluteSizeSpan(nameSize, true),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        //添加include
        if (appendSuffix) {
            val text = getSuffixText()
            content.append(text, AbsoluteSizeSpan(timeSize, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        //逐个增加时间并设大小
        if (flexibleBuild) {
            /**
             * 灵活设定：
             * 1.移除开头的负数或零
             * 2.移除多余单位，如不足1天的小时
             */
            if (period.hasLargeUnits()) {
                // When the period has large units, days may be rounded first and then every
                // time-of-day field is cleared. For example, 2 days 5 hours shows as 2 days, or as
                // 3 days when roundDaysUp is set.
                if (period.hasDateUnits() && period.isSupported(DurationFieldType.days())) {
                    if (roundDaysUp) {
                        adjustDays(period)
                    }
                }
                period.setHours(0)
                period.setMinutes(0)
                period.setSeconds(0)
            } else {
                // Without large units, only the largest non-zero of hours, minutes and seconds is
                // kept: 1h 20m 15s becomes 1h, and 0h 5m 12s becomes 5m.
                if (period.hours != 0) {
                    period.setMinutes(0)
                    period.setSeconds(0)
                } else if (period.minutes != 0) { //小于1小时
                    period.setSeconds(0)
                }
            }
        }

        val fields = period.fieldTypes
        var start = 0
        var timeValueCount = 0
        // A field is written when its value is non-zero, or when it is the last field and nothing
        // has been written yet, because && binds tighter than ||. This way an all-zero period
        // still prints "0" with the smallest unit.
        for (field in fields) {
            val fieldData = period.get(field).abs()
            if (start == fields.size - 1 && timeValueCount == 0 || fieldData != 0) {
                content.append(
                    fieldData.toString(),
                    AbsoluteSizeSpan(valueSize, true),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The bold span starts at the current length minus the digit count, so it covers
                // only the number just appended.
                if (showTimeBold) {
                    content.setSpan(
                        StyleSpan(Typeface.BOLD),
                        content.length - fieldData.toString().length,
                        content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                ++timeValueCount //有时间单位

                // The label is picked by field type; a type outside these seven appends an empty
                // string.
                if (appendUnits) {
                    content.append(
                        when (field) {
                            DurationFieldType.years() -> unitNames.get(YEAR_INDEX)
                            DurationFieldType.months() -> unitNames.get(MONTH_INDEX)
                            DurationFieldType.weeks() -> unitNames.get(WEEK_INDEX)
                            DurationFieldType.days() -> unitNames.get(DAY_INDEX)
                            DurationFieldType.hours() -> unitNames.get(HOUR_INDEX)
                            DurationFieldType.minutes() -> unitNames.get(MINUTE_INDEX)
                            DurationFieldType.seconds() -> unitNames.get(SECOND_INDEX)
                            else -> ""
                        },
                        AbsoluteSizeSpan(unitSize, true),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            ++start
        }

        return content
    }


    /**
     * Returns whole days from the pause time to the target, positive ahead and negative behind. A
     * same-day result of 0 becomes 1 if the target is still ahead by seconds and -1 otherwise, so
     * a target 3 hours away counts as 1. It stays 0 only when targetTime.isUtcZone() is true.
     */
    fun refreshCount(): Int {
        var count = 0
        val pauseTime = getPauseTime()
        count =
            Days.daysBetween(
                pauseTime,
                targetTime
            ).days
        if (count == 0) { //当倒数日为0的时候，重新判断与天的间隔
            if (targetTime.isUtcZone()) {
                count = 0
            } else {
                count = if (Seconds.secondsBetween(
                        pauseTime,
                        targetTime
                    ).seconds > 0
                ) 1 else -1
            }
        }
        // Per the branch comments, -1 is weekly, -2 monthly, -3 yearly, a positive value is a
        // cycle of that many days, and 0 means not recurring.
        val recurrent = moment.periodType
        if (recurrent != 0) {
            if (isExpired()) {
                if (isAnniversaryRecurrent()) {
                    var gap: Int
                    var newDate = targetTime.toLocalDate()
                    when (recurrent) {
                        -1 -> {//按周
                            // Whole weeks from the old target to the pause time, never less than
                            // 1; the same pattern gives months and years in the next two branches.
                            gap = Weeks.weeksBetween(
                                targetTime,
                                pauseTime
                            ).weeks
                            if (gap < 1) gap = 1
                        }
                        -2 -> {//按月
                            gap = Months.monthsBetween(
                                targetTime,
                                pauseTime
                            ).months
                            if (gap < 1) gap = 1
                        }
                        -3 -> {//按年
                            gap = Years.yearsBetween(
                                targetTime,
                                pauseTime
                            ).years
                            if (gap < 1) gap = 1
                        }
                        else -> {//周期类型
                            // Elapsed days rounded up to a whole number of cycles. With recurrent
                            // 10, 23 days gives ceil(2.3) × 10 = 30, while 7 days or 0 days gives
                            // 10.
                            gap = Math.abs(
                                Days.daysBetween(
                                    targetTime,
                                    pauseTime
                                ).days
                            )
                            if (gap > recurrent) {
                                gap = Math.ceil(gap / recurrent.toDouble()).toInt() * recurrent
                            } else {
                                gap = recurrent
                            }
                            if (gap < 1) gap = 1
                        }
                    }

                    val target = moment.targetDate //目标日期
                    // For dateType 1, the new date is built from the Lunar returned by
                    // toSolarDay() on the stored target date, not from targetTime.
                    if (moment.dateType == 1) { //开始处理农历日
                        var day: Lunar
                        var snapshot = target.toSolarDay()
                        var year = snapshot.year
                        var month = snapshot.month
                        var dd = snapshot.day
                        when (recurrent) {
                            -2 -> {
                                // month + gap is passed to checkLunar unchanged, so the value can
                                // be above 12.
                                day = checkLunar(year, month + gap, dd, true)
                            }
                            -1 -> {
                                // Advances exactly 7 days whatever gap is; if the result is still
                                // expired, the recursive refreshCount below advances again.
                                snapshot = snapshot.next(7)
                                day = snapshot
                            }
                            -3 -> {
                                // Rebuilds the date in the pause time's lunar year, and uses the
                                // next year if that instance is not after now. The local
                                // targetTime here shadows the field and does not change it.
                                val time = pauseTime.toSolarTime().getLunar()
                                year = time.year
                                day = checkLunar(year, month, dd, true)
                                val date = day.solar.toLocalDate()
                                val targetTime =
                                    if (moment.isAllDay) date.toStartOfDay() else date.toDateTime(
                                        moment.time
                                    )
                                if (!targetTime.isAfterNow) {//不晚于当前时间时取下一年
                                    day = checkLunar(year + 1, month, dd, true)
                                }
                            }
                            else -> {//周期类型
                                if (recurrent > 0) {
                                    day = snapshot.next(gap)
                                } else {
                                    day = snapshot
                                }
                            }
                        }
                        // Every lunar branch ends by converting the chosen day back to a solar
                        // LocalDate for storage.
                        newDate = day.solar.toLocalDate()
                    } else {
                        when (recurrent) {
                            -1 -> {
                                newDate = newDate.plusDays(gap * 7)
                            }
                            -2 -> {
                                newDate = newDate.plusMonths(gap)
                            }
                            -3 -> {
                                newDate = newDate.plusYears(gap)
                            }
                            else -> { //周期类型
                                if (recurrent > 0) {
                                    newDate =
                                        newDate.plusDays(gap)
                                }
                            }
                        }
                    }
                    // Writes the rolled date and update time on the moment itself; it is saved
                    // only when persistRecurrent is set.
                    moment.solarDate = newDate
                    moment.updateAt = DateTime()
                    if (persistRecurrent) {
                        moment.isNeedUpdate = true
                        MomentManager.saveMoment(moment)
                    }
                    // targetTime is cached, so it must be refreshed before recounting, or the
                    // recursive call would see the old expired target and roll it again.
                    this.updateTargetTime()
                    // Recursion repeats the expiry check against the new target until it is no
                    // longer expired. A still-negative count triggers one more pass.
                    count = refreshCount()
                    if (count < 0) {
                        count = refreshCount()
                    }
                }
            }
        } else {
            //不是周期函数，只有已过期才能进行操作
            if (moment.expiryAction != 0 && targetTime.isBeforeNow) {
                MomentManager.deleteMoment(
                    context,
                    moment,
                    moment.expiryAction == 1
                )
            }
        }
        return count
    }

    /**
     * Uses the real clock and a days-and-time period, so years and months fold into days. For
     * example, a target 2 days 3 hours ahead returns 2, or 3 with roundDaysUp.
     */
    fun countDaysFromNow(): Int {
        val period =
            MutablePeriod(
                DateTime.now(),
                targetTime,
                PeriodType.dayTime()
            )
        if (roundDaysUp && period.hasSmallUnits()) {
            adjustDays(period)
        }
        return period.days
    }

    /**
     * The earlier time is always the start, so field values are non-negative and direction is
     * shown only by the suffix text. The fields come from moment.countdownFormat.
     */
    fun buildPeriod(updateCount: Boolean = true): MutablePeriod {
        val pauseTime = getPauseTime()
        val periodType = moment.countdownFormat.toPeriodType()
        val period =
            if (targetTime.isAfter(pauseTime)) {
                MutablePeriod(
                    pauseTime,
                    targetTime,
                    periodType
                )
            } else {
                MutablePeriod(
                    targetTime,
                    pauseTime,
                    periodType
                )
            }
        // Rounds only when the chosen format has no date units but a standard period from pause to
        // target has leftover small units. adjustDays still skips formats without a days field.
        if (roundDaysUp) {
            if (!period.hasDateUnits() && MutablePeriod(
                    pauseTime,
                    targetTime,
                    PeriodType.standard()
                ).hasSmallUnits()
            ) {
                adjustDays(period)
            }
        }
        return period
    }

    /**
     * Past targets get the since text. Future targets get the until text for birthdays or anything
     * more than 30 days away, and the plain text otherwise, so a target 45 days out reads as
     * until. The check uses the real clock, not the pause time.
     */
    fun getSuffixText(): String {
        return when {
            targetTime.isBeforeNow -> {
                context.getString(R.string.count_since_only)
            }
            else -> {
                val offset = Days.daysBetween(
                    targetTime,
                    DateTime.now()
                ).days.abs()
                if (moment.type == MomentType.BIRTHDAY || offset > 30) {
                    context.getString(R.string.count_until_only)
                } else {
                    context.getString(R.string.only)
                }
            }
        }
    }

    /**
     * Refreshes first so the caller sees a rolled-forward date; this call may also save or delete
     * the moment as a side effect.
     */
    fun getMoment(): Moment {
        refreshCount()
        return moment
    }

    /**
     * A moment without a time counts as expired only after 23:59:59 on its target date, so it
     * stays current for its whole day. Both branches compare against the pause time.
     */
    fun isExpired(): Boolean {
        return if (moment.time == null) {
            val localTime = LocalTime(23, 59, 59)
            moment.targetDate.toDateTime(localTime).isBefore(getPauseTime())
        } else {
            targetTime.isBefore(getPauseTime())
        }
    }

    /**
     * Must be called before any other method that reads moment, since that property is lateinit;
     * it also caches the target time.
     */
    fun setMoment(moment: Moment): CountdownFormatter {
        this.moment = moment
        this.updateTargetTime()
        return this
    }

    fun setPersistRecurrent(persist: Boolean): CountdownFormatter {
        persistRecurrent = persist
        return this
    }

    /**
     * Writes timeSize, which buildSpannedText applies to the suffix text span.
     */
    fun setFlexibleMaxLength(size: Int): CountdownFormatter {
        timeSize = size
        return this
    }

    fun setAppendSuffix(append: Boolean): CountdownFormatter {
        appendSuffix = append
        return this
    }

    /**
     * Resolves the resource to a string and stores it through setSinceTemplate; the until and now
     * variants below do the same.
     */
    fun setSinceTemplateRes(@StringRes id: Int): CountdownFormatter {
        val sinceTemplate = this.resources.getString(id)
        this.setSinceTemplate(sinceTemplate)
        return this
    }

    fun setSinceTemplate(sinceTemplate: String): CountdownFormatter {
        this.sinceTemplate = sinceTemplate
        return this
    }

    fun setTimeBold(bold: Boolean): CountdownFormatter {
        showTimeBold = bold
        return this
    }

    fun setValueSize(size: Int): CountdownFormatter {
        valueSize = size
        return this
    }

    fun setUnitSize(size: Int): CountdownFormatter {
        unitSize = size
        return this
    }

    fun setUntilTemplateRes(@StringRes id: Int): CountdownFormatter {
        val untilTemplate = this.resources.getString(id)
        this.setUntilTemplate(untilTemplate)
        return this
    }

    fun setUntilTemplate(untilTemplate: String): CountdownFormatter {
        this.untilTemplate = untilTemplate
        return this
    }

    /**
     * Passing false records the flag but leaves whatever labels are already in unitNames.
     */
    fun setShortUnits(useShort: Boolean): CountdownFormatter {
        applyShortUnits(useShort)
        return this
    }

    fun setShowName(show: Boolean): CountdownFormatter {
        showName = show
        return this
    }

    fun setAppendUnits(append: Boolean): CountdownFormatter {
        appendUnits = append
        return this
    }

    fun setFlexibleBuild(flexible: Boolean): CountdownFormatter {
        flexibleBuild = flexible
        return this
    }

    fun setNameSize(size: Int): CountdownFormatter {
        nameSize = size
        return this
    }

    fun setNowTemplateRes(@StringRes id: Int): CountdownFormatter {
        val nowTemplate = this.resources.getString(id)
        this.setNowTemplate(nowTemplate)
        return this
    }

    fun setNowTemplate(nowTemplate: String): CountdownFormatter {
        this.nowTemplate = nowTemplate
        return this
    }

    /**
     * A paused moment counts from its pause timestamp, so its count stays frozen; otherwise
     * counting uses the current time.
     */
    private fun getPauseTime(): DateTime {
        return moment.getPauseAt() ?: DateTime.now()
    }

    private fun updateTargetTime() {
        targetTime = moment.targetDateTime()
    }
}

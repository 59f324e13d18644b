package com.briverex.ticker.util

import androidx.annotation.IntRange

import biweekly.ICalVersion
import biweekly.io.ParseContext
import biweekly.io.TimezoneInfo
import biweekly.io.WriteContext
import biweekly.io.scribe.property.RecurrenceRuleScribe
import biweekly.parameter.ICalParameters
import biweekly.property.RecurrenceRule
import biweekly.util.DayOfWeek
import biweekly.util.Frequency
import biweekly.util.Recurrence

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.LocalDate

object RecurrenceRules {

    /**
     * 生成每日重复规则
     * @param interval 间隔天数（默认每天）
     */
    fun dailyRule(interval: Int = 1): RecurrenceRule {
        return Recurrence.Builder(Frequency.DAILY)
            .interval(interval)
            .let { RecurrenceRule(it.build()) }
    }

    /**
     * 生成每周重复规则
     * @param dayOfWeek 重复星期（必填）
     * @param interval 间隔周数（默认每周）
     */
    fun weeklyRule(dayOfWeek: DayOfWeek, interval: Int = 1): RecurrenceRule {
        return Recurrence.Builder(Frequency.WEEKLY)
            .byDay(dayOfWeek)
            .interval(interval)
            .let { RecurrenceRule(it.build()) }
    }

    /**
     * 生成每月重复规则
     * @param dayOfMonth 重复月份中的第几天（必填）
     */
    fun monthlyRule(
        @IntRange(from = 1, to = 31) dayOfMonth: Int
    ): RecurrenceRule {
        return Recurrence.Builder(Frequency.MONTHLY)
            .byMonthDay(dayOfMonth)
            .let { RecurrenceRule(it.build()) }
    }

    /**
     * 生成每年重复规则
     * @param month 重复月份（必填）
     * @param dayOfMonth 重复月份中的第几天（必填）
     */
    fun yearlyRule(
        @IntRange(from = 1, to = 12) month: Int,
        @IntRange(from = 1, to = 31) dayOfMonth: Int
    ): RecurrenceRule {
        return Recurrence.Builder(Frequency.YEARLY)
            .byMonth(month)
            .byMonthDay(dayOfMonth)
            .let { RecurrenceRule(it.build()) }
    }

    // region 计算
    /**
     * 计算下一次提醒时间
     * @param rule 重复规则
     * @param date 基准日期
     * @return 下一次提醒时间（可能为null表示不再重复）
     */
    fun nextOccurrence(rule: RecurrenceRule, date: LocalDate): LocalDate? {
        // Occurrences are computed in the device's current default time zone, so a zone change
        // shifts later results.
        val iterator = rule.getDateIterator(date.toDate(), TimeZone.getDefault())
        // hasNext is checked against the start date and again after advanceTo, since skipping to the
        // present can pass every remaining occurrence.
        return if (iterator.hasNext()) {
            // Occurrences before the value from DateTime.now().toDate() are skipped, so a past base date does
            // not yield past reminders.
            iterator.advanceTo(DateTime.now().toDate())
            if (!iterator.hasNext()) return null
            val next = iterator.next()
            LocalDate(next.time)
        } else null
    }
    // endregion

    // region 实用工具方法
    /**
     * 从字符串解析出重复规则
     */
    fun parseRule(value: String): RecurrenceRule {
        val scribe = RecurrenceRuleScribe()
        // Rules are parsed as iCalendar 2.0 RRULE text, e.g. "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO".
        val context = ParseContext().apply { setVersion(ICalVersion.V2_0) }
        // No data type is passed, so the scribe picks its default for the value.
        return scribe.parseText(value, null, ICalParameters(), context) as RecurrenceRule
    }

    /**
     * 将重复规则转换为字符串
     */
    fun RecurrenceRule.toRuleString(): String? {
        return formatRule(this)
    }
    /**
     * Parses the string on every call; invalid text fails inside parseRule before any date is
     * computed.
     */
    fun nextOccurrence(rule: String, date: LocalDate): LocalDate? {
        return nextOccurrence(parseRule(rule), date)
    }

    /**
     * 将重复规则转换为字符串
     */
    fun formatRule(rule: RecurrenceRule): String? {
        val scribe = RecurrenceRuleScribe()
        // Writes as iCalendar 2.0 so the output can be read back by parseRule.
        val context = WriteContext(ICalVersion.V2_0, TimezoneInfo(), null)
        return scribe.writeText(rule, context)
    }

    // 根据序号（1-7，1为周一）取得对应的 DayOfWeek
    fun DayOfWeek.toDayOfWeek(
        @IntRange(from = 1, to = 7) dayOfWeek: Int
    ): DayOfWeek {
        // Every value outside 1 to 6 maps to SUNDAY, e.g. 7, but also 0 or 8.
        return when (dayOfWeek) {
            1 -> DayOfWeek.MONDAY
            2 -> DayOfWeek.TUESDAY
            3 -> DayOfWeek.WEDNESDAY
            4 -> DayOfWeek.THURSDAY
            5 -> DayOfWeek.FRIDAY
            6 -> DayOfWeek.SATURDAY
            else -> DayOfWeek.SUNDAY
        }
    }
    // endregion

}

/*
 * Computes, for each requested period code, the fraction of the current day, week, month or year
 * still left, from near 1 at the period's start toward 0 at its end. Codes 0 to 3 select day,
 * week, month and year, any other code is skipped, and a repeated code overwrites its map entry.
 * The two constants are also exposed through getters.
 */
package com.briverex.ticker.util

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate

object TimeProgressCalculator {

    //一天的秒数
    private const val DAY_IN_SECONDES = 24 * 3600f
    private const val WEEK_IN_SECONDES = 7 * 24 * 3600f

    fun getDayInSeconds(): Float{
        return DAY_IN_SECONDES
    }
    fun getWeekInSeconds(): Float{
        return WEEK_IN_SECONDES
    }
    
    fun calculateProgress(list: List<Int>): HashMap<Int,Float>{
        val items = HashMap<Int, Float>()
        // Taken once so the week, month and year entries share one instant.
        val now = DateTime.now()

        list.forEach { type->
            when(type){
                //今天：距今天结束剩余的秒数占一天的比例
                0->{
                    val endOfDay = LocalDate().plusDays(1).toDateTimeAtStartOfDay()

                    // At 18:00, 21600 seconds remain, giving 21600 / 86400 = 0.25.
                    val progressValue = Duration(now, endOfDay).toStandardSeconds().getSeconds().toFloat() /DAY_IN_SECONDES
                    items[0] = progressValue
                }
                //本周：距本周结束剩余的秒数占一周的比例
                1->{
                    // The argument is 8 minus now.getDayOfWeek(), so a getDayOfWeek() of 3 gives 5.
                    val endOfWeek=now.plusDays(7 - now.getDayOfWeek() + 1).toLocalDate()
                    // Joda numbers Monday 1 to Sunday 7, so the end is next Monday's start; at
                    // Wednesday noon 4.5 days remain, 388800 / 604800 ≈ 0.64.
                    val progressValue= Duration(now, endOfWeek.toDateTimeAtStartOfDay()).toStandardSeconds().getSeconds().toFloat() /WEEK_IN_SECONDES
                    items[1] = progressValue
                }
                //本月：距本月结束剩余的秒数占本月的比例
                2->{
                    val monthStart = DateTime(now.getYear(), now.getMonthOfYear(), 1, 0, 0)
                    val nextMonthStart = monthStart.plusMonths(1)
                    // Uses the real month length, so in a 30-day month at the start of day 16 the
                    // result is 15 / 30 = 0.5.
                    val totalSeconds = Duration(monthStart, nextMonthStart).toStandardSeconds().getSeconds()
                    val progressValue= Duration(now, nextMonthStart).toStandardSeconds().getSeconds().toFloat() / totalSeconds
                    items[2] = progressValue

                }
                //本年：距本年结束剩余的秒数占本年的比例
                3->{
                    val yearStart = DateTime(now.getYear(), 1, 1, 0, 0)
                    val nextYearStart = yearStart.plusYears(1)
                    // Leap years are covered, since a 366-day year divides by 31622400 seconds
                    // rather than 31536000.
                    val totalSeconds = Duration(yearStart, nextYearStart).toStandardSeconds().getSeconds()
                    val progressValue= Duration(now, nextYearStart).toStandardSeconds().getSeconds().toFloat() / totalSeconds
                    items[3] = progressValue
                }
            }
        }
        return items
    }
}

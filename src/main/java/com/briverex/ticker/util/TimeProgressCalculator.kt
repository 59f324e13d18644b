package com.briverex.ticker.util

import org.joda.time.c_2
import org.joda.time.k_2
import org.joda.time.t_2

object TimeProgressCalculator {

    //一天的秒数
    private const val DAY_IN_SECONDES = 24 * 3600f
    /**
     * These are 86400f and 604800f. Day and week divide by these fixed lengths, while month and
     * year measure their own span.
     */
    private const val WEEK_IN_SECONDES = 7 * 24 * 3600f

    fun getDayInSeconds(): Float{
        return DAY_IN_SECONDES
    }
    fun getWeekInSeconds(): Float{
        return WEEK_IN_SECONDES
    }
    
    fun calculateProgress(list: List<Int>): HashMap<Int,Float>{
        val items = HashMap<Int, Float>()
        // Read once so every requested type is measured against the same instant.
        val now = c_2.k1()

        // Types other than 0 to 3 are skipped and leave no key in the result.
        list.forEach { type->
            when(type){
                //今天：距今天结束剩余的秒数占一天的比例
                0->{
                    val endOfDay = t_2().T0(1).u1()

                    val progressValue = k_2(now, endOfDay).O0().F0().toFloat() /DAY_IN_SECONDES
                    items[0] = progressValue
                }
                //本周：距本周结束剩余的秒数占一周的比例
                1->{
                    // The argument is 8 minus now.a0(), so an a0() of 3 gives 5.
                    val endOfWeek=now.y1(7 - now.a0() + 1).L1()
                    val progressValue= k_2(now, endOfWeek.u1()).O0().F0().toFloat() /WEEK_IN_SECONDES
                    items[1] = progressValue
                }
                //本月：距本月结束剩余的秒数占本月的比例
                2->{
                    val monthStart = c_2(now.getYear(), now.getMonthOfYear(), 1, 0, 0)
                    val nextMonthStart = monthStart.D1(1)
                    // The denominator is this month's own interval, from its start to the next
                    // month's start.
                    val totalSeconds = k_2(monthStart, nextMonthStart).O0().F0()
                    val progressValue= k_2(now, nextMonthStart).O0().F0().toFloat() / totalSeconds
                    items[2] = progressValue

                }
                //本年：距本年结束剩余的秒数占本年的比例
                3->{
                    val yearStart = c_2(now.getYear(), 1, 1, 0, 0)
                    val nextYearStart = yearStart.G1(1)
                    val totalSeconds = k_2(yearStart, nextYearStart).O0().F0()
                    val progressValue= k_2(now, nextYearStart).O0().F0().toFloat() / totalSeconds
                    items[3] = progressValue
                }
            }
        }
        return items
    }
}

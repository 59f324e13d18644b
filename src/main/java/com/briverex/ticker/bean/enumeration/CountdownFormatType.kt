/*
 * Defines the countdown display formats, each with a stable integer id. Each format maps to a Joda
 * PeriodType with milliseconds removed. The nested ObjectBox converter stores the id and falls
 * back to YDHms for a null or unknown value. The companion looks up formats by id and cycles to
 * the next format.
 */
package com.briverex.ticker.bean.enumeration

import io.objectbox.converter.PropertyConverter
import org.joda.time.PeriodType

enum class CountdownFormatType(val id: Int) {
    YDHms(0),
    DHms(1),
    YMDHms(2),
    YWDHms(3),
    YMWDHms(4),
    Hms(5),
    ms(6),
    s(7)
    ;

    fun toPeriodType(): PeriodType {
        return when (this) {
            DHms -> PeriodType.dayTime().withMillisRemoved()
            YDHms -> PeriodType.yearDayTime().withMillisRemoved()
            YMDHms -> PeriodType.yearMonthDayTime().withMillisRemoved()
            YWDHms -> PeriodType.yearWeekDayTime().withMillisRemoved()
            YMWDHms -> PeriodType.standard().withMillisRemoved()
            Hms -> PeriodType.time().withMillisRemoved()
            // Removing hours from the time type leaves only minutes and seconds.
            ms -> PeriodType.time().withHoursRemoved().withMillisRemoved()
            s -> PeriodType.seconds().withMillisRemoved()
        }
    }

    class CountdownFormatTypeConverter : PropertyConverter<CountdownFormatType, Int> {
        override fun convertToDatabaseValue(type: CountdownFormatType?): Int {
            return (type ?: YDHms).id
        }

        /**
         * A null or unrecognised stored id decodes to YDHms, matching the null case on write.
         */
        override fun convertToEntityProperty(databaseValue: Int?): CountdownFormatType {
            if (databaseValue == null) {
                return YDHms
            }
            for (next in CountdownFormatType.values()) {
                if (next.id == databaseValue) {
                    return next
                }
            }
            return YDHms
        }
    }

    companion object {
        /**
         * Overloads the enum's String valueOf. Any id outside 1..7 falls back to YDHms.
         */
        fun valueOf(value: Int): CountdownFormatType {
            return when (value) {
                1 -> DHms
                2 -> YMDHms
                3 -> YWDHms
                4 -> YMWDHms
                5 -> Hms
                6 -> ms
                7 -> s
                else -> YDHms
            }
        }

        fun intValueOf(countdownFormatType: CountdownFormatType): Int {
            return when (countdownFormatType) {
                YDHms -> 0
                DHms -> 1
                YMDHms -> 2
                YWDHms -> 3
                YMWDHms -> 4
                Hms -> 5
                ms -> 6
                s -> 7
            }
        }

        fun nextType(type: CountdownFormatType, includeHMS: Boolean): CountdownFormatType {
            // The id wraps modulo 8, so s (7) gives 8 % 8 = 0, which is YDHms.
            val nextType = valueOf((type.id + 1) % 8)
            // When HMS types are excluded, the recursion skips Hms, ms and s and stops at YDHms.
            // For example, YMWDHms (4) goes to 5, then 6, then 7, then 0.
            if (!includeHMS && (nextType == Hms || nextType == ms || nextType == s)) {
                return nextType(nextType, includeHMS)
            }
            return nextType
        }
    }
}

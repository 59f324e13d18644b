package com.briverex.ticker.util.ext

import com.briverex.ticker.util.abs
import org.joda.time.MutablePeriod
import org.joda.time.DurationFieldType

/**
 * Replaces the value of every field type with its absolute value.
 */
fun MutablePeriod.mapFieldValues() {
    val supportedTypes = getFieldTypes()
    supportedTypes.forEach {
        // Each supported field is written back as its absolute value, changing this object in
        // place.
        set(it, get(it).abs())
    }
}

/**
 * True if any one of the three listed field types is supported.
 */
fun MutablePeriod.hasDateUnits(): Boolean {
    return isSupported(DurationFieldType.seconds()) || isSupported(DurationFieldType.hours()) || isSupported(DurationFieldType.minutes())
}

fun MutablePeriod.hasLargeUnits(): Boolean {
    return getYears() != 0 || getMonths() != 0 || getWeeks() != 0 || getDays() != 0
}

fun MutablePeriod.hasSmallUnits(): Boolean {
    return getHours() != 0 || getMinutes() != 0 || getSeconds() != 0;
}

package com.briverex.ticker.util.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.util.abs
import org.joda.time.MutablePeriod
import org.joda.time.DurationFieldType
import org.joda.time.Period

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

/**
 * The period as bold values with their units (hours, minutes and, with [detail], seconds), values
 * at [valueSize] sp and units at [unitSize] sp. With [autoFold] the zero units are left out, all
 * but the last one when everything is zero, e.g. "2小时5分钟" instead of "2小时5分钟0秒".
 */
fun Period.formatPeriod(detail: Boolean = false, valueSize: Int, unitSize: Int, autoFold: Boolean = false): CharSequence {
    val app = Utils.getApp()
    val fields = mutableListOf(hours to R.string.count_unit_hours, minutes to R.string.count_unit_minute)
    if (detail) fields.add(seconds to R.string.count_unit_second)
    val shown = if (autoFold) fields.filter { it.first != 0 }.ifEmpty { listOf(fields.last()) } else fields
    val text = SpannableStringBuilder()
    for ((value, unit) in shown) {
        val start = text.length
        text.append(value.toString(), AbsoluteSizeSpan(valueSize, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(app.getString(unit), AbsoluteSizeSpan(unitSize, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

/*
 * Extension helpers that turn a Moment into what screens show: sort order, anniversary counts and
 * their text, time-progress percentages and ranges, formatted solar or lunar dates, background
 * colours and navigation targets. getAnniversaryText builds on getAnniversaryDays and
 * getAnniversaryUnit, and formatDate and buildDateText embed that text ahead of the date.
 * getProgressPercent and getDateRangeText both order startDate and targetDateTime into min and
 * max, so a start after the target still works. targetDateTime is the shared reference instant for
 * suffixes, progress and the before/after checks. The only persisted input is the sort mode
 * preference.
 */
package com.briverex.ticker.util.ext

import android.content.Context
import android.view.View
import androidx.palette.graphics.Palette
import app.constants.AppConstants
import com.blankj.utilcode.util.Utils
import com.nlf.calendar.Solar
import com.briverex.ticker.R
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.focus.FocusActivity
import com.briverex.ticker.util.GlideRequest
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.formatWithPattern
import com.briverex.ticker.util.getImageOrDefault
import comparator.ModeOneComparator
import comparator.ModeTwoComparator
import app.moment.TimeSpanQueries
import uuid.UuidGenerator
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.Period
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.roundToInt

fun MutableList<Moment>.sortMoments() {
    // The mode is re-read from the preference on every call and defaults to 1 when unset.
    val sortMode: Int by PreferenceDelegate("KEY_SORT_MODE", 1)
    sortMomentsByMode(sortMode)
}

fun MutableList<Moment>.sortMomentsByMode(mode: Int) {
    // Mode 0 sorts by position and mode 2 uses ModeTwoComparator; 1 and every unknown value fall
    // back to ModeOneComparator.
    when (mode) {
        0 -> if (size > 1) {
            sortWith { o1, o2 -> compareValues(o1.position, o2.position) }
        }
        2 -> sortWith(ModeTwoComparator())
        else -> sortWith(ModeOneComparator())
    }
}

fun Moment.assignUuid() {
    uuid = UuidGenerator.generate()
}

/**
 * Returns whole years, not days, and 0 for non-anniversary moments or a negative result.
 */
fun Moment.getAnniversaryDays(): Int {
    if (!isAnniversary) return 0
    val sourceDate = sourceSolarDate // 源日期
    var days: Int
    if (dateType == 0) {
        val nowDate = LocalDate.now()
        val temp = sourceDate.asDateTime()
        // Solar case: full years between the source date and the start of today, made positive by
        // abs, so 2020-06-01 against 2024-05-31 gives 3.
        days = abs(Period(temp, nowDate.toDateTimeAtStartOfDay()).years)
    } else {
        // 源农历
        val sourceLunarDate = sourceDate.toSolarDay()
        val targetDay = solarDate // 目标公历
        val targetSolarDate = targetDay.toSolarBase()
        // 当前农历
        val nowLunarDate = targetSolarDate.lunar
        // Lunar case: lunar year of the target date minus lunar year of the source date, minus
        // one, so 2024 against 2020 gives 3.
        days = nowLunarDate.year - sourceLunarDate.year - 1
    }
    return if (days >= 0) {
        days
    } else {
        0
    }
}

fun Moment.getAnniversaryText(appendAnniversaryUnit: Boolean = true, appendSuffix: Boolean = false): String {
    if (!isAnniversary) return ""
    var days = getAnniversaryDays()
    // Mode 1 counts one more year, so a computed 3 is shown as 4.
    if (this.anniversaryMode == 1) {
        days++
    }
    val sb = StringBuilder()
    sb.append(days)
    // The unit is empty for types other than birthday and anniversary, leaving only the number.
    if (appendAnniversaryUnit) sb.append(getAnniversaryUnit())
    if (appendSuffix) {
        // The suffix depends on whether targetDateTime is still in the future.
        if (targetDateTime().isAfterNow) {
            sb.append(Utils.getApp().getString(R.string.still))
        } else {
            sb.append(Utils.getApp().getString(R.string.since))
        }
    }
    return sb.toString()
}

fun Moment.getAnniversaryUnit(): String {
    if (type == MomentType.BIRTHDAY) {
        return "周岁"
    } else if (type == MomentType.ANNIVERSARY) {
        return "周年"
    }
    return ""
}

fun Moment.getMonthDayText(): String {
    // Only mode-1 birthdays yield text, the month and day of solarDate; every other moment gets an
    // empty string.
    if (type == MomentType.BIRTHDAY && anniversaryMode == 1) {
        return solarDate.toString(Utils.getApp().getString(R.string.format_mm_dd_2))
    }
    return ""
}

/**
 * 获取时间进度条百分比
 *
 * @return 0 未开始 100 已结束
 */
fun Moment.getProgressPercent(passed: Boolean = true): Int {
    // The start is taken at the start of its day, while the target may carry a time of day.
    val dateTime = startDate.toDateTimeAtStartOfDay()

    val targetDateTime = this.targetDateTime()

    val min = if (dateTime.isBefore(targetDateTime)) dateTime else targetDateTime
    val max = if (dateTime.isBefore(targetDateTime)) targetDateTime else dateTime
    val now = DateTime.now()

    var percent = 0

    if (min.isAfterNow) {
        // 尚未开始
        percent = 0
    } else if (max.isAfterNow) {                                        // max > now 说明未结束
        val targetInterval = Interval(min, max).toDuration()
        val nowInterval = Interval(min, now).toDuration()
        // Elapsed share of the span, rounded; with a 10-day span and now exactly 5 days past min
        // this yields 50.
        percent = ((nowInterval.millis.toFloat() / targetInterval.millis.toFloat()) * 100).roundToInt()
    } else {
        percent = 100
    }

    // With passed false the remaining share is returned, so 30 becomes 70, 0 becomes 100 and 100
    // becomes 0.
    if (!passed) {
        percent = (100 - percent)
    }

    return percent
}

/**
 * 获取时间进度条目标时间文本
 */
fun Moment.getDateRangeText(): String {
    val sb = StringBuilder()

    // Only time-progress moments with a start date get a range; everything else falls back to
    // formatDate with the weekday.
    if (type == MomentType.TIME_PROGRESS && startDate != null) {
        val dateTime = startDate.toDateTimeAtStartOfDay()

        val targetDate = targetDateTime()

        val min = if (dateTime.isBefore(targetDate)) dateTime else targetDate
        val max = if (dateTime.isBefore(targetDate)) targetDate else dateTime

        val minY = min.toString("yyyy")
        val minM = min.toString("MM")

        val maxY = max.toString("yyyy")
        val maxM = max.toString("MM")

        // The left side is always the start date, while the year and month checks use the ordered
        // min and max.
        sb.append(dateTime.toString("yyyy年MM月dd日"))
        sb.append(" - ")
        // Across years the target is written in full and this branch returns before any time is
        // appended.
        if (minY != maxY) {
            // 如果跨年
            sb.append(targetDate.toString("yyyy年MM月dd日"))
            return sb.toString()
        }

        // Within one year a different month keeps month and day, e.g. "2024年03月01日 - 04月15日"; the
        // same month keeps only the day.
        if (minM != maxM) {
            // 跨月
            sb.append(targetDate.formatWithPattern("MM月dd日"))
        } else {
            sb.append(targetDate.formatWithPattern("dd日"))
        }

        if (time != null) {
            sb.append(" ")
            sb.append(time.formatTime())
        }
        return sb.toString()
    }
    return formatDate(true)
}

/**
 * 获取事项日期文本用于显示
 */
fun Moment.buildDateText(withWeek: Boolean = false, useSolar: Boolean = false, withAnniversary: Boolean = false): String {
    // Unlike formatDate, this works from sourceSolarDate for all types and adds the anniversary
    // count without its unit.
    val dateStringBuilder = StringBuilder()
    if (withAnniversary) {
        val anniversaryText = getAnniversaryText(false, false)
        if (anniversaryText.isNotEmpty()) {
            dateStringBuilder.append(anniversaryText).append("·")
        }
    }

    // useSolar forces the solar form even for lunar moments; otherwise the lunar date is the
    // library's text form of the converted source date.
    if (dateType == 0 || useSolar) {
        // 阳历
        dateStringBuilder.append(formatSolarDate(sourceSolarDate))
    } else {
        // 阴历
        val solarBase = Solar(
            sourceSolarDate.year,
            sourceSolarDate.monthOfYear,
            sourceSolarDate.dayOfMonth)
        dateStringBuilder.append(solarBase.lunar)
    }

    if (time != null) {
        dateStringBuilder.append(" ").append(time.formatTime())
    }

    if (withWeek) {
        dateStringBuilder.append(" ")
            .append(formatWeek(sourceSolarDate))
    }
    return dateStringBuilder.toString()
}

fun Moment.toStartDateTime(): DateTime {
    // Without a time the source date starts at midnight; otherwise both are combined.
    return if (time == null) sourceSolarDate.toDateTimeAtStartOfDay() else {
        sourceSolarDate.toDateTime(time)
    }
}

fun Moment.targetDateTime(): DateTime {
    // A missing or midnight time maps to the start of the target day, otherwise the date is
    // combined with the time.
    return if (time == null || time.isMidnight()) {
        this.targetDate.toDateTimeAtStartOfDay()
    } else {
        this.targetDate.toDateTime(time)
    }
}

fun Moment.formatDate(withWeek: Boolean = false, useSolar: Boolean = false, withAnniversary: Boolean = false, appendSolar: Boolean = true): String {
    val dateStringBuilder = StringBuilder()
    if (withAnniversary) {
        val anniversaryText = getAnniversaryText(true, false)
        if (anniversaryText.isNotEmpty()) {
            dateStringBuilder.append(anniversaryText).append("·")
        }
    }

    // The birthday branch returns early, so time and weekday are never appended for birthdays.
    if (type == MomentType.BIRTHDAY) {

        val sourceSolarBase = Solar(sourceSolarDate.year, sourceSolarDate.monthOfYear, sourceSolarDate.dayOfMonth)
        if (dateType == 0 || useSolar) {
            dateStringBuilder.append(formatSolarDate(sourceSolarDate))
        } else {
            val sourceLunarDate = sourceSolarBase.lunar
            dateStringBuilder.append(sourceLunarDate.formatLunarDate(false))
        }

        // Lunar birthdays append the month-day text after " | ", which is empty unless
        // anniversaryMode is 1.
        if (dateType == 1 && appendSolar) {
            dateStringBuilder.append(" | ").append(getMonthDayText())
        }
        return dateStringBuilder.toString()
    } else {
        dateStringBuilder.append(formatSolarDate(targetDate))
        // Non-birthday lunar moments show the target's solar date first, then its lunar
        // equivalent.
        if (this.dateType == 1) {
            val sourceSolarBase = Solar(targetDate.year, targetDate.monthOfYear, targetDate.dayOfMonth)
            val sourceLunarDate = sourceSolarBase.lunar
            dateStringBuilder.append(" | ").append(sourceLunarDate.formatLunar())
        }

        if (time != null) {
            dateStringBuilder.append(" ").append(time.formatTime())
        }
    }

    if (withWeek) dateStringBuilder.append(" ").append(formatWeek(targetDate))

    return dateStringBuilder.toString()
}

fun Moment.getStableId(): Long = TimeSpanQueries.listByMoment(id).toIntervalId()

/**
 * 判断当前之前
 */
fun Moment.isBeforeNow(): Boolean {
    // True when today's whole-day interval ends at or before the target, i.e. the target falls on
    // a later day.
    return LocalDate().toInterval().isBefore(targetDateTime())
}

fun Moment.isAfterNow(): Boolean {
    // True when today's interval starts after the target, i.e. the target lies on an earlier day;
    // a target within today makes both checks false.
    return LocalDate().toInterval().isAfter(targetDateTime())
}

/**
 * 随机取出一个元素
 */
@Throws(Exception::class)
fun <T> Array<T>.pickRandom(): T {
    // An empty array throws instead of returning a value.
    if (this.isEmpty()) {
        throw Exception("Empty list")
    }
    val index = randomInt(size)
    return this[index]
}

suspend fun Moment.setPrimaryColorToBg(view: View) {
    // -1 marks a missing stored colour; any other value is applied directly without loading the
    // image.
    if (this.imagePrimaryColor != -1) {
        view.setBackgroundColor(this.imagePrimaryColor)
    } else {
        try {
            // The bitmap is loaded with a blocking get on the Default dispatcher, and the dominant
            // swatch falls back to AppConstants.DEFAULT_COLOR.
            val primaryColor = withContext(Dispatchers.Default) {
                val bmp = ImageLoader.with(view.context)
                    .asBitmap()
                    .load(this@setPrimaryColorToBg.getImageOrDefault(view.context))
                    .submit()
                    .get()
                Palette.from(bmp).generate().getDominantColor(AppConstants.DEFAULT_COLOR)
            }

            view.setBackgroundColor(primaryColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Moment.open(context: Context) {
    // Time-usage moments open FocusActivity; all other types open MomentActivity.
    if (type == MomentType.TIME_USAGE) {
        FocusActivity.start(context, id)
    } else {
        MomentActivity.start(id, context)
    }
}

fun Moment.toParamMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    map["name"] = name
    map["note"] = note
    map["expiryAction"] = expiryAction.toString()
    map["dateType"] = dateType.toString()
    map["type"] = type.name
    // The date uses formatDate defaults: no weekday and no anniversary.
    map["targetDate"] = formatDate()
    return map
}

fun <T> GlideRequest<T>.loadMomentImage(moment: Moment): GlideRequest<T> {
    // An empty image or one on the listed file host loads the bundled default picture instead.
    return if (moment.image.isNullOrEmpty() || moment.image.contains("file.bmob.cn")) {
        this.load(R.drawable.default_picture)
    } else {
        this.load(moment.image)
    }
}

// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view; the library is served by no
// registry here), written from the project's callers alone: a dialog with a NumberPicker wheel for each field
// the builder's type shows (year, month, day, hour, minute, second), in the solar or the lunar calendar (the
// lunar wheels and their conversion come from the lunar library, com.nlf.calendar), inside the caller's layout.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import java.util.Calendar
import kotlin.math.abs

/**
 * A date/time picker built by [TimePickerBuilder]. The wheels are put into the view tagged [WHEELS_TAG] in the
 * builder's layout, each tagged with its field's name ([FIELDS]); [returnData] hands the chosen date, always as
 * a solar date, to the builder's listener.
 */
class TimePickerView internal constructor(private val options: TimePickerBuilder) {
    private val context = options.context
    private val root: View = LayoutInflater.from(context).inflate(options.layoutRes, null)
    /**
     * This stub finds the wheel container by the tag timepicker, while the library expects a view
     * in the custom layout whose id is timepicker.
     */
    private val wheelBox: LinearLayout = root.findViewWithTag(WHEELS_TAG)
        ?: throw IllegalArgumentException("the picker's layout has no container tagged $WHEELS_TAG")
    private val wheels = arrayOfNulls<NumberPicker>(FIELDS.size)
    private val start = (options.rangeStart ?: calendar(1900, 1, 1)).dayStart()
    private val end = (options.rangeEnd ?: calendar(2100, 12, 31)).dayStart().apply { add(Calendar.DATE, 1) }
    private var lunar = options.lunar

    /** The date the wheels show; the fields without a wheel keep the first date's values. */
    private var selected: Calendar = clamp((options.initialDate?.clone() as Calendar?) ?: Calendar.getInstance())

    /** The lunar months the month wheel shows, in lunar mode. */
    private var lunarMonths: List<LunarMonth> = emptyList()

    private val dialog = Dialog(context)

    init {
        selected.set(Calendar.MILLISECOND, 0)
        if (!options.shownFields.getOrElse(5) { false }) selected.set(Calendar.SECOND, 0)
        wheelBox.dividerDrawable = ColorDrawable(options.divider).apply { setBounds(0, 0, 1, 1) }
        wheelBox.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        addWheels()
        fill()
        options.customListener?.customLayout(root)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(options.outsideCancelable)
        dialog.window?.let {
            it.setGravity(if (options.asDialog) Gravity.CENTER else Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /** Hands the date the wheels show (as a solar date) to the builder's listener. */
    fun returnData() {
        // This stub always passes null as the view; the library passes the view it last recorded
        // as clicked.
        options.listener?.onTimeSelect(read().time, null)
    }

    /** Switches the year, month and day wheels to the lunar (true) or solar calendar, on the same day. */
    fun setLunarCalendar(lunar: Boolean) {
        if (lunar == this.lunar) return
        selected = read()
        this.lunar = lunar
        fill()
    }

    fun isLunarCalendar(): Boolean = lunar

    private fun addWheels() {
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, context.resources.displayMetrics)
        val height = (3 * textSize * (1 + options.lineSpacing)).toInt()
        for (field in FIELDS.indices) {
            if (!options.shownFields.getOrElse(field) { false }) continue
            val wheel = NumberPicker(context)
            wheel.tag = FIELDS[field]
            wheel.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            wheel.isVerticalFadingEdgeEnabled = options.alphaGradient
            wheel.setFadingEdgeLength(if (options.alphaGradient) height / 3 else 0)
            // A change of year or month changes the months and days the other wheels offer.
            if (field < 2) wheel.setOnValueChangedListener { _, _, _ -> selected = read(); fill() }
            wheels[field] = wheel
            wheelBox.addView(wheel, LinearLayout.LayoutParams(0, height, 1f))
            if (options.centerLabel) {
                wheelBox.addView(TextView(context).apply { text = UNITS[field]; gravity = Gravity.CENTER_VERTICAL },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height))
            }
        }
    }

    /** Sets every wheel's values and position from [selected]. */
    private fun fill() {
        if (lunar) {
            val day = Lunar(selected.time)
            lunarMonths = LunarYear.fromYear(day.year).monthsInYear
            set(0, Lunar(start.time).year, Lunar(end.time).year, day.year) { "$it" }
            set(1, 0, lunarMonths.size - 1, lunarMonths.indexOfFirst { it.month == day.month }) {
                val month = lunarMonths[it].month
                (if (month < 0) "闰" else "") + LunarUtil.MONTH[abs(month)] + "月"
            }
            val days = lunarMonths.first { it.month == day.month }.dayCount
            set(2, 1, days, day.day, labelled = false) { LunarUtil.DAY[it] }
        } else {
            set(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR)) { "$it" }
            set(1, 1, 12, selected.get(Calendar.MONTH) + 1) { "$it" }
            set(2, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH)) { "$it" }
        }
        set(3, 0, 23, selected.get(Calendar.HOUR_OF_DAY)) { "%02d".format(it) }
        set(4, 0, 59, selected.get(Calendar.MINUTE)) { "%02d".format(it) }
        set(5, 0, 59, selected.get(Calendar.SECOND)) { "%02d".format(it) }
    }

    /** Sets one wheel's range and value; its unit goes with each value unless shown beside the wheel. */
    private fun set(field: Int, min: Int, max: Int, value: Int, labelled: Boolean = true, label: (Int) -> String) {
        val wheel = wheels[field] ?: return
        val unit = if (options.centerLabel || !labelled || (lunar && field == 1)) "" else UNITS[field]
        wheel.displayedValues = null
        wheel.minValue = min
        wheel.maxValue = max
        wheel.displayedValues = Array(max - min + 1) { label(min + it) + unit }
        wheel.value = value.coerceIn(min, max)
        wheel.wrapSelectorWheel = options.cyclic
    }

    /** The date the wheels show, as a solar date within the range; hidden fields keep [selected]'s values. */
    private fun read(): Calendar {
        val date = selected.clone() as Calendar
        if (lunar) {
            val shown = Lunar(selected.time)
            val year = wheels[0]?.value ?: shown.year
            val monthNumber = wheels[1]?.let { lunarMonths[it.value.coerceIn(lunarMonths.indices)].month } ?: shown.month
            val months = LunarYear.fromYear(year).monthsInYear
            // A leap month the chosen year lacks becomes the plain month of that number.
            val month = months.firstOrNull { it.month == monthNumber } ?: months.first { it.month == abs(monthNumber) }
            val day = (wheels[2]?.value ?: shown.day).coerceIn(1, month.dayCount)
            val solar = Lunar.fromYmd(year, month.month, day).solar
            date.set(solar.year, solar.month - 1, solar.day)
        } else {
            val day = wheels[2]?.value ?: date.get(Calendar.DAY_OF_MONTH)
            date.set(Calendar.DAY_OF_MONTH, 1)
            wheels[0]?.let { date.set(Calendar.YEAR, it.value) }
            wheels[1]?.let { date.set(Calendar.MONTH, it.value - 1) }
            date.set(Calendar.DAY_OF_MONTH, day.coerceIn(1, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        wheels[3]?.let { date.set(Calendar.HOUR_OF_DAY, it.value) }
        wheels[4]?.let { date.set(Calendar.MINUTE, it.value) }
        wheels[5]?.let { date.set(Calendar.SECOND, it.value) }
        return clamp(date)
    }

    private fun clamp(date: Calendar): Calendar = when {
        date.before(start) -> (start.clone() as Calendar)
        !date.before(end) -> (end.clone() as Calendar).apply { add(Calendar.SECOND, -1) }
        else -> date
    }

    private fun Calendar.dayStart(): Calendar = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun calendar(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }

    companion object {
        /** The tag of the view in the picker's layout that holds the wheels. */
        const val WHEELS_TAG = "timepicker"

        /** The wheels' tags, in the order of the builder's type. */
        val FIELDS = arrayOf("year", "month", "day", "hour", "minute", "second")

        private val UNITS = arrayOf("年", "月", "日", "时", "分", "秒")
    }
}

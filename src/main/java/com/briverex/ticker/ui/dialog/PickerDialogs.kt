/*
 * Builds date and time pickers with the pickerview library's TimePickerBuilder, using custom
 * layouts that supply their own confirm buttons. The two create functions return a built picker
 * that is not yet shown, so the caller must call show(). showBirthdayPicker uses the lunar picker
 * to make a birthday Moment. It runs the Moment through CountdownFormatter and saves it with
 * MomentRepository.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.hideView
import app.moment.MomentRepository
import java.util.Calendar

/**
 * DESC : Functions for creating picker dialogs (time, lunar date) and showing the birthday picker
 */
object PickerDialogs {

    /**
     * Shows only the year, month and day columns, scrolling cyclically, and a tap outside cancels
     * it. startDate and endDate may be null and are passed on to setRangDate as they are.
     */
    fun createLunarPicker(
        context: Context,
        currentDate: Calendar = Calendar.getInstance(),
        listener: com.bigkoo.pickerview.listener.OnTimeSelectListener? = null,
        isLunar: Boolean = false,
        supportLunar: Boolean = true,
        startDate: Calendar? = null,
        endDate: Calendar? = null,
        title: String? = null,
        isDialog: Boolean = false,
    ): TimePickerView {
        // Declared before being built so the layout callback can refer to the picker. Its click
        // handlers run only after build() has assigned it, which is why they use safe calls.
        var pvTime: TimePickerView? = null
        pvTime = com.bigkoo.pickerview.builder.TimePickerBuilder(context, listener)
            .setDate(currentDate)
            .setRangDate(startDate, endDate)
            .isCyclic(true)
            .setOutSideCancelable(true)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)!!
                tvSubmit.setOnClickListener {
                    // returnData hands the wheels' current date to the listener, then the picker
                    // closes.
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }

                // Without a title, the layout's own title text stays.
                if (title != null) {
                    v.findViewById<TextView>(R.id.tv_title)!!.text = title
                }

                // 阳历/阴历切换
                val chkLunar = v.findViewById<CheckBox>(R.id.chk_lunar)!!
                // The initial state is set before the listener is attached, so it does not trigger
                // setLunarCalendar.
                chkLunar.isChecked = isLunar
                chkLunar.setOnCheckedChangeListener { _, isChecked ->
                    pvTime?.setLunarCalendar(isChecked)
                }
                if (!supportLunar) {
                    // Unchecking here comes after the listener is attached, so that listener runs
                    // for this change.
                    chkLunar.isChecked = false
                    chkLunar.hideView()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false)) // 年月日时分秒 的显示与否
            .isCenterLabel(false)
            .setLunarCalendar(isLunar)//判断是否默认显示农历
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(2.0f)
            .isDialog(isDialog)
            .setDividerColor(com.briverex.ticker.util.DefaultColors.A0)
            .build()
        // build() has already assigned the picker, so the assertion holds.
        return pvTime!!
    }

    /**
     * Shows only the hour and minute columns. Besides confirm, it has an ignore button.
     */
    fun createTimePicker(
        context: Context,
        listener: com.bigkoo.pickerview.listener.OnTimeSelectListener? = null
    ): TimePickerView {

        var pvTime: TimePickerView? = null
        pvTime = com.bigkoo.pickerview.builder.TimePickerBuilder(context, listener)
            .setOutSideCancelable(true)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)!!
                tvSubmit.setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }

                v.findViewById<TextView>(R.id.tv_ignore)!!.setOnClickListener {
                    // Ignore reports a null date and a null view, so any listener passed here must
                    // accept a null date.
                    listener?.onTimeSelect(null, null)
                    pvTime?.dismiss()
                }
            }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .isCenterLabel(false)
            .setLunarCalendar(false) // 判断是否默认显示农历
            .isCyclic(true)
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(2.0f)
            .isDialog(false)
            .setDividerColor(com.briverex.ticker.util.DefaultColors.A0)
            .build()
        return pvTime!!
    }

    /**
     * 弹出生日选择器，选择后保存为生日纪念日
     */
    fun showBirthdayPicker(context: Context) {

        // Kept in a var so the selection listener can ask the picker whether the lunar toggle is
        // on. Date type becomes 1 when it is on and 0 when it is off. The chosen day becomes both
        // the solar date and the source solar date of a new BIRTHDAY Moment with a fresh uuid, and
        // the Moment is saved after CountdownFormatter processes it.
        var pvLunar: TimePickerView? = null
        pvLunar = createLunarPicker(
            context = context,
            listener = { date, _ ->
                val birthday = org.joda.time.LocalDate(date)
                val moment = Moment()
                moment.assignUuid()

                moment.setName(context.getString(R.string.birthday))
                moment.setExpiryAction(0)
                moment.setNeedUpdate(true)
                moment.setType(MomentType.BIRTHDAY)

                moment.setDateType(if (pvLunar!!.isLunarCalendar()) 1 else 0)
                moment.setPeriodType(-3)
                moment.setImage(context.getString(R.string.url_birthday_image))

                moment.setSolarDate(birthday)
                moment.setSourceSolarDate(birthday)

                MomentRepository.saveMoment(
                    CountdownFormatter(context).setMoment(moment).getMoment()
                )
            },
            title = context.getString(R.string.choose_your_birthday)
        )
        // Nothing is saved unless the user confirms a date.
        pvLunar.show()
    }
}

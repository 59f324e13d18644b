package com.briverex.ticker.ui.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.bigkoo.pickerview.view.c_2
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.hide
import app.moment.MomentRepository
import java.util.Calendar

/**
 * DESC : Functions for creating picker dialogs (time, lunar date) and showing the birthday picker
 */
object PickerDialogs {

    fun createLunarPicker(
        context: Context,
        currentDate: Calendar = Calendar.getInstance(),
        listener: r.g_2? = null,
        isLunar: Boolean = false,
        supportLunar: Boolean = true,
        startDate: Calendar? = null,
        endDate: Calendar? = null,
        title: String? = null,
        isDialog: Boolean = false,
    ): c_2 {
        // Declared before it is assigned so the layout callbacks can refer to the picker the
        // builder returns.
        var pvTime: c_2? = null
        pvTime = p.b(context, listener)
            .l(currentDate)
            .x(startDate, endDate)
            .e(true)
            .v(true)
            .s(R.layout.pickerview_custom_lunar) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)
                tvSubmit.setOnClickListener {
                    // The selection is handed to the listener before the picker closes.
                    pvTime?.H()
                    pvTime?.f()
                }

                if (title != null) {
                    v.findViewById<TextView>(R.id.tv_title).text = title
                }

                // 阳历/阴历切换
                val chkLunar = v.findViewById<CheckBox>(R.id.chk_lunar)
                chkLunar.isChecked = isLunar
                // Toggling the checkbox switches the picker between solar and lunar display.
                chkLunar.setOnCheckedChangeListener { _, isChecked ->
                    pvTime?.J(isChecked)
                }
                // With lunar support off, the box is cleared and hidden after isLunar is applied,
                // so the picker stays solar whatever isLunar says.
                if (!supportLunar) {
                    chkLunar.isChecked = false
                    chkLunar.hide()
                }
            }
            .J(booleanArrayOf(true, true, true, false, false, false)) // 年月日时分秒 的显示与否
            .d(false)
            .u(isLunar)//判断是否默认显示农历
            .c(true)
            .t(2.0f)
            .f(isDialog)
            .n(v1.a_2.A0)
            .b()
        // This non-null assertion holds because pvTime is set by the builder before the function
        // returns.
        return pvTime!!
    }

    fun createTimePicker(
        context: Context,
        listener: r.g_2? = null
    ): c_2 {

        var pvTime: c_2? = null
        pvTime = p.b(context, listener)
            .v(true)
            .s(R.layout.pickerview_custom_time) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)
                tvSubmit.setOnClickListener {
                    pvTime?.H()
                    pvTime?.f()
                }

                // The ignore button passes nulls to the listener, so a listener must handle a null
                // date as "no time".
                v.findViewById<TextView>(R.id.tv_ignore).setOnClickListener {
                    listener?.b(null, null)
                    pvTime?.f()
                }
            }
            .J(booleanArrayOf(false, false, false, true, true, false))
            .d(false)
            .u(false) // 判断是否默认显示农历
            .e(true)
            .c(true)
            .t(2.0f)
            .f(false)
            .n(v1.a_2.A0)
            .b()
        return pvTime!!
    }

    /**
     * 弹出生日选择器，选择后保存为生日纪念日
     */
    fun showBirthdayPicker(context: Context) {

        var pvLunar: c_2? = null
        // The listener reads pvLunar only when the user confirms, which is after it has been
        // assigned, so the assertion inside it holds.
        pvLunar = createLunarPicker(
            context = context,
            listener = { date, _ ->
                val birthday = org.joda.time.t_2(date)
                val moment = Moment()
                moment.assignUuid()

                moment.setName(context.getString(R.string.birthday))
                moment.setExpiryAction(0)
                moment.setNeedUpdate(true)
                moment.setType(MomentType.BIRTHDAY)

                moment.setDateType(if (pvLunar!!.G()) 1 else 0)
                moment.setPeriodType(-3)
                moment.setImage(context.getString(R.string.url_birthday_image))

                moment.setSolarDate(birthday)
                moment.setSourceSolarDate(birthday)

                MomentRepository.saveAll(
                    CountdownFormatter(context).setMoment(moment).getMoment()
                )
            },
            title = context.getString(R.string.choose_your_birthday)
        )
        pvLunar.x()
    }
}

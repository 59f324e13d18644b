package com.briverex.ticker.ui.overlap

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.moment.MomentRepository
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import floating.FloatWindow
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * The moment an overlay shows: the stored one while it is active, else the first overlapping one,
 * as OverlapManager.showOverlap picks it.
 */
internal fun shownOverlapMoment(): Moment? {
    val id = OverlapManager.getCurrentOverlapId()
    if (id != -1L && MomentRepository.isActiveById(id)) return MomentRepository.getById(id)
    return MomentRepository.getOverlapping().firstOrNull()
}

/**
 * 悬浮窗：一个计时的名字和天数。
 */
class CountdownOverlap private constructor() {

    companion object {
        val inst by lazy { CountdownOverlap() }
    }

    private var view: View? = null

    fun show() {
        val moment = shownOverlapMoment() ?: return
        if (!FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_COUNTDOWN)) {
            val app = Utils.getApp()
            val view = LayoutInflater.from(app).inflate(R.layout.clock_overlap_countdown, null)
            FloatWindow.show(
                OverlapManager.TAG_OVERLAP_COUNTDOWN, view,
                app.resources.getDimensionPixelSize(R.dimen.clock_overlap_top)
            )
            this.view = view
        }
        update(moment)
    }

    fun update(moment: Moment) {
        val view = view ?: return
        val context = view.context
        val days = moment.targetDate?.let { Days.daysBetween(LocalDate.now(), it).days }
        view.findViewById<TextView>(R.id.clock_overlap_name)!!.text = moment.name
        view.findViewById<TextView>(R.id.clock_overlap_days)!!.text = when {
            days == null -> ""
            days > 0 -> context.getString(R.string.clock_overlap_days_left, days)
            days < 0 -> context.getString(R.string.clock_overlap_days_passed, -days)
            else -> context.getString(R.string.clock_overlap_today)
        }
    }

    fun dismiss() {
        FloatWindow.dismiss(OverlapManager.TAG_OVERLAP_COUNTDOWN)
        view = null
    }
}

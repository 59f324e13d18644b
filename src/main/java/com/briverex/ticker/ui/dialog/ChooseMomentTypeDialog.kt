package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType

/**
 * Lets the user pick the kind of moment to create. Each row stands for one type a new moment can
 * have; the legacy COUNT type is not offered, since the boot task turns such moments into countdowns.
 * The choice goes to the listener, which closes the dialog when it is done with it.
 */
class ChooseMomentTypeDialog(
    context: Context,
    private val listener: OnMomentTypeChosenListener
) : Dialog(context) {

    interface OnMomentTypeChosenListener {

        fun onMomentTypeSelected(type: MomentType)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_moment_type)
        // As wide as the screen allows, so each row's description fits on one line
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for ((id, type) in ROWS) {
            findViewById<View>(id)!!.setOnClickListener { listener.onMomentTypeSelected(type) }
        }
    }

    companion object {
        /** The row of the layout for each type offered, in the order shown. */
        private val ROWS = listOf(
            R.id.type_countdown to MomentType.COUNTDOWN,
            R.id.type_anniversary to MomentType.ANNIVERSARY,
            R.id.type_birthday to MomentType.BIRTHDAY,
            R.id.type_time_progress to MomentType.TIME_PROGRESS,
            R.id.type_time_usage to MomentType.TIME_USAGE
        )
    }
}

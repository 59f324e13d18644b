/*
 * Shows the given moments as a multi-choice list and, on confirm, saves the chosen ones as new
 * entries. Each checkbox tap adds the moment to or removes it from a selection list that the
 * positive button reads. A user who is not premium is stopped when active plus selected moments
 * would exceed five. Each saved moment gets a fresh id and uuid, then the dialog closes and an
 * event goes to the default EventBus.
 */
package com.briverex.ticker.ui.dialog

import account.AccountManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.assignUuid
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import app.moment.MomentRepository

class MomentPickerDialog(context: BaseActivity, moments: List<Moment>) {
    private val dialog = run {
        val items = Array(moments.size) { moments[it].name }
        val selectedMoments = arrayListOf<Moment>()
        AlertDialog.Builder(context)
            .setTitle(R.string.please_select_moments)
            .setMultiChoiceItems(items, null) { _, which, isChecked ->
                moments[which].let {
                    if (isChecked) {
                        selectedMoments.add(it)
                    } else if (selectedMoments.contains(it)) {
                        selectedMoments.remove(it)
                    }
                }
            }
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null).create().apply {
                setOnShowListener {
                    // Setting the button's listener after show replaces the default
                    // dismiss-on-click, so the empty-selection toast and premium branches leave
                    // the list open; only the save path dismisses.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        if (selectedMoments.size < 1) {
                            Toast.makeText(
                                context,
                                R.string.at_lease_choose_one,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Example: with 3 active and 3 selected, 3 + 3 = 6 > 5, so a user who
                            // is not premium sees the premium dialog and nothing is saved.
                            if (!AccountManager.isPremium() &&
                                MomentRepository.countActive() + selectedMoments.size > 5L
                            ) {
                                PremiumMessageDialog(context).attach(this).show()
                            } else {
                                // Ids run consecutively from the current time, so with a baseId of
                                // 1000 three picks get 1000, 1001 and 1002.
                                val baseId = System.currentTimeMillis()
                                selectedMoments.forEachIndexed { i, m ->
                                    m.id = baseId + i
                                    m.assignUuid()
                                    m.isNeedUpdate = true
                                    MomentRepository.saveMoment(m)
                                }
                                this@MomentPickerDialog.dismiss()
                                EventBus.getDefault().post(MessageEvent(20))
                            }
                        }
                    }
                }
            }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

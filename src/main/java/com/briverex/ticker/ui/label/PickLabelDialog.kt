/*
 * Builds a multi-choice dialog over the user's labels and hands the checked ones to the listener
 * on confirm. The add button swaps it for EditLabelDialog and then reopens a fresh
 * PickLabelDialog.
 */
package com.briverex.ticker.ui.label

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.moment.LabelRepository
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label

/**
 * Picks a moment's labels from the user's own, several at once; [selected] are checked when it
 * opens. "新建标签" adds one (EditLabelDialog) and comes back with it checked.
 */
class PickLabelDialog(
    private val context: Context,
    private val selected: List<Label>,
    private val listener: OnLabelsPickedListener
) {

    interface OnLabelsPickedListener {
        fun onLabelsPicked(labels: List<Label>)
    }

    fun show(): AlertDialog {
        val labels = LabelRepository.getAllLabels()
        val checked = BooleanArray(labels.size) { i -> selected.any { it.id == labels[i].id } }
        // Written as a lambda, so it reads checked when a button is pressed, not when the dialog
        // is built.
        val picked = { labels.filterIndexed { i, _ -> checked[i] } }
        return AlertDialog.Builder(context)
            .setTitle(R.string.choose_label)
            .setMultiChoiceItems(labels.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.confirm) { _, _ -> listener.onLabelsPicked(picked()) }
            .setNeutralButton(R.string.add_tag) { _, _ -> addLabel(picked(), labels) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Opens EditLabelDialog; once it closes this opens again, a label it added checked too. */
    private fun addLabel(picked: List<Label>, before: List<Label>) {
        EditLabelDialog(context).apply {
            setOnDismissListener {
                // New labels are those whose id was not in the earlier list. With ids 1 and 2
                // before and 1, 2 and 5 after, label 5 is added and checked. Closing without
                // saving adds none and reopens the dialog with the earlier picks.
                val added = LabelRepository.getAllLabels().filter { label -> before.none { it.id == label.id } }
                PickLabelDialog(context, picked + added, this@PickLabelDialog.listener).show()
            }
        }.show()
    }
}

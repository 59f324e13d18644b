/*
 * Builds a multi-choice AlertDialog over the system labels followed by the user's own labels, and
 * reports the checked ones to the Listener on confirm.
 */
package com.briverex.ticker.ui.label

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.moment.LabelRepository
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.util.LabelDefaults

/**
 * Chooses which labels the home list shows: the system labels (all, and one per moment type)
 * and the user's own labels, several at once. [selected] are checked when it opens.
 */
class LabelSettingsDialog(
    private val context: Context,
    private val selected: List<Label>,
    private val listener: Listener
) {

    interface Listener {
        fun onLabelsSelected(label: List<Label>)
    }

    fun show(): AlertDialog {
        // COUNTING is an old type that the boot task migrates away, so it is not offered
        val labels = LabelDefaults.getSystemLabels().filter { it.id != LabelDefaults.COUNTING } +
            LabelRepository.getAllLabels()
        // Labels are matched by id, not by object. A selected label with id 3 checks whichever
        // entry has id 3, and a selected id that is not in the list is dropped.
        val checked = BooleanArray(labels.size) { i -> selected.any { it.id == labels[i].id } }
        // The checkbox handler writes into checked, so the confirm button reports the final state.
        // Cancel reports nothing.
        return AlertDialog.Builder(context)
            .setTitle(R.string.choose_labels)
            .setMultiChoiceItems(labels.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.confirm) { _, _ ->
                listener.onLabelsSelected(labels.filterIndexed { i, _ -> checked[i] })
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

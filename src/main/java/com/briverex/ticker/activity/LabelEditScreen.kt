/*
 * Edits a label's title and the moments attached to it, then saves the label or deletes it. The
 * title is held in the view model's title state and the moments come from its LiveData, observed
 * as state. A local flag controls whether the confirmation dialog is shown. Saving writes the
 * title and moments into the loaded label, or into a new Label, and stores it through
 * LabelRepository before closing the hosting Activity. Deleting only opens the dialog, and
 * confirming there calls onDeleteLabel.
 */
package com.briverex.ticker.activity

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.moment.LabelRepository
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.composable.ColoredButton
import com.briverex.ticker.composable.ErrorButton
import com.briverex.ticker.composable.LabeledClickableField
import com.briverex.ticker.composable.LabeledTextField
import com.briverex.ticker.composable.TickerTheme
import com.briverex.ticker.composable.boldSubtitleText
import com.briverex.ticker.composable.colorizedText
import com.briverex.ticker.db.DBBox

@Composable
fun LabelEditScreen(viewModel: LabelEditViewModel, onDeleteLabel: () -> Unit) {
    // The delegate must be a mutable state object, so each keystroke writes into the object
    // titleState() returned on first composition instead of into a local copy.
    var title by remember { viewModel.titleState() }
    var showDialog by remember { mutableStateOf(false) }
    // Because observeAsState is given no initial value, moments is null until the LiveData holds a
    // value.
    val moments by viewModel.moments().observeAsState()
    val context = LocalContext.current
    TickerTheme {
        Column(
            Modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(16.dp), Alignment.Start
        ) {
            LabeledTextField(
                stringResource(id = R.string.title),
                value = title,
                onValueChange = { title = it }
            )

            // This requires the moments LiveData to hold a list by the first composition. For
            // example, a list of 3 moments puts 3 into the count text.
            val momentCount = moments!!.size
            // Tapping the field hands moment editing over to viewModel.editMoments().
            LabeledClickableField(
                stringResource(id = R.string.events),
                stringResource(id = R.string.label_event_count, momentCount)
            ) { viewModel.editMoments() }

            // The weight makes the row fill the column's remaining height, and Alignment.Bottom
            // keeps the buttons at its foot, 32dp above the edge.
            Row(
                Modifier
                    .weight(1f)
                    .padding(bottom = 32.dp),
                Arrangement.spacedBy(16.dp),
                Alignment.Bottom
            ) {
                // Only a label that already has a stored id can be deleted
                if ((viewModel.label().value?.id ?: -1L) > 0L) {
                    ErrorButton(stringResource(id = R.string.delete),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            showDialog = true
                        })
                }

                ColoredButton(stringResource(id = R.string.save),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        if (title.isEmpty()) {
                            // An empty title only shows a toast, so nothing is stored and the
                            // screen stays open. A title made only of spaces is not empty and
                            // passes this check.
                            ToastUtils.showShort(R.string.error_empty_title)
                        } else {
                            // Reusing the loaded label keeps its id, so the stored record is
                            // updated. A new Label is made only when none is loaded.
                            val label = viewModel.label().value ?: Label()
                            label.name = title
                            // The label is attached before its moments relation is changed, so
                            // clear and addAll act on a label bound to labelBox.
                            DBBox.labelBox.attach(label)
                            // Clearing and then adding replaces the set instead of merging it. For
                            // example, 5 stored moments and 2 in the view model leave exactly 2.
                            label.moments.clear()
                            label.moments.addAll(viewModel.moments().value!!)
                            LabelRepository.putLabel(label)

                            // Only an Activity context is finished; with any other context the
                            // screen stays visible after saving.
                            if (context is Activity) {
                                context.finish()
                            }
                        }
                    })
            }
        }

        if (showDialog) {
            // The dialog title is formatted with the current, possibly unsaved, title text.
            val dialogTitle =
                stringResource(id = R.string.dialog_title_remove_tag, title)
            val dialogContent = stringResource(id = R.string.dialog_content_remove_tag)
            // Confirming calls onDeleteLabel and then hides the dialog. Cancelling or dismissing
            // it only hides it.
            AlertDialog(onDismissRequest = { showDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        onDeleteLabel()
                        showDialog = false
                    }) { Text(stringResource(id = R.string.dialog_btn_delete)) }
                },
                dismissButton = {
                    TextButton(
                        onClick = { showDialog = false }, colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colors.primary.copy(alpha = 0.5f)
                        )
                    ) { Text(stringResource(id = R.string.dialog_btn_cancel)) }
                },
                title = { boldSubtitleText(dialogTitle) },
                text = { colorizedText(dialogContent) })
        }
    }
}

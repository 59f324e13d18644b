/*
 * Renders a widget's settings screen, showing a row only for each option the model's config
 * enables: progress type, moments, text color and label. It reads the config, label name and
 * selected-moments text as LiveData from the WidgetConfigModel, and writes choices into vm.widget
 * either directly or through model methods. Remembered local state mirrors the text color and
 * progress type so those rows redraw at once after a change. Nothing is shown until the config has
 * a value. The text color is picked in a separate activity and returned through an activity result
 * launcher.
 */
package com.briverex.ticker.widget.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.briverex.ticker.R
import com.briverex.ticker.activity.WidgetTextColorActivity
import com.briverex.ticker.bean.Label
import com.briverex.ticker.composable.TextButtonWithIcon
import com.briverex.ticker.composable.TickerTheme
import com.briverex.ticker.composable.ValueTextButton
import com.briverex.ticker.util.LabelDefaults
import app.moment.LabelRepository

@Composable
fun MomentWidgetConfigUI(vm: WidgetConfigModel) {
    val context = LocalContext.current
    // The cast throws unless the composable is hosted in a FragmentActivity.
    val activity = context as FragmentActivity
    val types = context.resources.getStringArray(R.array.time_progress_type)

    var textColor by remember { mutableStateOf(vm.widget.textColor) }
    // The stored progressType is used as an index into the string array, so it must lie within the
    // array's bounds.
    var progressType by remember { mutableStateOf(types[vm.widget.progressType]) }
    val labelName = vm.labelName.observeAsState()
    val config = vm.config.observeAsState()
    val selectedMomentText = vm.selectedMomentStr.observeAsState()
    // Returns before the launcher and rows are created; once config emits a value, recomposition
    // builds the full screen.
    if (config.value == null) {
        return
    }
    val starter = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Int.MAX_VALUE marks a result without a color
            val color = it.data?.getIntExtra("color", Int.MAX_VALUE) ?: Int.MAX_VALUE
            if (color != Int.MAX_VALUE) {
                // Writes both the model and the local state, so the color swatch recomposes
                // without re-reading the widget.
                vm.widget.textColor = color
                textColor = color
            }
        }
    }

    TickerTheme {
        Column {
            if (config.value!!.timeProgressType) {
                ValueTextButton(
                    title = stringResource(id = R.string.time_progress),
                    icon = R.drawable.ic_progress,
                    value = progressType,
                    desc = null
                ) {
                    // The picked index is kept in the widget, while its label from the array is
                    // what the row displays.
                    vm.showPickProgressTypeDialog(activity) { index ->
                        progressType = types[index]
                        vm.widget.progressType = index
                    }
                }
                Divider()
            }

            if (config.value!!.moment) {
                ValueTextButton(
                    title = stringResource(id = R.string.events),
                    icon = R.drawable.ic_hourglass_empty_white_24dp,
                    value = selectedMomentText.value.toString(),
                    desc = if (config.value!!.singleMoment) null else stringResource(R.string.mutiple_moment_tip),
                ) {
                    // The row's value comes from selectedMomentStr, so it changes only when the
                    // model updates that LiveData after the dialog.
                    vm.showPickMomentsDialog(activity, config.value!!.singleMoment, config.value!!.momentType)
                }
                Divider()
            }

            if (config.value!!.textColor) {
                // textColor is force-unwrapped here, so a null widget color throws when this row
                // is drawn.
                TextButtonWithIcon(
                    stringResource(R.string.text_color),
                    R.drawable.ic_color_lens_grey_600_48dp,
                    Color(textColor!!)
                ) {
                    starter.launch(Intent(activity, WidgetTextColorActivity::class.java))
                }
            }

            if (config.value!!.label) {
                ValueTextButton(
                    title = stringResource(id = R.string.label),
                    icon = R.drawable.ic_tag_multiple_outline,
                    value = labelName.value.toString()
                ) {
                    // System labels come first, then repository labels, and the dialog index maps
                    // into this combined list; with three system labels, i = 3 picks the first
                    // repository label.
                    val labels = ArrayList<Label>()
                    labels.addAll(LabelDefaults.getSystemLabels())
                    labels.addAll(LabelRepository.getAllLabels())

                    // Names are built from the same list in the same order, keeping each dialog
                    // position aligned with its label.
                    val names = labels.map {
                        it.name
                    }.toTypedArray()
                    val dialog = AlertDialog.Builder(activity, R.style.ListWidgetLabelDialogTheme)
                        .setTitle(activity.getString(R.string.choose_label))
                        .setItems(names) { _: DialogInterface, i: Int ->
                            vm.updateLabel(labels[i])
                        }
                        .create()
                    dialog.show()
                }
            }
        }
    }
}

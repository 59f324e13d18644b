/*
 * Holds a settings page's state in a ViewModel: the Widget record being edited, plus LiveData for
 * views to observe (the chosen style, the label id and name, and a summary text of the chosen
 * moments). setWidget must run before widget or the moment dialog is used, since the record is
 * lateinit and reading it earlier throws. The moment dialog writes its result straight into the
 * record, and its callback does not refresh the summary text, so the caller updates that
 * separately.
 */
package com.briverex.ticker.widget.base

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.ui.dialog.PickMomentDialog

/**
 * The state of a widget's settings page: the widget being set, the current style, and the texts of the chosen labels and moments.
 */
class WidgetConfigModel : ViewModel() {
    private lateinit var editing: Widget
    val widget: Widget get() = editing

    private val _config = MutableLiveData<WidgetLayoutStyleConfig>()
    val config: LiveData<WidgetLayoutStyleConfig> = _config

    private val _labelId = MutableLiveData<Long>()
    val labelId: LiveData<Long> = _labelId

    private val _labelName = MutableLiveData<String>()
    val labelName: LiveData<String> = _labelName

    private val _selectedMomentStr = MutableLiveData<String>()
    val selectedMomentStr: LiveData<String> = _selectedMomentStr

    fun setWidget(widget: Widget) {
        editing = widget
    }

    fun updateConfig(config: WidgetLayoutStyleConfig) {
        _config.value = config
    }

    fun updateLabel(label: Label) {
        // Id and name are two separate LiveData values set one after the other, so an observer of
        // labelId may run before labelName holds the new label's name.
        _labelId.value = label.id
        _labelName.value = label.name
    }

    fun updateSelectedMomentStr(text: String) {
        _selectedMomentStr.value = text
    }

    /** Its name for one moment; "N 个时刻" for several */
    fun updateSelectedMomentStr(moments: List<Moment>) {
        // An empty list clears the text. Three moments, for example, give moment_count formatted
        // with 3.
        _selectedMomentStr.value = when (moments.size) {
            0 -> ""
            1 -> moments[0].name
            else -> Utils.getApp().getString(R.string.moment_count, moments.size)
        }
    }

    /**
     * Chooses moments with PickMomentDialog (only that type when momentType is given); one when single, else several. On OK they are written to the widget.
     */
    fun showPickMomentsDialog(activity: Activity, single: Boolean, momentType: MomentType?) {
        // The dialog starts from a new mutable list of the widget's current moments, so ticking
        // and unticking there does not touch the record's own list until the picked moments are
        // set.
        PickMomentDialog(activity, widget.moments.toMutableList(), single, object : PickMomentDialog.OnMomentPickedListener {
            override fun onMomentPicked(moments: List<Moment>) = widget.setNewMoments(moments)
        }, momentType).show()
    }

    /** Chooses the time progress's type (today, this week, this month, this year), calling back with the chosen index */
    fun showPickProgressTypeDialog(activity: Activity, onPicked: (Int) -> Unit) {
        // The index passed back is a position in time_progress_type, the same array
        // MiniProgressWidgetHolder indexes with widget.progressType.
        AlertDialog.Builder(activity)
            .setTitle(R.string.time_progress)
            .setItems(activity.resources.getStringArray(R.array.time_progress_type)) { _, which -> onPicked(which) }
            .show()
    }
}

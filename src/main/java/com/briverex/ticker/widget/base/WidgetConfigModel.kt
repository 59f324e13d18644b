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
 * 小部件设置页的状态：正在设置的小部件、当前样式、所选标签与所选时刻的说明文字。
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
        _labelId.value = label.id
        _labelName.value = label.name
    }

    fun updateSelectedMomentStr(text: String) {
        _selectedMomentStr.value = text
    }

    /** 一个时刻时是它的名字，多个时是“N 个时刻” */
    fun updateSelectedMomentStr(moments: List<Moment>) {
        _selectedMomentStr.value = when (moments.size) {
            0 -> ""
            1 -> moments[0].name
            else -> Utils.getApp().getString(R.string.moment_count, moments.size)
        }
    }

    /**
     * 用 PickMomentDialog 选时刻（有 momentType 时只列这一类）；single 时单选，否则多选。确定后写进小部件。
     */
    fun showPickMomentsDialog(activity: Activity, single: Boolean, momentType: MomentType?) {
        PickMomentDialog(activity, widget.moments.toMutableList(), single, object : PickMomentDialog.OnMomentPickedListener {
            override fun onMomentPicked(moments: List<Moment>) = widget.setNewMoments(moments)
        }, momentType).show()
    }

    /** 选时间进度的类型（今天、本周、本月、本年），回调所选序号 */
    fun showPickProgressTypeDialog(activity: Activity, onPicked: (Int) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.time_progress)
            .setItems(activity.resources.getStringArray(R.array.time_progress_type)) { _, which -> onPicked(which) }
            .show()
    }
}

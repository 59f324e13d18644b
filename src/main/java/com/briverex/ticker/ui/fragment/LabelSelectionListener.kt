/*
 * Forwards the labels chosen in LabelSettingsDialog to the fragment's LabelModel.
 */
package com.briverex.ticker.ui.fragment

import com.briverex.ticker.bean.Label
import com.briverex.ticker.ui.label.LabelSettingsDialog

/**
 * 标签选择监听器
 * 处理 LabelSettingsDialog 返回的标签选择结果
 */
class LabelSelectionListener(private val fragment: MomentListFragment) : LabelSettingsDialog.Listener {

    override fun onLabelsSelected(label: List<Label>) {
        // The list is handed over as it arrives, including when it is empty.
        fragment.labelModelOf().updateSelectedLabels(label)
    }
}

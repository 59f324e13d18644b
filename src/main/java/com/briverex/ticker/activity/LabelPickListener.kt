/*
 * Receives labels chosen in the label dialog and hands them to AddActivity and to AppSettings.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.bean.Label
import com.briverex.ticker.ui.label.PickLabelDialog
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.startAnimation

class LabelPickListener(private val activity: AddActivity) : PickLabelDialog.OnLabelsPickedListener {
    override fun onLabelsPicked(labels: List<Label>) {
        // A mutable copy replaces any earlier selection rather than adding to it.
        activity.mLabels = labels.toMutableList();
        activity.mBinding.iconAddTag.startAnimation()
        activity.mLabels.forEach(){
            AppSettings.updateLabel (activity,it)
       }
    }

}

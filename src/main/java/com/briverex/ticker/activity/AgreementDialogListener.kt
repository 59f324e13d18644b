/*
 * Reacts to the license dialog's answer. On agreement it updates the stored flag, seeds default
 * labels and moments, then starts the widget migration boot task. On refusal it finishes the
 * activity.
 */
package com.briverex.ticker.activity

import app.moment.LabelRepository
import app.moment.MomentRepository
import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import com.briverex.ticker.util.boottask.WidgetMigrationBootTask
import com.briverex.ticker.util.launchstarter.LaunchStarter

class AgreementDialogListener(private val activity: MainActivity) : AgreeLicenseDialog.AgreeListener {

    override fun onAgreed(agreed: Boolean) {
        if (agreed){
            MainActivity.setAgreed(activity,false)
            // 首次同意：加入默认标签和计时
            LabelRepository.addDefaultLabels(activity)
            MomentRepository.addDefaultMoments()
            // Runs after the default labels and moments have been added, because these calls
            // execute in sequence on the same thread.
            LaunchStarter.getInstance().add(WidgetMigrationBootTask()).start()
        }else{
            // Declining closes the hosting activity.
            activity.finish()
        }
    }

}

package com.briverex.ticker.activity

import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import com.briverex.ticker.util.boottask.BootTask
import com.briverex.ticker.util.launchstarter.LaunchStarter

/**
 * Receives the license dialog's answer and either starts the boot work or closes the activity.
 */
class AgreementDialogListener(private val activity: MainActivity) : AgreeLicenseDialog.AgreeListener {

    override fun onAgreed(agreed: Boolean) {
        if (agreed){
            MainActivity.setAgreed(activity,false)
            // Boot work is queued only after the user agrees.
            LaunchStarter.getInstance().add(BootTask()).start()
        }else{
            // Declining ends the activity, so nothing past the dialog runs.
            activity.finish()
        }
    }

}

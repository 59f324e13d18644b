/*
 * Launches LockScreenActivity when it receives a broadcast, provided there is at least one active
 * moment, the account is premium and the phone is idle. LockScreenService registers it for
 * screen-on and screen-off. Because the intent's action is never checked, both broadcasts lead to
 * the same launch.
 */
package com.briverex.ticker.ui.lockscreen

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.moment.MomentRepository
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import account.AccountManager

class LockScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if(MomentRepository.countActive() == 0L){
            return
        }
        if (AccountManager.isPremium()) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The idle state excludes ringing and off-hook calls, so the activity is not brought
            // up over a call.
            if (tm.callState == TelephonyManager.CALL_STATE_IDLE) {
                launchLockScreenActivity(context)

            }
        }
    }

    /**
     * 通过 PendingIntent 从广播接收器拉起锁屏界面
     */
    private fun launchLockScreenActivity(context: Context) {
        val intent = Intent(context, LockScreenActivity::class.java)
        intent.setPackage(AppUtils.getAppPackageName())

        // NEW_TASK is needed because this context is not an Activity. SINGLE_TOP and
        // REORDER_TO_FRONT bring an existing instance forward instead of stacking another one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK

                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    or Intent.FLAG_FROM_BACKGROUND
        )

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; request code 809 tells it apart
        // from the app's other activity PendingIntents.
        val pendingIntent = PendingIntent.getActivity(context, 809, intent, PendingIntent.FLAG_ONE_SHOT)

        LogUtils.d(  "pendingIntent.send() " + System.currentTimeMillis())

        pendingIntent.send()
    }
}
